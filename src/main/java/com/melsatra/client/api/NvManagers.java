/*
 * Holds the SDK's single service registry as an enum constant. init records the context and app
 * config, then always calls reload, which builds the key manager, REST client, node, IoT, AWS,
 * account, history, cloud-service and payment managers in dependency order. It rebuilds only those
 * managers that are null or whose inputs were just rebuilt. One lock and the InitState value
 * coordinate init, reload, loadLibs and the static entry points. reload catches any Exception and
 * records FAIL instead of throwing, so the lazy accessors can still return null after a failed
 * reload.
 */
package com.melsatra.client.api;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonClientManagerImpl;
import com.melsatra.client.amazon.iot.NvIoTClientManager;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.connection.http.INvSigner;
import com.melsatra.client.connection.http.NvHttpUtils;
import com.melsatra.client.media.NVNative;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.service.rest.NvSignerJavaImpl;
import com.melsatra.client.utils.AndroidLocalUtils;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.client.utils.ContextUtils;
import com.melsatra.client.utils.SdkUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.client.utils.UdidUtils;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Cache;
import okhttp3.Interceptor;

import org.slf4j.LoggerFactory;

/**
 * 此类是所有Service的初始化入口和Service访问入口
 */
public enum NvManagers {

    /**
     * 唯一的单实例
     */
    SERVICE;

    /**
     * Volatile so that a context stored by init on one thread is visible to accessors and static
     * entry points on others. It holds the application context when one can be resolved, otherwise
     * the context passed in.
     */
    private volatile Context context = null;
    /**
     * Shared by init, reload, loadLibs and the static entry points. reload waits for the lock; the
     * other uses are tryLock, so a contended caller there goes on without the lock instead of waiting.
     */
    private final ReentrantLock lock = new ReentrantLock();

    // 本地服务
    private final DeviceManager deviceManager             = new DeviceManagerImpl();

    // 服务端服务
    private AccountManager accountManager                 = null;
    /**
     * Each manager from here down is built by reload and set back to null by clear. A null value
     * is what makes the matching accessor call reload.
     */
    private AmazonClientManager awsClientManager           = null;
    private DeviceNodeManager  nodeManager                = null;
    private NVKeyManager       keyManager                 = null;
    private NVRestClient       restClient                 = null;
    private NvIoTClientManager ioTClientManager           = null;
    private HistoryManager     historyManager             = null;
    private CloudServiceManager cloudServiceManager       = null;
    private PaymentManager    paymentManager              = null;

    private Interceptor interceptor =  null;
    private Cache okHttpCache = null;

    /**
     * Set by init and read by loadLibs, so it only takes effect if init ran before the native
     * libraries are loaded.
     */
    private boolean breakpadEnabled = false;

    /**
     * 初始化状态
     */
    private final AtomicReference<InitState> initState = new AtomicReference<>(InitState.NOT_START);
    /**
     * Becomes true only after NVNative.loadLibs returns without an exception. Once it is true,
     * loadLibs returns at once.
     */
    private final AtomicBoolean libsLoaded = new AtomicBoolean(false);
    /**
     * Counts every reload call, whether it succeeds or not, and is used only in log messages.
     */
    private final AtomicInteger reloadTimes = new AtomicInteger(0);

    /**
     * 检查是都SDK是否已经初始化.
     * 若未初始化，则调用{@link NvManagers#init(Application, boolean)}初始化SDK
     * 
     * @return * <code>true</code> - SDK已经初始化. <br>
     *         * <code>false</code> - SDK未初始化
     */
    public boolean isInitialized() {
        return this.initState.get() == InitState.SUCCESS;
    }

    /**
     * 初始化NvManagers，保证初始化成功之后再调用此库的其他方法。
     * 
     * @param context
     *            Context对象。通常传入Application对象。
     * @param enableLoadLibs
     *            当前未使用。
     */
    public void init(Application context, boolean enableLoadLibs) {
        init(context, enableLoadLibs, false);
    }

