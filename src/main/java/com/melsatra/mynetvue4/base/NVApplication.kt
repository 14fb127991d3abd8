/*
 * Boots the app process and exposes it as a static access point for the rest of the code. onCreate
 * stores the instance in the companion `app` field, installs a global RxJava error handler and
 * runs the base setup. It then runs initEnv on an IO thread and, if that succeeds, runs the
 * remaining startup steps ending with afterEnvInitialized. initEnv sets the hasInitialized flag
 * last, and checkEnvironment polls that flag before reporting login state. DeviceNodeCacheImpl and
 * getCachedList write and read the device list through PreferencesUtils, deduplicating on save and
 * annotating ownership on load.
 */
package com.melsatra.mynetvue4.base

import addx.AddXUtils
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateFormat
import android.widget.Toast
import androidx.multidex.MultiDex
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.melsatra.android.app.NvApplicationTpl
import com.melsatra.android.localization.LocalizationUtils
import com.melsatra.android.router.Router
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.DeviceNodeCache
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVClientVersion
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.thread.CountDownTaskGenerator
import com.melsatra.client.thread.ThreadPoolUtils
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.UdidUtils
import com.melsatra.client.utils.getJavaSimpleName
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.common.log.LogFileType
import com.melsatra.mynetvue4.di.AndroidAppInjector
import com.melsatra.mynetvue4.di.UserComponentManager
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotificationChannel
import com.melsatra.mynetvue4.service.push.NVPushManager
import com.melsatra.mynetvue4.service.sync.NvDataSyncService
import com.melsatra.mynetvue4.service.sync.task.NvSyncUploadLog
import com.melsatra.mynetvue4.utils.FileProviderUtils
import com.melsatra.mynetvue4.utils.HEVCTest
import com.melsatra.mynetvue4.utils.MediaMaterial
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.ZendeskUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import okhttp3.Interceptor
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class NVApplication : NVApplicationImpl() {

    /**
     * initEnv checks keyManager and nodeManager for null after AndroidAppInjector.init, and skips
     * the device cache wiring when nodeManager is absent.
     */
    @Inject lateinit var appComponent: AppComponent
    @JvmField @Inject var keyManager: NVKeyManager? = null
    @JvmField @Inject var nodeManager: DeviceNodeManager? = null
    @JvmField @Inject var amazonClientManager: AmazonClientManager? = null
    @JvmField @Inject var userComponentManager: UserComponentManager? = null

    /**
     * Set by the main-thread step at the end of initEnv and read in a polling loop on an IO thread
     * in checkEnvironment, so it must be visible across threads.
     */
    private val hasInitialized = AtomicBoolean(false)
    /**
     * hasLoggedIn() overwrites this on every call, so a value stored by setLoggedIn lasts only
     * until the next query.
     */
    private var hasLoggedIn = false

    var newClientVersion: NVClientVersion? = null

    override fun onInterceptorCreated(interceptor: Interceptor) {
        NvManagers.setNetworkInterceptor(interceptor)
    }

    /**
     * `app` is assigned first because the uriCreator lambda and get(null) fall back to it. The
     * error handler is installed before super.onCreate and before any Rx work below starts.
     */
    override fun onCreate() {
        app = this
        ContextUtils.initialize(app)
        com.melsatra.android.utils.ContextUtils.initialize(app)
        LocalizationUtils.init(this)
        // A null context falls back to the application, and the path is turned into a content Uri
        // through FileProviderUtils.
        NvMediaUtils.uriCreator = { context, filePath -> FileProviderUtils.getContentUri(context ?: app, File(filePath)) }
        PreferencesUtils.makeFirebaseRemoteCfgChanged(this)

        // Without a handler, RxJava 2 passes undeliverable errors to the thread's uncaught
        // exception handler, which usually ends the process. Here they are only logged.
        RxJavaPlugins.setErrorHandler(object : Consumer<Throwable> {
            @Throws(Exception::class)
            override fun accept(throwable: Throwable) {
                logger?.info("on global error handler: {}", throwable.javaClass.simpleName)
                // Interruptions are dropped silently, as is an NVAPIException carrying errorMsg
                // "interrupted" with code 90003. Until the environment is initialized, logger is
                // null, so even the warning below is discarded.
                if (throwable is InterruptedException) {
                    return
                }
                if (throwable is NVAPIException) {
                    val e = throwable
                    if ("interrupted" == e.errorMsg && e.errorCode == 90003) {
                        return
                    }
                }
                logger?.warn(Throwables.getStackTraceAsString(throwable))
            }

            override fun toString(): String {
                return "custom error handler"
            }
        })

        super.onCreate()
        // initEnv runs off the main thread. If it throws, the error consumer only logs, and none
        // of the follow-up steps in the success consumer run.
        RxJavaUtils.subscribeOnIO( Callable<Boolean> {
            initEnv()
            true
        }, Consumer { _ ->
            updateDateTimeFormat()
            EventTracker.uploadReports(this)

            val st = System.currentTimeMillis()
            logger?.info("initStrictMode cost:{}", System.currentTimeMillis() - st)

            // setup ZenDesk related components
            ZendeskUtils.startChatRelatedInfoUploader(this)

            // Picasso setup needs amazonClientManager, which is only available once initEnv has
            // run injection; afterEnvInitialized comes last so subclass hooks see the finished
            // setup.
            initPicasso()
            setupSettingsContentObserver()
            setupIoTClientCallback()
            checkIfUploadCrashLogs()

            NvNotificationChannel.createAll(this)

            afterEnvInitialized()
        }, Consumer { e ->
            logger?.error(Throwables.getStackTraceAsString(e))
        })
    }

    /**
     * Watches the 12/24-hour system setting. The incoming uri may be null, which becomes an empty
     * string and is ignored; only a change to TIME_12_24 itself refreshes the date format.
     */
    private fun setupSettingsContentObserver() {
        val uriFor = Settings.System.getUriFor(Settings.System.TIME_12_24)
        object : com.melsatra.mynetvue4.utils.SettingsContentObserver(uriFor) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                LoggerFactory.getLogger("NVApplication")?.info("uri: " + uri?.toString())
                val str = uri?.toString() ?: ""
                if (TextUtils.isEmpty(str)) {
                    return
                }
                if (Settings.System.getUriFor(Settings.System.TIME_12_24).toString() == str) {
                    updateDateTimeFormat()
                }
            }
        }.registerTo(app.contentResolver)
    }

    private fun setupIoTClientCallback() {
        // The callback is installed only when the preference is on. It may be invoked off the main
        // thread, so the Toast is posted to the main Looper. Statuses other than Connected,
        // Connecting and Reconnecting show nothing.
        if (PreferencesUtils.isShowIotConnectionStatus(app)) {
            NvManagers.SERVICE.iot().setClientCallback { client, status, err ->
                logger?.debug("client:{}, status:{}, err:{}", client.tag, status, Throwables.getStackTraceAsString(err))
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    when (status) {
                        AWSIotMqttClientStatus.Connected -> Toast.makeText(this@NVApplication, R.string.Common_Text_IotConnected, Toast.LENGTH_SHORT).show()
                        AWSIotMqttClientStatus.Reconnecting,
                        AWSIotMqttClientStatus.Connecting -> Toast.makeText(this@NVApplication, R.string.Common_Text_IotConnecting, Toast.LENGTH_SHORT).show()
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun checkIfUploadCrashLogs() {
        val context: Context = this
        // Crash logs are uploaded only when the crashed flag is set, and only files of type CRASH
        // are sent.
        if (PreferencesUtils.hasCrashed(context)) {
            NvSyncUploadLog.uploadLogs(context, false, UploadCrashLogsCallback(context), LogFileType.CRASH)
        }
    }

    private fun initPicasso() {
        // Copied to a local val so the smart cast holds. Picasso is not initialized at all when
        // the manager was not injected, and init runs on an IO thread.
        val amazonClientManager = amazonClientManager
        if (amazonClientManager != null) {
            val application: Application = ContextUtils.getApplicationFromContext(app) ?:app
            RxJavaUtils.subscribeOnIO(Callable{
                PicassoUtils.init(application, getPicassoConfig(), amazonClientManager)
            })
        }
    }

    fun hasInitialized(): Boolean {
        return hasInitialized.get()
    }

    private fun initStrictMode() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            logger?.info("Build.VERSION.SDK_INT(>= N/24):{}", android.os.Build.VERSION.SDK_INT)
            val vmPolicyBuilder = StrictMode.VmPolicy.Builder()
            vmPolicyBuilder.detectFileUriExposure()
            StrictMode.setVmPolicy(vmPolicyBuilder.build())
        }
    }

    /**
     * Runs on an IO thread. Manager services and injection come first because the fields read just
     * below are only populated afterwards.
     */
    @Throws(Exception::class)
    private fun initEnv() {
        val ctx: Context = this

        initManagerService()
        AppFeatures.init(ctx)
        LogFileType.mkdirs(ctx)
        AndroidAppInjector.init(ctx)
        val hasKeyMgr = keyManager != null
        val hasNodeMgr = nodeManager != null
        // This local shadows the field and is only logged; the field itself is not changed here.
        val hasLoggedIn = NvHttpUtils.alreadyLogin(keyManager)
        logger?.info("hasKeyMgr:{}, hasLoggedIn:{}, hasNodeMgr:{}", hasKeyMgr, hasLoggedIn, hasNodeMgr)

        if (hasNodeMgr) {
            // Device list persistence for the node manager goes through DeviceNodeCacheImpl, so
            // saves and restores hit PreferencesUtils.
            val cache = DeviceNodeCacheImpl(ctx)
            nodeManager?.setCache(cache)
        }

        // The three independent setup jobs are passed to execCountDownTasks. The generator turns
        // each Runnable into a CountDownTask that simply runs it and skips null entries.
        ThreadPoolUtils.execCountDownTasks(listOf(
                Runnable {
                    NVUtils.initProperties(ctx)
                },
                Runnable {
                    // With the test server enabled, all five endpoints come from preferences;
                    // otherwise the built-in defaults are used.
                    if (PreferencesUtils.isTestServerEnabled(ctx)) {
                        NVRestFactory.useTestURLs(
                                PreferencesUtils.getTestCentralWeb(ctx),
                                PreferencesUtils.getTestLocalWeb(ctx),
                                PreferencesUtils.getTestApi2Web(ctx),
                                PreferencesUtils.getTestCApi2Web(ctx),
                                PreferencesUtils.getTestCApiV3Web(ctx))
                    } else {
                        NVRestFactory.useDefaultURLs()
                    }

                },
                Runnable {
                    // System info is logged only when checkAppVersion reports that the stored app
                    // version changed.
                    PreferencesUtils.checkAppVersion(ctx) { info, isVersionUpdated ->
                        if (isVersionUpdated) {
                            logger?.info("printSystemInfo: $info")
                        }
                    }
                }), ReentrantLock(), object : CountDownTaskGenerator.Template<Runnable>() {
            override fun generateTask(taskId: Int): CountDownTask<Runnable> {
                return CountDownTask { obj, countDownTimes ->
                    if (obj != null) {
                        obj.run()
                    }
                }
            }
        })
        // Router.init runs before either flag is set, so anything waiting on hasInitialized sees
        // routing ready. NvApplicationTpl.setEnvInitialized also enables the companion logger.
        RxJavaUtils.subscribeOnMain(Callable{
            Router.init(this)
            hasInitialized.set(true)
            NvApplicationTpl.setEnvInitialized(true)
        })
    }

    /**
     * Calls super first, then runs three loading jobs on an IO thread, wrapped the same way as in
     * initEnv.
     */
    override fun afterEnvInitialized() {
        super.afterEnvInitialized()
        RxJavaUtils.subscribeOnIO(Callable{
            ThreadPoolUtils.execCountDownTasks(listOf(
                    Runnable {
                        MediaMaterial.load(this)
                    },
                    Runnable {
                        try {
                            // FileNotFoundException is a subclass of IOException and is caught
                            // first, so a missing asset is ignored while other read errors are
                            // logged.
                            HEVCTest.runTest(this, assets.open("test/hevc_decoder_test"))
                        } catch (ignore: FileNotFoundException) {
                            // the test asset may be absent
                        } catch (e: IOException) {
                            logger?.error(Throwables.getStackTraceAsString(e))
                        }
                    },
                    Runnable {
                        AddDeviceUtils.loadProductConfig(this)
                    }), ReentrantLock(), object : CountDownTaskGenerator.Template<Runnable>() {
                override fun generateTask(taskId: Int): CountDownTask<Runnable> {
                    return CountDownTask { obj, countDownTimes ->
                        if (obj != null) {
                            obj.run()
                        }
                    }
                }
            })
        } )
    }

    /**
     * Open for subclasses and invoked first in initEnv, on the IO thread.
     */
    protected open fun initManagerService() {
        NvManagers.SERVICE.init(this, true, false)
        AddDeviceUtils.setLite(OEMUtils.useNeutralUI())
        AddXUtils.init(app)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install must run in attachBaseContext, before classes from secondary dex files
        // are needed. On runtimes with native multidex support it does nothing.
        MultiDex.install(this)
    }

    /**
     * get() resolves the context to the NVApplication and throws IllegalStateException if that
     * fails, so constructing this cache outside the app process context fails fast.
     */
    private class DeviceNodeCacheImpl(context: Context) : DeviceNodeCache {
        private val context: NVApplication = NVApplication.get(context)

        /**
         * Push binding is refreshed before the new list is stored.
         */
        override fun save(deviceList: List<NVLocalDeviceNode>) {
            NVPushManager.repeatPushBind(context)
            logger?.info("saveDeviceList: {}", deviceList.size)
            saveDeviceList(deviceList = deviceList)
        }

        /**
         * Only the remaining list is persisted; the dropped node is not used.
         */
        override fun onNodeDeleted(remainList: List<NVLocalDeviceNode>, dropItem: NVLocalDeviceNode) {
            saveDeviceList(deviceList = remainList)
        }

        /**
         * restore and saveDeviceList synchronize on the same instance, so a read from this cache
         * never interleaves with a write from it.
         */
        @Synchronized
        override fun restore(): List<NVLocalDeviceNode> {
            return getCachedList(context)
        }

        override fun clear() {
            saveDeviceList(deviceList = emptyList())
        }

        @Synchronized
        private fun saveDeviceList(deviceList: List<NVLocalDeviceNode>?) {
            // A null list leaves the stored list untouched. Duplicates are removed by equals with
            // order kept and the first occurrence winning: [A, B, A] is stored as [A, B].
            if (deviceList == null) {
                return
            }
            val cache = ArrayList<NVLocalDeviceNode>()
            for (deviceNode in deviceList) {
                if (cache.contains(deviceNode)) {
                    continue
                }
                cache.add(deviceNode)
            }

            PreferencesUtils.saveDeviceList(context, cache)
        }
    }

    private fun updateDateTimeFormat() {
        // Mirrors the system 12/24-hour preference into NvDateTimeUtils; called at startup and
        // from the settings observer.
        NvDateTimeUtils.set24HoursEnabled(DateFormat.is24HourFormat(this))
    }

    private fun getNodeById(deviceId: Long): NVLocalDeviceNode? {
        // Returns null when no node manager was injected, instead of throwing.
        return if (nodeManager == null) null else nodeManager!!.getNodeById(deviceId)
    }

    /**
     * Clears per-user state after logout. Failures from wipeUserInfo are swallowed so the later
     * steps still run. The UDID reset runs on IO with its result and errors ignored.
     */
    fun clearUserComponent() {
        logger?.warn("after logout")

        AndroidAppInjector.notifyLogout(this)
        PreferencesUtils.saveDeviceList(context = this, devices = emptyList<NVLocalDeviceNode>())
        PreferencesUtils.setLastEmailUpdateRequestTs(this, 0)
        PreferencesUtils.clearPushInfo(this)
        NotificationUtils.clearAll(this)
        userComponentManager?.clear(this)
        try {
            NVRestFactory.getKeyManager().wipeUserInfo()
        } catch (e: Exception) {
        }
        RxJavaUtils.subscribeOnIO(Callable { UdidUtils.useUniqUDID(this) }, RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())

        AddXUtils.release(this)
    }

    fun setLoggedIn(loggedIn: Boolean) {
        hasLoggedIn = loggedIn
    }

    fun hasLoggedIn(): Boolean {
        // Recomputed from the user component scope each time; false when userComponentManager was
        // not injected.
        hasLoggedIn = userComponentManager?.isUserScoped(this) ?: false
        return hasLoggedIn
    }

    fun inject(service: NvDataSyncService?): Boolean {
        // Injects only when the service is non-null and user-scoped; the return value tells the
        // caller whether injection happened.
        return if (service == null || userComponentManager == null || !userComponentManager!!.isUserScoped(service)) {
            false
        } else {
            userComponentManager?.inject(service)
            true
        }
    }

    fun startDeviceDiscovery() {
    }

    companion object {

        /**
         * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        internal lateinit var app: NVApplication
        /**
         * Returns null until the environment is flagged initialized, so every logger?. call made
         * earlier in startup is silently skipped.
         */
        private val logger: Logger?
            get() = if (NvApplicationTpl.isEnvInitialized()) LoggerFactory.getLogger(NVApplication::class.java.simpleName) else null

        const val APP_COMPATIBLE_VERSION = 104

        @JvmStatic
        fun getAppComponent(context: Context?): AppComponent {
            return get(context).appComponent
        }

        /**
         * Resolution order: null becomes `app`, then the context itself, then its
         * applicationContext, then ContextUtils. For example, an Activity context resolves at the
         * applicationContext step. If all fail, IllegalStateException is thrown.
         */
        @JvmStatic
        fun get(context: Context?): NVApplication {
            var context = context
            if (context == null) {
                context = app
            }
            if (context is NVApplication) {
                return context
            }
            val appContext = context?.applicationContext
            if (appContext is NVApplication) {
                return appContext
            }
            logger?.debug("_1: Failed to get application from context.applicationContext, ctx:" + if (context == null) null else getJavaSimpleName(context))
            val application = ContextUtils.getApplicationFromContext(context)
            if (application is NVApplication) {
                return application
            }
            logger?.debug("_2: Failed to get application from context: " + if (application == null) null else getJavaSimpleName(application))
            throw IllegalStateException("Failed to get application from context: " + if (context == null) null else getJavaSimpleName(context))
        }

        @JvmStatic
        fun getWebEndpoints(): List<String> {
            // Yields a list of zero or one endpoint, depending on whether a default local web
            // endpoint exists.
            val endPoint = NVRestFactory.getDefaultLocalWebEndpoint()
            return if (endPoint == null) listOf() else listOf(endPoint)
        }

        @JvmStatic
        fun getNodeById(context: Context, deviceID: Long): NVLocalDeviceNode? {
            return get(context).getNodeById(deviceID)
        }

        @JvmStatic
        fun getCachedList(context: Context): List<NVLocalDeviceNode> {
            val deviceList = PreferencesUtils.getDeviceList(context)
            if (deviceList.isEmpty()) {
                return deviceList
            }

            val cache = ArrayList<NVLocalDeviceNode>()
            val keyManager = NvManagers.SERVICE.key()
            val userId = if (keyManager == null) -1L else keyManager.userID
            for (deviceNode in deviceList) {
                if (TextUtils.isEmpty(deviceNode.serialNumber)) {
                    continue
                }
                if (deviceNode.supportVersionIoT()) {
                    deviceNode.isOnline = true
                }
                val isOwner = userId == deviceNode.ownerID || 0L == deviceNode.ownerID
                deviceNode.setIsOwned(isOwner)
                cache.add(deviceNode)
            }
            return cache
        }

        @JvmStatic
        fun checkEnvironment(context: Context, resultHandler: Consumer<Boolean>, errorHandler: Consumer<Throwable>?): Disposable  {
            val app = NVApplication.get(context)
            val startTs = System.currentTimeMillis()
            return Observable.fromCallable {
                while (!app.hasInitialized()) {
                    logger?.info("wait till app env setup...")
                    Thread.sleep(200)
                }
                val hasLoggedIn = app.hasLoggedIn()
                val isSyncCompleted = AmazonUtils.hasSyncServerTime()
                val offset = AmazonUtils.getGlobalTimeOffset()
                val autoTime = Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME)
                logger?.debug("app env setup completely: cost:{}ms, loggedIn:{}, autoTime:{}", System.currentTimeMillis() - startTs, hasLoggedIn, autoTime)
                logger?.debug("aws-time: offset:{}, synced:{}", offset, isSyncCompleted)
                hasLoggedIn
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultHandler, errorHandler)
        }
    }
}
