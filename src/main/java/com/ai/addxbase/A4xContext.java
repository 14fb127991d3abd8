/*
 * Holds the SDK-wide settings as one eagerly created singleton: build environment, language,
 * country, tenant, user id, server URL and node. It starts networking, logging and tracking from
 * them. On the third-party path, initA4xSdk turns a node into an environment and URL, then
 * initInternal runs a chain of requests: node configuration, then account info, then
 * initBaseServiceWhenThrid, which starts tracking, fetches a Zendesk token and reports success or
 * failure to the init callback. On the other path, initInternal only starts tracking and never
 * calls the callback. The instance also listens to the network preferences so a changed base URL
 * retargets ApiClient, and releaseA4xSdk restores most fields to their constructor defaults.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.belvovia.common.rxjava.BaseSubscriber;
import com.belvovia.common.utils.LocalDebugLog;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.Utils;
import com.ai.addx.model.TokenBean;
import com.ai.addx.model.UserBean;
import com.ai.addx.model.ZenDeskConfig;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.LanguageEntry;
import com.ai.addx.model.request.ServerNodeEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.ServerNodeResponse;
import com.ai.addx.model.response.UserInfoResponse;
import com.ai.addx.model.response.ZenDeskResponse;
import com.ai.addxbase.helper.SharePreManager;
import com.ai.addxbase.zendesk.ZendeskManager;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxnet.NetSharePreManager;
import com.ai.addxvideo.track.AddxTrack;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;
import ly.count.android.sdk.DeviceId;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class A4xContext implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = "AddxVideoContext";
    /**
     * Created when the class loads, so getInstance never returns null. Until initInternal runs,
     * callers see the constructor's placeholder values.
     */
    private static volatile A4xContext mAddxVideoContext = new A4xContext();
    public static String mFeedbackFromFirstPage = "";
    /**
     * toString returns the server-side environment string, not the constant name. That string goes
     * to ApiClient and AddxTrack and becomes the log file prefix.
     */
    public enum BuildEnv {
        TEST("test"), STAGING("staging"), PROD("prod-k8s");
        private String mEnv;

        BuildEnv(String env) {
            mEnv = env;
        }

        /**
         * Compares case-insensitively against the toString values, and anything unmatched falls to
         * PROD. For example, "Staging" gives STAGING, while "prod", "PROD-K8S" and null all give
         * PROD, because equalsIgnoreCase(null) is false.
         */
        public static BuildEnv parseEnv(String env) {
            if (STAGING.toString().equalsIgnoreCase(env)) {
                return STAGING;
            } else if (TEST.toString().equalsIgnoreCase(env)) {
                return TEST;
            } else {
                return PROD;
            }
        }

        /**
         * Without this override, PROD would print as "PROD" instead of "prod-k8s", and that value
         * would reach the API client and the tracker.
         */
        @Override
        public String toString() {
            return mEnv;
        }
    }

    public Handler getmApplicationHandler() {
        return mApplicationHandler;
    }

    public String getmServerUrl() {
        return mServerUrl;
    }

    private Context mContext;
    private Handler mApplicationHandler;
    private String mLanguage, mCountryNo, mTenantId;
    private int mUserid;
    private String mServerUrl;
    private BuildEnv mBuildEnv = BuildEnv.STAGING;
    /**
     * Set true only by the eight-argument initA4xSdk and cleared by releaseA4xSdk. It decides
     * whether initInternal runs the remote node and account chain, whether setLanguage sends the
     * language to the server, and the Zendesk default.
     */
    public boolean mIsThrid;
    /**
     * Changed only when the base URL equals one of the six AddxNode URLs. Any other URL leaves the
     * previous value, which is "US" on first use.
     */
    private String mNode="US";
    /**
     * Filled from the node query response and read by initBaseServiceWhenThrid. releaseA4xSdk
     * swaps in a fresh empty instance.
     */
    private AppConfig mAppConfig;
    private boolean mEnableZendeskSDK;
    private boolean mEnableSetActivityTheme;

    /**
     * Set by initInternal and cleared by releaseA4xSdk. Every network callback checks it for null,
     * because a release can clear it before a response arrives.
     */
    private AddxVideoContextInitCallBack mAddxVideoContextInitCallBack;

    private A4xContext() {
        mAppConfig=new AppConfig();
        mBuildEnv = BuildEnv.STAGING;
        // Bound to the main looper, so anything posted through getmApplicationHandler runs on the
        // UI thread.
        mApplicationHandler=new Handler(Looper.getMainLooper());
        mLanguage = "unknow";
        mCountryNo = "unknow";
        mTenantId = "unknow";
        mUserid = 0;
    }

    public static A4xContext getInstance() {
        return mAddxVideoContext;
    }

    public void initInternal(Context context, String baseUrl, BuildEnv buildEnv, String flavor, String language, String countryNo, String token,Boolean enableZendesk, AddxVideoContextInitCallBack addxVideoContextInitCallBack) {
        // language must be non-null, since toLowerCase is called on it. An unsupported code is
        // replaced by the common fallback, but a supported one keeps its original case here: "EN"
        // stays "EN" in mLanguage and in ApiClient.init, and only setLanguage below lower-cases
        // it.
        if (!LanguageUtils.SUPPORT_LANGUAGE.containsKey(language.toLowerCase())) {
            language = LanguageUtils.COMMON_OTHER_LOCAL.getLanguage();
        }
        // Registers this object so onSharedPreferenceChanged sees later writes to the network
        // preferences, including the node URL stored by the node query below.
        NetSharePreManager.getInstance(context).registerChangeListener(this);
        mServerUrl = baseUrl;
        Utils.getApp();
        this.mContext = context;
        // initLogUtils reads mBuildEnv, so it runs after the assignment. It only configures
        // logging once per process.
        this.mBuildEnv = buildEnv;
        initLogUtils();
        this.mTenantId = flavor;
        // A null flag defaults to !mIsThrid. Because initA4xSdk sets mIsThrid to true first, a
        // null passed through it disables Zendesk, while a direct call with mIsThrid false enables
        // it.
        if(enableZendesk==null){
            mEnableZendeskSDK = !mIsThrid;
        }else{
            mEnableZendeskSDK = enableZendesk;
        }
        this.mLanguage = language;
        // Read once at init time. Later changes go through setmUserid.
        this.mUserid = AccountManager.getInstance().getUserId();
        this.mCountryNo = countryNo;
        this.mAddxVideoContextInitCallBack = addxVideoContextInitCallBack;
        // ApiClient is initialized before setLanguage, because setLanguage calls setmLanguage on
        // it and, on the third-party path, updateLanguage.
        ApiClient.getInstance().init(mContext, mLanguage, mCountryNo, baseUrl, mBuildEnv.toString(), 0, mTenantId, token);
        // Uses the overload without a listener, so the result of the server language update is
        // dropped.
        setLanguage(context, language);
        Log.d(TAG, "AddxVideoContext===url===" + baseUrl + ", String buildEnv===" + buildEnv + ", String flavor===" + flavor + ", String language===" + language + ", String countryNo===" + countryNo);
        // Third-party chain: node query, then account info, then initBaseServiceWhenThrid. Any
        // failing step calls fail and stops the chain. success is reported only after the Zendesk
        // token arrives.
        if (mIsThrid) {
            ServerNodeEntry node = new ServerNodeEntry();
            if (!TextUtils.isEmpty(baseUrl)) {
                // Maps the exact URL to a node code. For example, a baseUrl equal to
                // AddxNode.STRAGE_NODE_EU.toString() sets mNode to "EU", and the production and
                // staging URLs of a region map to the same code.
                if (baseUrl.equals(AddxNode.PROD_NODE_CN.toString()) || baseUrl.equals(AddxNode.STRAGE_NODE_CN.toString())) {
                    mNode = "CN";
                } else if (baseUrl.equals(AddxNode.PROD_NODE_US.toString()) || baseUrl.equals(AddxNode.STRAGE_NODE_US.toString())) {
                    mNode = "US";
                } else if (baseUrl.equals(AddxNode.PROD_NODE_EU.toString()) || baseUrl.equals(AddxNode.STRAGE_NODE_EU.toString())) {
                    mNode = "EU";
                }
            }
            node.setServerNode(mNode);
            ApiClient.getInstance().thirdQueryAddxNode(node, new HttpSubscriber<ServerNodeResponse>() {
                @Override
                public void doOnNext(ServerNodeResponse response) {
                    // A negative result code from the node query is reported as fail(-100, "server
                    // error"), and no account request is made.
                    if (response.getResult() < 0) {
                        LogUtils.d(TAG, "thirdQueryAddxNode---doOnNext---fail");
                        if (mAddxVideoContextInitCallBack != null) {
                            LogUtils.d(TAG, "mAddxVideoContextInitCallBack------fail");
                            mAddxVideoContextInitCallBack.fail(-100, "server error");
                        }
                    } else {
                        if (response == null || response.data == null) {
                            return;
                        }
                        // Copies the node configuration into mAppConfig for the later tracking and
                        // Zendesk setup, and also persists the Zendesk host and ids through
                        // SharePreManager.
                        mAppConfig.appId = response.data.appId;
                        mAppConfig.clientId = response.data.clientId;
                        mAppConfig.zendeskHost = response.data.zendeskHost;
                        mAppConfig.countlyKey = response.data.countlyKey;
                        mAppConfig.countlyServer = response.data.countlyServer;
                        SharePreManager.getInstance(mContext).setZendeskInfo(response.data.zendeskHost, response.data.appId, response.data.clientId);
                        // The base URL preference is overwritten only when the response carries a
                        // non-empty node URL. Otherwise the current base URL stays.
                        if (!TextUtils.isEmpty(response.data.nodeUrl)) {
                            NetSharePreManager.getInstance(mContext).setBaseUrl(response.data.nodeUrl);
                        }
                        ApiClient.getInstance().getAccountInfo(new HttpSubscriber<UserInfoResponse>() {
                            @Override
                            public void doOnNext(UserInfoResponse userInfoResponse) {
                                if (userInfoResponse.getResult() < 0) {
                                    LogUtils.d(TAG, "getAccountInfo-----doOnNext-fail");
                                    if (mAddxVideoContextInitCallBack != null) {
                                        LogUtils.d(TAG, "mAddxVideoContextInitCallBack------fail");
                                        mAddxVideoContextInitCallBack.fail(-100, "server error");
                                    }
                                } else {
                                    // The token bean keeps the caller's token string but takes its
                                    // type from the server response.
                                    UserBean userBean = new UserBean();
                                    userBean.setId(userInfoResponse.getData().getId());
                                    userBean.setName(userInfoResponse.getData().getName());
                                    userBean.setEmail(userInfoResponse.getData().getEmail());
                                    userBean.setPhone(userInfoResponse.getData().getPhone());
                                    TokenBean tokenBean = new TokenBean();
                                    tokenBean.setToken(token);
                                    tokenBean.setTokentype(userInfoResponse.getData().getToken().getTokentype());
                                    userBean.setToken(tokenBean);
                                    // Stores the login first, then starts tracking and Zendesk.
                                    // The success log below does not mean the callback has been
                                    // told yet.
                                    AddxOauth.onLoginSuccessSetInfo(mContext, userInfoResponse.getData().getAccount(), userBean);
                                    initBaseServiceWhenThrid();
                                    LogUtils.d(TAG, "mAddxVideoContextInitCallBack------success");
                                }
                            }

                            @Override
                            public void doOnError(Throwable e) {
                                LogUtils.d(TAG, "getAccountInfo---doOnError---fail");
                                if (mAddxVideoContextInitCallBack != null) {
                                    LogUtils.d(TAG, "mAddxVideoContextInitCallBack------fail");
                                    mAddxVideoContextInitCallBack.fail(-200, "net error");
                                }
                            }

                            @Override
                            public void logoutWhenError(int state) {
                                String msg = "unkown";
                                switch (state) {
                                    case -1025:
                                        msg = "TOKEN_MISSING";
                                        break;
                                    case -1022:
                                        msg = "NOT_LOGGED_IN";
                                        break;
                                    case -1:
                                        msg = "STATE_LOGIN_EXPIRE";
                                        break;
                                    case -2:
                                        msg = "STATE_LOGIN_OTHER_DEVICE";
                                        break;
                                }
                                if (mAddxVideoContextInitCallBack != null) {
                                    LogUtils.d(TAG, "mAddxVideoContextInitCallBack------fail");
                                    mAddxVideoContextInitCallBack.fail(state, msg);
                                }
                            }
                        });
                    }
                }

                @Override
                public void doOnError(Throwable e) {
                    LogUtils.d(TAG, "thirdQueryAddxNode----doOnError--fail");
                    if (mAddxVideoContextInitCallBack != null) {
                        LogUtils.d(TAG, "mAddxVideoContextInitCallBack------fail");
                        mAddxVideoContextInitCallBack.fail(-200, "net error");
                    }
                }
            });
        } else {
            // Non-third-party path: only the tracker is initialized, and the init callback is
            // never invoked.
            AddxTrack.getInstance().initInternal(mContext, mBuildEnv.toString(), mTenantId, mUserid, mCountryNo);
        }
    }

    /**
     * Keeps mServerUrl and the ApiClient host in step. Its only caller here is
     * onSharedPreferenceChanged.
     */
    private void updateAPIBaseUrl( String baseUrl) {
        mServerUrl=baseUrl;
        ApiClient.getInstance().updateAPiHost(baseUrl);
    }

    public String getLanguage() {
        return mLanguage;
    }

    public IDeviceClient.RequestCancelble setLanguage(Context context, String language) {
        return setLanguage(context, language, null);
    }

    public void onLanguageChanged(){
        // Does nothing before initInternal or setmContext has supplied a context.
        if(mContext==null){
            return;
        }
        // Changes the resources' current Configuration object in place, then pushes it back with
        // updateConfiguration so resources resolve for the saved locale.
        Configuration configuration = mContext.getResources().getConfiguration();
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        configuration.locale = LanguageUtils.getSupportLocalBySaveLocal();
        mContext.getResources().updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Order matters: ApiClient gets the language first, checkLanguage validates it, the locale is
     * saved, and onLanguageChanged then applies that saved locale. On the third-party path the
     * server is also updated, and listener runs on an io thread, so UI work must be posted, for
     * example through getmApplicationHandler.
     */
    public IDeviceClient.RequestCancelble setLanguage(Context context, String language, IDeviceClient.ResultListener<Object> listener) {
        if (!LanguageUtils.SUPPORT_LANGUAGE.containsKey(language.toLowerCase())) {
            language = LanguageUtils.COMMON_OTHER_LOCAL.getLanguage();
        } else {
            // supported languages are keyed in lower case
            language = language.toLowerCase();
        }
        ApiClient.getInstance().setmLanguage(language);
        checkLanguage(language);
        LanguageUtils.saveSupportLocale(context,LanguageUtils.SUPPORT_LANGUAGE.get(language));
        onLanguageChanged();

        if (mIsThrid) {
            ApiClient apiClient = ApiClient.getInstance();
            // The request is both subscribed and observed on Schedulers.io(), so neither the
            // network call nor its callbacks run on the main thread.
            Subscription subscription = apiClient.updateLanguage(new LanguageEntry(language)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseResponse>() {
                @Override
                public void doOnNext(BaseResponse userInfoResponse) {
                    if (listener != null) {
                        listener.onResult(new IDeviceClient.ResponseMessage(userInfoResponse.getResult(), userInfoResponse.getMsg()), null);
                    }
                }

                @Override
                public void doOnError(Throwable e) {
                    if (listener != null) {
                        // Any transport error becomes one fixed error code and message, so callers
                        // cannot tell failure kinds apart.
                        listener.onResult(new IDeviceClient.ResponseMessage(-10000000, "net work error"), null);
                    }
                }
            });
            // The returned handle wraps the subscription so a caller can cancel the pending
            // update. The other branch wraps null because nothing was sent.
            return new IDeviceClient.Cancelble(subscription);
        } else {
            return new IDeviceClient.Cancelble(null);
        }
    }

    public String getCountryNo() {
        return mCountryNo;
    }

    /**
     * Passes the value to ApiClient only. getCountryNo keeps returning the value set by
     * initInternal or setLanguageAndCounttry.
     */
    public void setCountryNo(String countryNo) {
        ApiClient.getInstance().setmCountryNo(countryNo);
    }

    private void resetBaseService() {

    }

    /**
     * Returns early for "he" without any lookup. Any other code must be a SUPPORT_LANGUAGE key, or
     * an IllegalArgumentException lists all keys. With keys "en" and "de", the message is "only
     * support  en  de ".
     */
    private void checkLanguage(String language) {
        if (language.equals("he")) {
            return;
        }
        if (TextUtils.isEmpty(language) || !LanguageUtils.SUPPORT_LANGUAGE.containsKey(language)) {
            Set<String> languageList = LanguageUtils.SUPPORT_LANGUAGE.keySet();
            StringBuilder builder = new StringBuilder();
            for (String lang : languageList) {
                builder.append(" ").append(lang).append(" ");
            }
            throw new IllegalArgumentException("only support " + builder.toString());
        }
    }

    private void initCountly() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("addx", "addx");
        // Consent is required by the configuration below, so these features are granted up front.
        // Countly collects only the features it has consent for.
        String[] allConsents = {
                "push",
                "sessions",
                "location",
                "attribution",
                "crashes",
                "events",
                "star-rating",
                "users",
                "views"
        };
        // Server URL and app key come from string resources here, not from the node configuration
        // that initBaseServiceWhenThrid uses.
        CountlyConfig config = new CountlyConfig()
                .setContext(mContext)
                .setServerURL(mContext.getString(R.string.countlyServer))
                .setAppKey(mContext.getString(R.string.countlyKey))
                .setIdMode(DeviceId.Type.OPEN_UDID)
                .enableCrashReporting()
                .setLoggingEnabled(false)
                .enableCrashReporting()
                .setAutoTrackingUseShortName(true)
                .setRequiresConsent(true)
                .setConsentEnabled(allConsents)
                .addCustomNetworkRequestHeaders(headerMap)
                .setPushIntentAddMetadata(true)
                .setRemoteConfigAutomaticDownload(true, error -> {
                    if (error == null) {
                        LogUtils.d("Countly", "Automatic remote config download has completed");
                    } else {
                        LogUtils.d("Countly", "Automatic remote config download encountered a problem" + ", " + error);
                    }
                })
                .setRemoteConfigAutomaticDownload(true, null);

        Countly.sharedInstance().init(config);
    }

    /**
     * Reads mAppConfig, so it must run after the node query has filled it. A negative token result
     * or a network error here is reported to the init callback as a failure.
     */
    private void initBaseServiceWhenThrid() {
        // The tracker gets the Countly key and server from the node query response, not from
        // resources.
        AddxTrack.getInstance().init(mContext, mBuildEnv.toString(), mTenantId, mUserid, mCountryNo, mAppConfig.countlyKey, mAppConfig.countlyServer);
        //init zendesk sdk
        ApiClient.getInstance().getZendeskToken(new BaseEntry(), new HttpSubscriber<ZenDeskResponse>() {
            @Override
            public void doOnNext(ZenDeskResponse response) {
                // A negative token result ends the chain with fail(-100, "server error"), and
                // Zendesk stays uninitialized.
                if (response.getResult() < 0) {
                    if (mAddxVideoContextInitCallBack != null) {
                        mAddxVideoContextInitCallBack.fail(-100, "server error");
                    }
                    return;
                } else {
                    // Builds a non-anonymous Zendesk configuration from the node-query values plus
                    // the fetched token. This branch is the only place the third-party init
                    // reports success.
                    ZenDeskConfig config = new ZenDeskConfig();
                    config.setAnonymous(false);
                    config.setAppId(mAppConfig.appId);
                    config.setClientId(mAppConfig.clientId);
                    config.setToken(response.getData());
                    config.setUrl(mAppConfig.zendeskHost);
                    ZendeskManager.getInstance().initZendeskSdk(config);
                    LogUtils.d("zendesk", "init success");
                    if (mAddxVideoContextInitCallBack != null) {
                        mAddxVideoContextInitCallBack.success();
                    }
                }
            }

            @Override
            public void doOnError(Throwable e) {
                // Lets HttpSubscriber run its own error handling before the init callback is told
                // about the failure.
                super.doOnError(e);
                if (mAddxVideoContextInitCallBack != null) {
                    mAddxVideoContextInitCallBack.fail(-200, "net error");
                }
            }
        });
    }

    public void initA4xSdk(Context context, String flavor, Locale locale, AddxNode addxNode, String token, AddxVideoContextInitCallBack addxVideoContextInitCallBack) {
        // Splits the Locale into its language and country codes. For example, Locale("en", "US")
        // yields "en" and "US".
        initA4xSdk(context, flavor, locale.getLanguage(), locale.getCountry(), addxNode, token, addxVideoContextInitCallBack);
    }

    public void initA4xSdk(Context context, String flavor, String language, String countryNo, AddxNode addxNode, String token, AddxVideoContextInitCallBack addxVideoContextInitCallBack) {
        // Passes a null Zendesk flag, so initInternal falls back to !mIsThrid, which is false
        // here.
        initA4xSdk(context,flavor,language,countryNo,addxNode,token, null,addxVideoContextInitCallBack);
    }
    public void initA4xSdk(Context context, String flavor, String language, String countryNo, AddxNode addxNode, String token,Boolean enableZendesk, AddxVideoContextInitCallBack addxVideoContextInitCallBack) {
        // Must be set before initInternal, which reads mIsThrid to pick the remote chain and the
        // Zendesk default.
        this.mIsThrid = true;
        // PROD is the default when addxNode is null or matches no case below; a null node
        // uses the US node's URL.
        BuildEnv buildEnv = BuildEnv.PROD;
        if (addxNode != null) {
            switch (addxNode) {
                case PROD_NODE_CN:
                case PROD_NODE_US:
                case PROD_NODE_EU:
                    buildEnv = BuildEnv.PROD;
                    break;
                case STRAGE_NODE_CN:
                case STRAGE_NODE_US:
                case STRAGE_NODE_EU:
                    buildEnv = BuildEnv.STAGING;
                    break;
            }
        }
        // The node's toString value becomes the API base URL, and initInternal later maps that
        // same string back to mNode.
        initInternal(context, (addxNode != null ? addxNode : AddxNode.PROD_NODE_US).toString(), buildEnv, flavor, language, countryNo, token,enableZendesk, addxVideoContextInitCallBack);
    }

    /**
     * Restores the constructor defaults and resets ApiClient. mContext, mServerUrl, mNode,
     * mEnableZendeskSDK, the preference listener and the logging setup are kept as they are.
     */
    public void releaseA4xSdk() {
        mBuildEnv = BuildEnv.STAGING;
        mLanguage = "unknow";
        mCountryNo = "unknow";
        mTenantId = "unknow";
        mUserid = 0;
        mIsThrid = false;
        mAppConfig = new AppConfig();
        mAddxVideoContextInitCallBack=null;
        ApiClient.getInstance().reset();
    }

    public AppConfig getmAppConfig() {
        return mAppConfig;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public Context getmContext() {
        return mContext;
    }

    public String getmNode() {
        return mNode;
    }

    public String getBuildEnv() {
        return mBuildEnv.toString();
    }

    /**
     * Mirrored into AddxTrack so later tracking events carry the new tenant.
     */
    public void setmTenantId(String tenantId) {
        this.mTenantId = tenantId;
        AddxTrack.getInstance().mFlavor = mTenantId;
    }

    public void setEnableSetActivitystyle(boolean enableSetActivitystyle) {
        // Only stored and returned here.
        this.mEnableSetActivityTheme = enableSetActivitystyle;
    }

    public boolean getEnableSetActivitytyle() {
        return mEnableSetActivityTheme;
    }
    public String getmTenantId() {
        return mTenantId;
    }

    /**
     * Mirrored into AddxTrack so later tracking events carry the new user id.
     */
    public void setmUserid(int mUserid) {
        this.mUserid = mUserid;
        AddxTrack.getInstance().mUserid = mUserid;
    }

    public int getmUserid() {
        return mUserid;
    }

    public boolean getmIsThrid() {
        return mIsThrid;
    }

    public boolean isZendeskSDKEnable() {
        return mEnableZendeskSDK;
    }

    /**
     * Updates the stored values and the tracker's country only. ApiClient and the app locale are
     * not touched; setLanguage and setCountryNo handle those.
     */
    public void setLanguageAndCounttry(String language,String countryNo){
        mLanguage = language;
        mCountryNo = countryNo;
        AddxTrack.getInstance().mCountry = mCountryNo;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        LogUtils.d(TAG, "onSharedPreferenceChanged key : " + key);
        // Only the base URL key matters, compared case-insensitively. The value is read back
        // through NetSharePreManager rather than the passed preferences, which needs mContext to
        // be set.
        if ("key_local_base_url".equalsIgnoreCase(key)) {
            String baseUrl = NetSharePreManager.getInstance(mContext).getBaseUrl();
            LogUtils.d(TAG, "onSharedPreferenceChanged baseUrl : " + baseUrl);
            updateAPIBaseUrl( baseUrl);
        }
    }

    public void initLogUtils(){
        // Because of this early return, the first initialized environment fixes the console level
        // and file prefix. For example, a first PROD init followed by a STAGING init keeps level 4
        // and the "prod-k8s" prefix.
        if(LogUtils.getConfig()!=null){
            return;
        }
        LocalDebugLog.install(mContext);
        // console log level: 4 for prod builds, 2 otherwise
        int level = mBuildEnv.equals(BuildEnv.PROD) ? 4 : 2;
        LogUtils.init(mContext);
        // Log files go to the directory DirManager provides, are kept for seven days and are
        // prefixed with the environment string, while console output is filtered by level.
        LogUtils.getConfig().setLog2FileSwitch(true).setBorderSwitch(false)
                .setLogHeadSwitch(false)
                .setDir(DirManager.getInstance().getLogPath())
                .setSaveDays(7).setConsoleFilter(level).setFilePrefix(mBuildEnv.toString());
    }
}