    /**
     * 初始化NvManagers，保证初始化成功之后再调用此库的其他方法。
     *
     * @param context
     *            Context对象。通常传入Application对象。
     * @param enableLoadLibs
     *            当前未使用。
     * @param breakpadEnabled 是否启用breakpad
     *
     */
    public void init(Context context, boolean enableLoadLibs, boolean breakpadEnabled) {

        // This check sits outside the try block, so a null context reaches the caller as
        // IllegalArgumentException and the finally-triggered reload does not run.
        if(context == null)
            throw new IllegalArgumentException("Cannot init service without application!");

        boolean lockGot = false;
        try {
            /**
             * 设置默认语言
             */
            NvHttpUtils.setLocaleProvider(() -> AndroidLocalUtils.getLocaleString(context));

            Context application = ContextUtils.getApplicationFromContext(context);

            // tryLock does not wait. If another thread holds the lock, init still sets PROCESSING
            // and the context without it, and lockGot stays false so the finally block does not
            // unlock.
            lockGot = lock.tryLock();
            this.initState.set(InitState.PROCESSING);
            this.context = ((application == null) ? context : application);
            this.breakpadEnabled = breakpadEnabled;

            /**
             * ucid/udid/log level 等项目核心参数必须配置
             */
            NVAppConfig.init(context);

            // Sets both networking properties to false, the Java defaults, overriding any value
            // set earlier in the process.
            System.setProperty("java.net.preferIPv6Addresses", "false");
            System.setProperty("java.net.preferIPv4Stack", "false");

            LoggerFactory.getLogger("NvManagers").info("init done.");
        } catch (Exception e) {
			// Failures here are only logged and not rethrown. The outcome is decided by the reload
			// call in finally.
			LoggerFactory.getLogger("NvManagers").error("init failed: {}", Throwables.getStackTraceAsString(e));
		} finally {
            if (lockGot) {
                lock.unlock();
            }
            // reload runs even when the steps above failed, and only after the lock is released.
            // It waits for the lock, moves initState from PROCESSING to SUCCESS or FAIL, and is
            // the step that actually builds the managers.
            this.reload();
        }
    }

    /**
     * Returns null when no context has been stored yet. Otherwise it re-resolves the application
     * context on each call and falls back to the stored context when none is found.
     */
    private Context getContext() {
        if (this.context == null)
            return this.context;
        else {
            Context c = ContextUtils.getApplicationFromContext(context);
            return (c == null) ? this.context : c;
        }
    }

    /**
     * Leaves initState and deviceManager untouched, so isInitialized may still report true. The
     * next accessor call sees a null field and rebuilds through reload, where the null keyManager
     * forces a full REST rebuild.
     */
    public void clear() {
        accountManager          = null;
        awsClientManager        = null;
        nodeManager             = null;
        keyManager              = null;
        restClient              = null;
        ioTClientManager        = null;
        historyManager          = null;
        cloudServiceManager     = null;
        paymentManager          = null;
        NVRestFactory.clear();
    }

    /**
     * 重置NvManagers
     *
     */
    public void reload() {
        // Unlike the other users of the lock, reload waits for it, so all manager construction is
        // serialized.
        lock.lock();
        try {
            reloadTimes.incrementAndGet();

            Context c = getContext();

            // A REST rebuild happens when the factory reports that it needs initializing or when
            // either core object is missing. Every later stage also rebuilds when this flag is
            // true.
            boolean isReloadRest = NVRestFactory.shouldBeInitialize() || restClient == null || keyManager == null;
            if (isReloadRest) {
                // 如果NVRestFactory未初始化成功且restClient为空时，尝试初始化NVRestFactory
                // 有可能因为ucid/appKey出错或context为空导致初始化失败
                NvManagersUtils.throwExceptionWhenObjectIsNull("context", c, "create restClient & keyManager");

                String ucid = NVAppConfig.getUCID();
                // Both identifiers must be non-empty. For example, an empty UCID from the app
                // config throws here, and the whole reload ends in FAIL.
                String udid = UdidUtils.getUdid(c);
                if (TextUtils.isEmpty(ucid) || TextUtils.isEmpty(udid)) {
                    throw new IllegalStateException(String.format("UCID=%s, UDID:%s, check in AndroidManifests.xml!", ucid, udid));
                }
                // A new key manager, which opens the credential preferences file, is created on
                // each REST rebuild. NVRestFactory is then initialized with it, the interceptor
                // field, the User-Agent and a fresh signer.
                this.keyManager = new NVClientKeyManager(c, ucid, udid);
                String userAgent = getUserAgent(c);
                NVRestFactory.init(keyManager, interceptor, userAgent, getSigner());
                this.restClient = NVRestFactory.getRestClient();
            }

            boolean isReloadNodeManager = isReloadRest || nodeManager == null || ioTClientManager == null;
            // Local copies fix the references used by the dependent managers for the rest of this
            // reload, even if clear runs on another thread, since clear takes no lock.
            NVKeyManager key  = keyManager;
            NVRestClient rest = restClient;
            if (isReloadNodeManager) {
                NvManagersUtils.throwExceptionWhenObjectIsNull("context", c, "restClient", rest, "keyManager", key, "create nodeManager & iotClientManager");
                this.nodeManager = new DeviceNodeManagerImpl(c, key, rest);
                // The IoT client manager comes from the new node manager rather than being built
                // separately, so the two are replaced together.
                this.ioTClientManager = nodeManager.getIoTClientManager();
            }

            // 需要放到DeviceNodeManager的创建之后，awsClientManager依赖DeviceNodeManager
            isReloadNodeManager = isReloadNodeManager || awsClientManager == null;
            if (isReloadNodeManager) {
                NvManagersUtils.throwExceptionWhenObjectIsNull("context", c, "nodeManager", nodeManager, "create awsClientManager");
                this.awsClientManager = new AmazonClientManagerImpl(c, nodeManager);
            }

            if (isReloadRest || isReloadNodeManager || accountManager == null) {
                NvManagersUtils.throwExceptionWhenObjectIsNull("restClient", rest, "awsClientManager", awsClientManager, "create accountManager");
                // The account manager depends on both the REST client and the AWS manager, so it
                // is rebuilt whenever either of them was.
                this.accountManager = new AccountManagerImpl(rest, awsClientManager);
            }

            // The history and cloud-service managers depend only on the REST client, so they are
            // rebuilt on a REST rebuild or when missing.
            if (isReloadRest || historyManager == null) {
                NvManagersUtils.throwExceptionWhenObjectIsNull("restClient", rest, "create historyManager");
                this.historyManager = new HistoryManagerImpl(rest);
            }

            //云服务接口
            if (isReloadRest || cloudServiceManager == null) {
                NvManagersUtils.throwExceptionWhenObjectIsNull("restClient", rest, "create cloudServiceManager");
                this.cloudServiceManager = new CloudServiceManagerImpl(rest);
            }

            //支付类
            if (paymentManager == null) {
                NvManagersUtils.throwExceptionWhenObjectIsNull("context", c, "create cloudServiceManager");
                this.paymentManager = new PaymentManagerImpl(c);
            }
            
            LoggerFactory.getLogger("NvManagers").info((reloadTimes.get()) + " reload done");
            // SUCCESS is set only after every stage above has completed, and SdkUtils is marked
            // initialized alongside it.
            initState.set(InitState.SUCCESS);
            SdkUtils.INSTANCE.setInitialized(true);
        } catch(Exception e) {
            // Any exception from a stage lands here. Managers built before the failing stage keep
            // their new values, later ones keep their old values, and nothing is rethrown.
            initState.set(InitState.FAIL);
			LoggerFactory.getLogger("NvManagers").error("Failed to reload: times={}, {}", reloadTimes.get(), Throwables.getStackTraceAsString(e));
		} finally {
            lock.unlock();
        }

    }

    /**
     * 加载底层库：c++模块
     */
    public void loadLibs() {
        boolean lockGot = false;
        try {
            // Fast path that returns before touching the lock once the libraries are loaded.
            if(libsLoaded.get()) {
                return;
            }

            lockGot = lock.tryLock();

            // Rechecked after the lock attempt in case another thread finished loading in the
            // meantime.
            if(libsLoaded.get()) {
                return;
            }

            try {
                Context c = getContext();
                // Uses the app config's log cache for the current context and the breakpad flag
                // recorded by init.
                NVNative.loadLibs(NVAppConfig.getLogCache(c), breakpadEnabled);
                libsLoaded.set(true);
            } catch (Exception e) {
                libsLoaded.compareAndSet(false, false);
                // A failed load is only logged and libsLoaded stays false, so a later loadLibs
                // call tries again.
                LoggerFactory.getLogger("NvManagers").error(Throwables.getStackTraceAsString(e));
            }

        } finally {
            if (lockGot) {
                lock.unlock();
            }
        }
    }

    /**
     * 获取签名器
     *
     * @return INvSigner
     */
    public static INvSigner getSigner() {
        // Returns a new signer instance on every call. reload passes one to NVRestFactory.init.
        return new NvSignerJavaImpl();
    }

    /**
     * 获取key管理器
     * @return 管理器
     */
    public NVKeyManager key() {
        // Like the other lazy accessors, this can still return null: reload swallows its failures,
        // so the field stays null if its stage threw.
        if(keyManager == null) {
            reload();
        }
        return keyManager;
    }


    /**
     * The HTTP disk cache that the app's OkHttp clients share: 50 MB in "okhttp" under the app's
     * cache folder, made on first use.
     */
    public synchronized Cache getOkHttpCache() {
        if (okHttpCache == null) {
            // Requires init to have stored a context, since getContext returns null before that.
            okHttpCache = new Cache(new File(getContext().getCacheDir(), "okhttp"), 50L * 1024 * 1024);
        }
        return okHttpCache;
    }

    /**
     * 获取网络管理器，主要为服务端网络操作服务
     * @return 管理器
     */
    public NVRestClient rest() {
        if(restClient == null) {
            reload();
        }
        return restClient;
    }

    /**
     * 获取amazon操作管理器
     * @return 管理器
     */
    public AmazonClientManager aws() {
        if(awsClientManager == null) {
            reload();
        }
        return awsClientManager;
    }

    /**
     * 获取账号管理器
     * @return 管理器
     */
    public AccountManager account() {
        if(accountManager == null) {
            reload();
        }
        return accountManager;
    }

    /**
     * 获取本地设备控制管理器
     * @return 管理器
     */
    public DeviceManager device() {
        // Needs no reload, because the device manager is created with the enum constant and clear
        // never resets it.
        return deviceManager;
    }

    public DeviceNodeManager node() {
        if(nodeManager == null) {
            reload();
        }
        return nodeManager;
    }

    public NvIoTClientManager iot() {
        if(ioTClientManager == null) {
            reload();
        }
        return ioTClientManager;
    }

    public HistoryManager history() {
        if(historyManager == null) {
            reload();
        }
        return historyManager;
    }

    /**
     * 获取云端服务接口
     */
    public CloudServiceManager cloud() {
        if(cloudServiceManager == null) {
            reload();
        }
        return cloudServiceManager;
    }

    public PaymentManager pay() {
        if(paymentManager == null) {
            reload();
        }
        return paymentManager;
    }

    public static NvManagers checkIfUpdate(Context context) {
        // Fast path, taken without the lock, when initialization has already succeeded.
        if(NvManagers.SERVICE.initState.get() == InitState.SUCCESS) {
            return NvManagers.SERVICE;
        } else {
            boolean lockGot = false;
            try {
                // The state is read and logged whether or not the lock was obtained; lockGot only
                // controls the unlock in finally.
                lockGot = SERVICE.lock.tryLock();
                InitState state = SERVICE.initState.get();
                Log.e("NvManagers", "locked: " + lockGot + ", state=" + state);
                switch (state) {
                    case FAIL:
                    case NOT_START:
                        Context c = (context == null) ? SERVICE.getContext() : context;
                        if (c == null) {
                            throw new IllegalStateException("Failed to update NvManagers without Context!");
                        }
                        // For FAIL or NOT_START the switch only checks that a context exists.
                        // break leaves the try, the finally releases the lock, and init then runs
                        // below without the lock.
                        break;

                    case PROCESSING: {
                        // 直接等待初始化完成
                        int i = 0;
                        // Sleeps exactly twice, 800 ms while still PROCESSING and 2 ms otherwise,
                        // and an interrupt is only printed. For example, if init finishes during
                        // the first sleep, the method returns after about 802 ms; if it is still
                        // running after 1.6 s, an exception is thrown.
                        do {
                            try {
                                Thread.sleep((SERVICE.initState.get() == InitState.PROCESSING) ? 800L : 2L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } while (++i < 2);

                        InitState initialized = SERVICE.initState.get();
                        if (initialized == InitState.SUCCESS) {
                            return SERVICE;
                        } else {
                            throw new IllegalStateException("Failed to update NvManagers with context=" + context + ", state=" + initialized);
                        }
                    }

                    // Reached when initialization succeeded between the fast-path check and this
                    // state read.
                    case SUCCESS: {
                        return SERVICE;
                    }

                    default:
                        throw new IllegalStateException("Unknown initState:" + state);
                }
            } finally {
                if (lockGot) {
                    SERVICE.lock.unlock();
                }
            }

            // The context here is never null, because the switch threw in that case. init reruns
            // reload, and the enum constant is returned whatever state results.
            SERVICE.init((context == null) ? SERVICE.getContext() : context, true, false);
            return SERVICE;
        }
    }

    public static NvManagers initForCloudMessaging(Service service) {
        boolean lockGot = false;
        try {
            lockGot = SERVICE.lock.tryLock();
            InitState state = SERVICE.initState.get();
            Log.e("NvManagers", "locked: " + lockGot + ", state=" + state);

            // Returns without reinitializing only on SUCCESS. PROCESSING, FAIL and NOT_START all
            // start another init.
            if(state == InitState.SUCCESS) {
                return SERVICE;
            }
        } finally {
            if(lockGot) {
                SERVICE.lock.unlock();
            }
        }

        Context c = (service == null) ? null : service.getApplicationContext();
        // If the service is null and no context was stored, init throws IllegalArgumentException
        // to the caller.
        SERVICE.init(c == null ? SERVICE.getContext() : c, true, false);
        return SERVICE;
    }

    /**
     * NOT_START holds until the first init. init sets PROCESSING, and reload ends in SUCCESS or
     * FAIL.
     */
    private enum InitState {
        NOT_START,
        PROCESSING,
        SUCCESS,
        FAIL,
    }

    /**
     * 生成请求使用的User-Agent
     */
    public static String getUserAgent(Context context){
        try{
            StringBuffer userAgent = new StringBuffer();
            String appName = NVAppConfig.getAppName(context);
            String appVersion = AndroidUtils.getAppVersionName(context);
            long versionCode = AndroidUtils.getAppVersionCode(context);
            // Locale.ENGLISH keeps the %d digits ASCII whatever the device locale is.
            String osInfo = String.format(Locale.ENGLISH,"Linux;Android %s;%s;API-%d;%s;%s",
                    Build.VERSION.RELEASE, Build.MODEL, Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.HARDWARE);
            // For example, app name "Cam", version "2.1", code 40, release "12", model "M1", API
            // 31, manufacturer "X" and hardware "h" give "Cam/2.1.40 (Linux;Android
            // 12;M1;API-31;X;h)".
            String nvInfo = String.format(Locale.ENGLISH, "%s/%s.%d (%s)",
                    appName, appVersion, versionCode, osInfo);
            userAgent.append(nvInfo);
            return userAgent.toString();
        }catch (Exception e){
            // Any failure while reading the app name or version yields an empty string, which
            // reload then passes to NVRestFactory.init as the User-Agent.
            return "";
        }
    }

    public static Interceptor getNetworkInterceptor() {
        return null;
    }

    public static void setNetworkInterceptor(Interceptor interceptor) {
    }
}
