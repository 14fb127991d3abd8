/*
 * Wraps the backend's Retrofit API behind a process-wide singleton: init builds one OkHttpClient
 * and two Retrofit proxies over it, and each request method stamps the shared language, country
 * and app metadata onto its entry before delegating to the Rx proxy mAPI. An interceptor adds the
 * static session token as the Authorization header and, for authorized calls, reads the JSON
 * result code so that session-ending codes clear the token and broadcast a login-expired intent.
 * Methods either return a cold Observable for the caller to schedule, or take a subscriber and run
 * through toSubscribe. getInstance, then init, must come before any request.
 */
package com.ai.addxnet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.belvovia.common.rxjava.BaseSubscriber;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.MatchUtils;
import com.belvovia.common.utils.PackageUtils;
import com.ai.addx.model.AppBean;
import com.ai.addx.model.BindApResponse;
import com.ai.addx.model.CommonSNRequest;
import com.ai.addx.model.DeletePlanCreateData;
import com.ai.addx.model.DevAiPointEntry;
import com.ai.addx.model.DevAiPointsEntry;
import com.ai.addx.model.DevUrlEntry;
import com.ai.addx.model.ExchangeCode;
import com.ai.addx.model.ExchangeCodeDetail;
import com.ai.addx.model.ExchangeCodeId;
import com.ai.addx.model.NodeInfoResponse;
import com.ai.addx.model.OrderEntry;
import com.ai.addx.model.PayResultAlipayEntry;
import com.ai.addx.model.PayResultWeChatPayEntry;
import com.ai.addx.model.SharedStatueResponse;
import com.ai.addx.model.SleepPlanCreateData;
import com.ai.addx.model.SleepPlanData;
import com.ai.addx.model.SleepPlanResponse;
import com.ai.addx.model.SwitchEnCodeRequest;
import com.ai.addx.model.UserConfigBean;
import com.ai.addx.model.UserSnResponseData;
import com.ai.addx.model.request.AccountEntry;
import com.ai.addx.model.request.AiBirdSearchEntry;
import com.ai.addx.model.request.AiBirdUpdateEntry;
import com.ai.addx.model.request.AiBirdUploadEntry;
import com.ai.addx.model.request.AiEventEntry;
import com.ai.addx.model.request.ApDeviceEntry;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.BindCompleteEntry;
import com.ai.addx.model.request.BindCourseEntry;
import com.ai.addx.model.request.CancelShareDeviceEntry;
import com.ai.addx.model.request.CheckBindEntry;
import com.ai.addx.model.request.CheckVCodeEntry;
import com.ai.addx.model.request.CommonPreLocationEntry;
import com.ai.addx.model.request.CooldownEntry;
import com.ai.addx.model.request.CountryEntry;
import com.ai.addx.model.request.DeleteApDeviceEntry;
import com.ai.addx.model.request.DeleteLocationEntry;
import com.ai.addx.model.request.DeleteRecordEntry;
import com.ai.addx.model.request.DeleteRecordResponse;
import com.ai.addx.model.request.DevOtaEntry;
import com.ai.addx.model.request.DeviceNameEntry;
import com.ai.addx.model.request.DoorbellConfigEntry;
import com.ai.addx.model.request.DynamicEntry;
import com.ai.addx.model.request.FilterEntry;
import com.ai.addx.model.request.FindIconEntry;
import com.ai.addx.model.request.GetOperationIdEntry;
import com.ai.addx.model.request.GetRecordByDateEntry;
import com.ai.addx.model.request.HandlerShareRequestEntry;
import com.ai.addx.model.request.KeepAliveEntry;
import com.ai.addx.model.request.LanguageEntry;
import com.ai.addx.model.request.LibraryFeedbackEntry;
import com.ai.addx.model.request.LiveResolutionEntry;
import com.ai.addx.model.request.LiveUploadEntry;
import com.ai.addx.model.request.LocationEntry;
import com.ai.addx.model.request.MegerPushEntry;
import com.ai.addx.model.request.NickNameEntry;
import com.ai.addx.model.request.NodeUrlEntry;
import com.ai.addx.model.request.NotDisturbEntry;
import com.ai.addx.model.request.PackagePushSwitchEntry;
import com.ai.addx.model.request.PaymentDescEntry;
import com.ai.addx.model.request.PersonDetectEntry;
import com.ai.addx.model.request.PlayLocalVideoEntry;
import com.ai.addx.model.request.PreLocationEntity;
import com.ai.addx.model.request.PushSwitchEntry;
import com.ai.addx.model.request.QrCodeEntry;
import com.ai.addx.model.request.RebindLocationEntry;
import com.ai.addx.model.request.RegisterEntry;
import com.ai.addx.model.request.ReporLiveCommonEntry;
import com.ai.addx.model.request.ReporLiveInterruptEntry;
import com.ai.addx.model.request.ReporLiveP2pConnectEntry;
import com.ai.addx.model.request.ReportGetWebRtcTicketEntry;
import com.ai.addx.model.request.ReportP2PInfoEntry;
import com.ai.addx.model.request.ReportP2PLiveEndEntry;
import com.ai.addx.model.request.ReportP2PLiveFailEntry;
import com.ai.addx.model.request.ReportP2PLiveSuccessEntry;
import com.ai.addx.model.request.ReportP2PStartEntry;
import com.ai.addx.model.request.ReportPushEntry;
import com.ai.addx.model.request.ReportWebSocketFailEntry;
import com.ai.addx.model.request.ReportWebSocketSuccessEntry;
import com.ai.addx.model.request.ResetPasswordEntry;
import com.ai.addx.model.request.ResolutionEntry;
import com.ai.addx.model.request.RockerPositionEntry;
import com.ai.addx.model.request.SDCardEntry;
import com.ai.addx.model.request.SNEntry;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.request.SerialNumberEntry;
import com.ai.addx.model.request.ServerNodeEntry;
import com.ai.addx.model.request.SetMarkEntry;
import com.ai.addx.model.request.SetReadStatueEntry;
import com.ai.addx.model.request.ShareIdEntry;
import com.ai.addx.model.request.SingleConfigUpdateEntry;
import com.ai.addx.model.request.SwitchAiEventEntry;
import com.ai.addx.model.request.TokenEntry;
import com.ai.addx.model.request.TraceIdEntry;
import com.ai.addx.model.request.UpdateCarLabelEntry;
import com.ai.addx.model.request.UpdateCarMarkEntry;
import com.ai.addx.model.request.UpdateCarPushedEntry;
import com.ai.addx.model.request.UpdateLocationEntry;
import com.ai.addx.model.request.UpdateNotifyLabelEntry;
import com.ai.addx.model.request.UpdatePasswordEntry;
import com.ai.addx.model.request.UpdateVoiceReiceverEntry;
import com.ai.addx.model.request.UserSnEntry;
import com.ai.addx.model.request.VerificationCodeEntry;
import com.ai.addx.model.request.VerifyEntry;
import com.ai.addx.model.request.VipProductListEntry;
import com.ai.addx.model.request.VoiceTalkEntry;
import com.ai.addx.model.request.WakeUpEntry;
import com.ai.addx.model.request.WebRTCTicketEntry;
import com.ai.addx.model.request.ZoneAddEntry;
import com.ai.addx.model.request.ZoneDeleteEntry;
import com.ai.addx.model.request.ZoneGetEntry;
import com.ai.addx.model.request.ZoneUpdateEntry;
import com.ai.addx.model.response.AccountLinkedResponse;
import com.ai.addx.model.response.AddLocationResponse;
import com.ai.addx.model.response.AiBirdResponse;
import com.ai.addx.model.response.AiBirdSearchResponse;
import com.ai.addx.model.response.AiBirdSimilarResponse;
import com.ai.addx.model.response.AiEventResponse;
import com.ai.addx.model.response.AliPayResponse;
import com.ai.addx.model.response.AllDeviceResponse;
import com.ai.addx.model.response.AllFirewareResponse;
import com.ai.addx.model.response.AllLocationResponse;
import com.ai.addx.model.response.AllSharedRequestResponse;
import com.ai.addx.model.response.ApDeviceListResponse;
import com.ai.addx.model.response.AppTransferResponse;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.BindCableResponse;
import com.ai.addx.model.response.CarMarkLabelResponse;
import com.ai.addx.model.response.ChangeLiveResolutionResponse;
import com.ai.addx.model.response.ChangePasswordResponse;
import com.ai.addx.model.response.CheckBindResponse;
import com.ai.addx.model.response.CountryListResponse;
import com.ai.addx.model.response.DataBaseResponse;
import com.ai.addx.model.response.DeleteLocationResponse;
import com.ai.addx.model.response.DeviceBindInitResponse;
import com.ai.addx.model.response.DeviceThumbImageResponse;
import com.ai.addx.model.response.DoorbellConfigResponse;
import com.ai.addx.model.response.DynimicResponse;
import com.ai.addx.model.response.FilterResponse;
import com.ai.addx.model.response.FilterTagListResponse;
import com.ai.addx.model.response.FindIconResponse;
import com.ai.addx.model.response.GetBindDeviceIdResponse;
import com.ai.addx.model.response.GetLastAppResponse;
import com.ai.addx.model.response.GetOtaStatueResponse;
import com.ai.addx.model.response.GetShareTokenResponse;
import com.ai.addx.model.response.GetSingleDeviceResponse;
import com.ai.addx.model.response.GoogleOrderResponse;
import com.ai.addx.model.response.HandlerShareRequestResponse;
import com.ai.addx.model.response.LibraryFeedbackResponse;
import com.ai.addx.model.response.LibraryStatusResponse;
import com.ai.addx.model.response.LiveResponse;
import com.ai.addx.model.response.LoginResponse;
import com.ai.addx.model.response.MergePushResponse;
import com.ai.addx.model.response.NodeUrlResponse;
import com.ai.addx.model.response.NotDisturbResponse;
import com.ai.addx.model.response.NotifyLabelResponse;
import com.ai.addx.model.response.OtaCheckResponse;
import com.ai.addx.model.response.PayResultResponse;
import com.ai.addx.model.response.PersonDetectionResponse;
import com.ai.addx.model.response.PlayLocalVideoResponse;
import com.ai.addx.model.response.PreLocationResponse;
import com.ai.addx.model.response.ProductDescReponse;
import com.ai.addx.model.response.ProductListResponse;
import com.ai.addx.model.response.RecordResponse;
import com.ai.addx.model.response.RegisterResponse;
import com.ai.addx.model.response.SdcardPlaybackResponse;
import com.ai.addx.model.response.ServerNodeResponse;
import com.ai.addx.model.response.SettingOptionsResponse;
import com.ai.addx.model.response.SimpleImageResponse;
import com.ai.addx.model.response.SingleLibraryResponse;
import com.ai.addx.model.response.SupportAlexaDevicesResponse;
import com.ai.addx.model.response.SwitchEnCodeResponse;
import com.ai.addx.model.response.SwitchWifiResponse;
import com.ai.addx.model.response.TierListResponseV2;
import com.ai.addx.model.response.UserAllAZResponse;
import com.ai.addx.model.response.UserConfigResponse;
import com.ai.addx.model.response.UserInfoResponse;
import com.ai.addx.model.response.VoiceReiceverResponse;
import com.ai.addx.model.response.VoiceTalkResponse;
import com.ai.addx.model.response.WebRTCTicketResponse;
import com.ai.addx.model.response.ZenDeskResponse;
import com.ai.addx.model.response.ZendeskChatResponse;
import com.ai.addx.model.response.ZendeskRequestIdResponse;
import com.ai.addx.model.response.ZoneAddResponse;
import com.ai.addx.model.response.ZoneDeleteResponse;
import com.ai.addx.model.response.ZoneGetResponse;
import com.ai.addx.model.response.ZoneUpdateResponse;
import com.ai.addx.model.response.cloudsave.PaymentResponse;
import com.ai.addx.model.response.cloudsave.UserVipResponse;
import com.ai.addxnet.fastjson.FastJsonConverterFactory;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Implementing Api lets callers hold this object wherever the interface is expected and still get
 * the shared fields added. The real Retrofit proxy is mAPI, created from Api.class, so the HTTP
 * annotations that count are the ones on the interface, not any repeated on the overrides here.
 */
public class ApiClient implements Api {

    private static final String TAG = "ApiClient";
    /**
     * Rebuilt by each initClient call. Both Retrofit proxies keep the client that was current when
     * they were built, so a new client only takes effect once setRetrofitApi runs again, as init
     * and updateAPiHost do.
     */
    private OkHttpClient sOkHttpClient;
    /**
     * volatile so that the double-checked lock in getInstance never lets another thread see the
     * reference before the constructed object is visible.
     */
    private static volatile ApiClient instance;

    /**
     * Rx-adapted proxy that every request method here delegates to. It stays null until init or
     * updateAPiHost calls setRetrofitApi, so any request made before then throws
     * NullPointerException.
     */
    private Api mAPI;
    /**
     * Public proxy over the same client and base URL as mAPI but built without the RxJava adapter.
     * It is always rebuilt together with mAPI.
     */
    public ApiDirect mDirectAPI;

    private Context mContext;
    /**
     * Read only by initClient, so its value matters when a client is built and not afterwards.
     */
    private boolean mIsShowLog;
    /**
     * Host the proxies were last built against, unless setmBaseUrl or reset has changed it since
     * without a rebuild.
     */
    private String mBaseUrl;
    private String mBuildEnv;
    /**
     * mLanguage and mCountryNo are copied onto every wrapped entry and into reportLocalEvent maps,
     * so changing them affects the next request without any rebuild.
     */
    private String mLanguage;
    private String mCountryNo;

    /**
     * These package values are read once in init, and only copyParams sets them otherwise.
     * initAppBeanData stamps them on every request's AppBean.
     */
    private String mBundle;
    private String mAppName;
    private int mVersionCode;
    private String mVersionName;
    /**
     * Sent on every AppBean. One particular tenant value also forces the AppBean api version to v1
     * in initAppBeanData.
     */
    private String mTenantId;
    private int mChannelId;
    /**
     * Static, so every ApiClient instance and the interceptor share one session token. The
     * interceptor reads it on each request, so setmToken, reset and logoutWhenError take effect on
     * the next call without rebuilding the client.
     */
    private static String mToken;

    /**
     * Only assigned when mIsShowLog is true, and replaced by each initClient call.
     */
    private MyHttpLoggingInterceptor mLoggingInterceptor;

    /**
     * Private so that getInstance is the only way to create an instance. The object cannot make
     * requests until init runs.
     */
    private ApiClient() {
    }

    /**
     * Must run once before any request. It stores the configuration and reads package metadata,
     * then builds the client before the proxies, because setRetrofitApi captures sOkHttpClient and
     * would otherwise capture null. baseUrl must be a valid http or https URL ending in a slash,
     * or Retrofit's builder throws IllegalArgumentException. A null or empty token is accepted:
     * requests then go out without Authorization until setmToken supplies one.
     */
    public void init(Context context, String language, String countryNo, String baseUrl, String buildEnv, int channelId,String tenantId,String token) {
        mContext = context;
        // True only for debuggable builds, so initClient installs the BODY-level logging
        // interceptor only there.
        mIsShowLog = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        mBaseUrl = baseUrl;
        mBuildEnv = buildEnv;
        mLanguage = language;
        mCountryNo = countryNo;
        // Because mToken is static, this also replaces the token seen through any other reference
        // to this class.
        mToken = token;
        mBundle = PackageUtils.getAppPackageName(mContext);
        mAppName = PackageUtils.getAppName(mContext);
        mVersionCode = PackageUtils.getAppVersionCode(mContext);
        mVersionName = PackageUtils.getAppVersionName(mContext);
        mTenantId = tenantId;
        mChannelId = channelId;

        // Uses 30 seconds each for connect, read and write. updateAPiHost rebuilds with the same
        // value.
        initClient(30);
        // Builds both mAPI and mDirectAPI against the URL just stored.
        setRetrofitApi(mBaseUrl);
    }

    /**
     * Clears the session and locale fields but leaves sOkHttpClient, mAPI and mDirectAPI as they
     * were built, so requests keep going to the old host. Only the token change is felt at once,
     * because the interceptor reads mToken per request. Until init runs again, later requests
     * carry empty language and country strings from wrapBaseEntry, and their AppBean has channel 0
     * and an empty tenant. The package name, app name, version and log flag are kept.
     */
    public void reset(){
        mLanguage = "";
        mCountryNo = "";
        mBaseUrl = "";
        mBuildEnv = "";
        mTenantId = "";
        mChannelId = 0;
        mToken ="";
    }

    public String getmCountryNo() {
        return mCountryNo;
    }

    /**
     * No rebuild is needed, because the auth interceptor reads mToken on each request. A null or
     * empty token makes requests go out without Authorization and skips the result-code check in
     * reportCountlyInfo.
     */
    public  void  setmToken(String token){
        mToken = token;
    }

    /**
     * Copies context, log flag, base URL, locale and package fields from this client onto other.
     * Tenant id, channel id, build env and the built client and proxies are not copied, so other
     * keeps its own. The token needs no copying because it is static. A null other is ignored.
     */
    public  void copyParams(ApiClient other){
        if (other != null) {
            other.mContext = this.mContext;
            other.mIsShowLog = this.mIsShowLog;
            other.mBaseUrl = this.mBaseUrl;
            other.mLanguage = this.mLanguage;
            other.mCountryNo = this.mCountryNo;
            other.mBundle = this.mBundle;
            other.mAppName = this.mAppName;
            other.mVersionCode = this.mVersionCode;
            other.mVersionName = this.mVersionName;
        }
    }

    /**
     * Points requests at a new host. The client is rebuilt outside the lock. Then, under the class
     * lock, the base URL is stored and both proxies are rebuilt over that client. Observables
     * already obtained from the old mAPI still use the old host and client. The same URL rules as
     * init apply, so a URL without a trailing slash throws.
     */
    public void updateAPiHost(String baseUrl) {
        // Rebuilding here also applies the current mIsShowLog and replaces the logging
        // interceptor.
        initClient(30);
        synchronized (ApiClient.class) {
            this.mBaseUrl = baseUrl;
            setRetrofitApi(this.mBaseUrl);
        }
    }

    /**
     * Only records the value. The proxies keep their old host until updateAPiHost or init rebuilds
     * them, so getmBaseUrl can report a host that requests are not using yet.
     */
    public void setmBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public String getmBaseUrl() {
        return mBaseUrl;
    }

    public Context getmContext(){
        return mContext;
    }

    /**
     * Any other code passes through unchanged, for example "en" stays "en". The two checks are
     * independent, and neither rewrite produces the other's input, so at most one applies. A null
     * language throws NullPointerException at the first equals. The stored value reaches requests
     * through wrapBaseEntry and reportLocalEvent.
     */
    public void setmLanguage(String language) {
        // iw -> he, tw -> zh-Hant
        if (language.equals("iw")){
            language="he";
        }
        if (language.equals("tw")){
            language="zh-Hant";
        }
        mLanguage = language;
    }

    public void setmCountryNo(String countryNo) {
        mCountryNo = countryNo;
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
     * second check inside the lock stops two threads that both saw null from creating two
     * instances. The instance returned is unconfigured until init has run.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a fresh OkHttpClient with the same timeout in seconds for connect, read and write,
     * then adds interceptors in order: logging first, only when mIsShowLog is set, then
     * authorization. OkHttp runs application interceptors in the order they were added, so the
     * logger wraps the auth interceptor and sees each request before the Authorization header is
     * added. The new client replaces sOkHttpClient but reaches the proxies only when
     * setRetrofitApi runs.
     */
    private void initClient(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);

        // mIsShowLog is false until init sets it, so a client built by updateAPiHost before init
        // has no logger.
        if (mIsShowLog) {
            mLoggingInterceptor = new MyHttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(MyHttpLoggingInterceptor.Level.BODY);

            builder.addInterceptor(mLoggingInterceptor);
        }

        // Adds the Authorization token to each request when one is set
        builder.addInterceptor(new Interceptor() {
            // Runs on whichever thread executes the call. For toSubscribe callers that is an io
            // scheduler thread, so anything it triggers, including logoutWhenError, runs off the
            // main thread.
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();

                HttpUrl url = oldRequest.url();

                // Logs at error level on every request whether a token is present, and logs again
                // with the URL when the token is missing.
                LogUtils.e(TAG,"token is null:"+TextUtils.isEmpty(mToken));
                // Tokenless requests go out unchanged and skip reportCountlyInfo, so their result
                // codes never trigger logoutWhenError.
                if (TextUtils.isEmpty(mToken)) {
                    LogUtils.e(TAG,"request "+url+" without token");
                    return chain.proceed(oldRequest);
                }


                // The token is read once into a local so the header gets one consistent value even
                // if another thread clears mToken during the request.
                String sessionId = mToken;
                String method = oldRequest.method();
                // header() replaces any existing Authorization or Content-Type header instead of
                // adding a second one. The token is sent as it is, with no scheme prefix.
                // method(method, body) keeps the original verb and body, so only the headers
                // change.
                Request newRequest = oldRequest.newBuilder()
                        .header("Authorization", sessionId)
                        .header("Content-Type", "application/json")
                        .method(method, oldRequest.body())
                        .build();

                // An IOException from the network propagates to the caller from here, and
                // reportCountlyInfo is then skipped.
                Response response = chain.proceed(newRequest);

                // Inspects the body before returning the response. Any exception inside is caught
                // there, so the response handed on to Retrofit is the same object whether or not
                // the inspection succeeded.
                reportCountlyInfo(newRequest.url().toString(), response);

                return response;
            }
        });

        // Replaces the previous client. Calls already in flight keep the client they started with.
        sOkHttpClient = builder.build();
    }

    /**
     * Peeks at the JSON body for an integer result and turns session-ending codes into
     * logoutWhenError calls. Zero or positive results are only logged at debug level. Negative
     * codes are also logged at error level. Only the four codes in the switch cause a logout; any
     * other negative code is just logged.
     */
    private void reportCountlyInfo(String url, Response response) {
        try {
            // request(Long.MAX_VALUE) makes OkHttp buffer the whole body in memory. Reading from a
            // clone of that buffer leaves the original bytes unread, so Retrofit's converter can
            // still consume the body afterwards. Reading the source directly would leave the
            // converter an empty stream.
            BufferedSource source = response.body().source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            String json = buffer.clone().readString(StandardCharsets.UTF_8);

            // A body that is not a JSON object, or an empty body that parses to null, throws on
            // the next line and ends in the catch, leaving the response untouched. A null response
            // body ends the same way one line earlier.
            JSONObject object=  JSON.parseObject(json);
            // A missing result unboxes null and throws NullPointerException, and a non-Integer
            // value throws ClassCastException. Both are caught below, so no logout happens for
            // them.
            int result = (Integer) object.get("result");
            LogUtils.d(TAG,json);
            if (result<0){
                LogUtils.e(TAG,json);
                // Worked mapping: a body {"result":-1023} leads to logoutWhenError(-1). -1025 and
                // -1022 both pass 0, and -1024 passes -2. Because logoutWhenError returns early
                // once the token is empty, a burst of such responses produces only one broadcast.
                switch (result){
                    case -1025:
                        LogUtils.d("HttpSubscriber","TOKEN_MISSING");
                        logoutWhenError(0);
                        break;
                    case -1022:
                        LogUtils.d("HttpSubscriber","NOT_LOGGED_IN");
                        logoutWhenError(0);
                        break;
                    case -1023:
                        LogUtils.d("HttpSubscriber","LOG_IN_EXPIRED");
                        logoutWhenError(-1);
                        break;
                    case -1024:
                        LogUtils.d("HttpSubscriber","ACCOUNT_GET_KICKED");
                        logoutWhenError(-2);
                        break;
                    default:
                        break;
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Synchronized and guarded by the empty-token check, so when several concurrent responses
     * report a dead session only the first clears the token and broadcasts, and the rest return at
     * once. Clearing before broadcasting also makes every later request go out without
     * Authorization. The action is the app's package name plus a fixed suffix. alarm travels as an
     * int extra and is 0, -1 or -2 when it comes from reportCountlyInfo, but public callers may
     * pass any value.
     */
    public synchronized void logoutWhenError(int alarm) {
        if (TextUtils.isEmpty(mToken)) {
            return;
        }

        mToken = "";
        Intent intent = new Intent(mContext.getPackageName() + ".action.global.SDK_USER_LOGIN_EXPIRED");
        intent.putExtra("EXTRA_NOTIFICATION_DO_ALARM", alarm);
        // setPackage limits delivery to receivers inside this app's own package, so other apps
        // cannot receive the broadcast.
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    /**
     * Builds the Rx proxy. RxJavaCallAdapterFactory lets Api methods return Observables, and
     * FastJson converts bodies both ways. Each Observable is cold: no HTTP call happens until
     * subscription, and each subscription makes a new call. The proxy uses whatever sOkHttpClient
     * holds now, so initClient must run first. mDirectAPI is rebuilt in the same step, so the two
     * proxies are always built on the same host and client.
     */
    private void setRetrofitApi(String baseUrl) {
        mAPI = new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(sOkHttpClient)
                .build()
                .create(Api.class);

        setRetrofiApiDirect(baseUrl);
    }

    /**
     * Same base URL, converter and client as mAPI, but with no call adapter added, so ApiDirect
     * methods only have Retrofit's built-in return types such as Call. Its requests still pass
     * through the auth and logging interceptors.
     */
    private void setRetrofiApiDirect(String baseUrl) {
        mDirectAPI = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(sOkHttpClient)
                .build()
                .create(ApiDirect.class);
    }

    /**
     * Runs the request on an io thread and delivers onNext, onError and onCompleted on the Android
     * main thread, so subscribers may update views directly. unsubscribeOn moves cancellation of
     * the HTTP call to io as well. The returned Subscription lets callers cancel. Methods declared
     * void drop it, but the subscriber they were given is itself a Subscription and can still be
     * unsubscribed.
     */
    private Subscription toSubscribe(Observable o, Subscriber s) {
        return o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(s);
    }

    /************************
     *
     * 以下是正式逻辑接口请求
     *
     *************************/


    public void wrapBaseEntry(BaseEntry baseEntry) {
        // Mutates the entry in place: language and country are overwritten with this client's
        // current values, discarding any the caller set, and the entry's AppBean is filled by
        // initAppBeanData. Running it twice on one entry writes the same values again, which
        // several paths below do. A null entry is ignored, but a non-null entry whose getApp()
        // yields null fails inside initAppBeanData.
        if (baseEntry == null) {
            return;
        }
        baseEntry.setLanguage(mLanguage);
        baseEntry.setCountryNo(mCountryNo);
        initAppBeanData(baseEntry.getApp());
    }

    /**
     * Fills the given bean in place and returns the same object. Every field is overwritten on
     * each call except apiVersion, which is set to v1 only for one tenant id and otherwise left as
     * the bean had it. appType is always Android. appBean must be non-null, because it is
     * dereferenced without a check.
     */
    public AppBean initAppBeanData(AppBean appBean) {
        if ("vicoo".equals(mTenantId)) {
            appBean.setApiVersion("v1");
        }

        appBean.setBundle(mBundle);
        appBean.setAppName(mAppName);
        appBean.setVersion(mVersionCode);
        appBean.setVersionName(mVersionName);
        appBean.setAppType("Android");
        appBean.setChannelId(mChannelId);
        appBean.setTenantId(mTenantId);
        return appBean;
    }



    /**
     * Returns a fresh BaseEntry that already carries the shared fields, for endpoints whose
     * request needs nothing else.
     */
    private BaseEntry createBaseEntry() {
        BaseEntry baseEntry = new BaseEntry();
        wrapBaseEntry(baseEntry);
        return baseEntry;
    }

    /**
     * Subscriber variants like this one build or wrap the entry, get the Observable from mAPI and
     * subscribe through toSubscribe, so results arrive on the main thread. This one builds its
     * SerialNoEntry from the serial number. It sends the same request as the listFirware override
     * further down.
     */
    public void listFireware(BaseSubscriber<AllFirewareResponse> subscriber, String serialNo) {
        SerialNoEntry entry = new SerialNoEntry(serialNo);
        wrapBaseEntry(entry);
        Observable<AllFirewareResponse> observable = mAPI.listFirware(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * The caller's entry is mutated, so after this returns its language and country fields hold
     * this client's values, not the ones the caller set.
     */
    public void startDevOta(DevOtaEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.startDevOta(entry);
        toSubscribe(observable, subscriber);
    }

    public void uploadPoints(DevAiPointsEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.uploadPoints(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Returns the Observable without subscribing. The caller chooses the threads, and nothing is
     * sent until it subscribes.
     */
    @Override
    public Observable<LiveResponse> getAiUrl(DevUrlEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getAiUrl(entry);
    }

    /**
     * Helper for the last group of overrides. It wraps the entry and then returns mAPI, so
     * api(data).x(data) sends data with the shared fields filled in. Wrapping happens before the
     * Retrofit method is called with the same object.
     */
    private Api api(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI;
    }

    @Override
    public Observable<BaseResponse> stopAi(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return null;
    }

    public void uploadPoint(DevAiPointEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        Observable<BaseResponse> observable = mAPI.uploadPoint(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Goes straight to mAPI.stopAi rather than through this class's stopAi(BaseEntry) override,
     * and takes the narrower DevUrlEntry.
     */
    public void stopAi(DevUrlEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.stopAi(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * If a token is already set, the interceptor adds it to the login request too. With none set,
     * the request goes out bare and its result code is not inspected.
     */
    public void login(AccountEntry accountEntry, BaseSubscriber<LoginResponse> subscriber) {
        wrapBaseEntry(accountEntry);
        Observable<LoginResponse> observable = mAPI.login(accountEntry);
        toSubscribe(observable, subscriber);
    }

    public void register(RegisterEntry registerEntry, BaseSubscriber<RegisterResponse> subscriber) {
        wrapBaseEntry(registerEntry);
        Observable<RegisterResponse> observable = mAPI.register(registerEntry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Uses a fresh BaseEntry, so the request carries only the shared fields.
     */
    public void listLocation(BaseSubscriber<AllLocationResponse> subscriber) {
        BaseEntry baseEntry = new BaseEntry();
        wrapBaseEntry(baseEntry);
        Observable<AllLocationResponse> observable = mAPI.listLocation(baseEntry);
        toSubscribe(observable, subscriber);
    }

    public void addLocation(LocationEntry locationEntry, BaseSubscriber<AddLocationResponse> subscriber) {
        wrapBaseEntry(locationEntry);
        Observable<AddLocationResponse> observable = mAPI.addLocation(locationEntry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Takes a CheckBindEntry, while the bindCheck override accepts any BaseEntry. Both reach the
     * same Api method.
     */
    public void bindCheck(CheckBindEntry checkBindEntry, BaseSubscriber<CheckBindResponse> subscriber) {
        wrapBaseEntry(checkBindEntry);
        Observable<CheckBindResponse> observable = mAPI.bindCheck(checkBindEntry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Takes an HttpSubscriber rather than a BaseSubscriber. toSubscribe accepts any Subscriber, so
     * scheduling is the same.
     */
    public void getDeviceWebRTCTicket(WebRTCTicketEntry entry, HttpSubscriber<WebRTCTicketResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        Observable<WebRTCTicketResponse> observable = mAPI.deviceWebRTCTicket(entry);
        toSubscribe(observable, httpSubscriber);
    }

    /**
     * Same request as the startLive override, returned unsubscribed so the caller can compose it
     * with its own operators and schedulers.
     */
    public Observable<LiveResponse> getStartLiveObservable(LiveResolutionEntry liveResolutionEntry) {
        wrapBaseEntry(liveResolutionEntry);
        return mAPI.startLive(liveResolutionEntry);
    }

    /**
     * 报警通知
     */
    public void doAlarm(String serialNo, BaseSubscriber<BaseResponse> subscriber) {
        // The SerialNoEntry is built here, so callers pass only the serial number. The entry is
        // created fresh on each call.
        SerialNoEntry entry = new SerialNoEntry(serialNo);
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.doAlarm(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * The library and record queries below take entries built by the caller. wrapBaseEntry adds
     * only language, country and app data, so the filter and date fields the caller set are sent
     * as they are.
     */
    public void getLibraryStatus(FilterEntry filterEntry, BaseSubscriber<LibraryStatusResponse> subscriber) {
        wrapBaseEntry(filterEntry);
        Observable<LibraryStatusResponse> observable = mAPI.getLibraryStatus(filterEntry);
        toSubscribe(observable, subscriber);
    }

    public void getRecordByDate(GetRecordByDateEntry getRecordByDateEntry, BaseSubscriber<RecordResponse> subscriber) {
        wrapBaseEntry(getRecordByDateEntry);
        Observable<RecordResponse> observable = mAPI.getRecordByDate(getRecordByDateEntry);
        toSubscribe(observable, subscriber);
    }

    public void getRecordByFilter(FilterEntry filterEntry, BaseSubscriber<FilterResponse> subscriber) {
        wrapBaseEntry(filterEntry);
        Observable<FilterResponse> observable = mAPI.getRecordByFilter(filterEntry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Read and mark status updates both return a plain BaseResponse. Any result body passes
     * through the same result-code check in the interceptor.
     */
    public void setReadStatue(SetReadStatueEntry readStatueEntry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(readStatueEntry);
        Observable<BaseResponse> observable = mAPI.setReadStatue(readStatueEntry);
        toSubscribe(observable, subscriber);
    }

    public void setMarkStatue(SetMarkEntry setMarkEntry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(setMarkEntry);
        Observable<BaseResponse> observable = mAPI.setMarkStatue(setMarkEntry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Routes the single contact string by MatchUtils.checkPhoneNumber: a value that passes the
     * phone check goes into phone, and anything else, such as an email address, goes into email.
     * Exactly one of the two is set. Wrapping before setting the contact is fine, because
     * wrapBaseEntry touches neither field.
     */
    public void sendRegisterVerificationCode(String phoneNum, BaseSubscriber<BaseResponse> subscriber) {
        VerificationCodeEntry entry = new VerificationCodeEntry();
        wrapBaseEntry(entry);
        if (MatchUtils.checkPhoneNumber(phoneNum)) {
            entry.phone = phoneNum;
        } else {
            entry.setEmail(phoneNum);
        }
        Observable<BaseResponse> observable = mAPI.sendRegisterVerificationCode(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Returns the Subscription so the caller can cancel a pending check. The void variants around
     * it return nothing.
     */
    public Subscription checkVCode(CheckVCodeEntry checkVCodeEntry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(checkVCodeEntry);
        Observable<BaseResponse> observable = mAPI.checkVCode(checkVCodeEntry);
        return toSubscribe(observable, subscriber);
    }

    public Subscription sendForgotVerificationCode(VerificationCodeEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.sendForgotVerificationCode(entry);
        return toSubscribe(observable, subscriber);
    }

    /**
     * Builds a fresh SerialNoEntry from the serial number, like doAlarm above.
     */
    public void unbindDevice(String serialNo, BaseSubscriber<BaseResponse> subscriber) {
        SerialNoEntry entry = new SerialNoEntry(serialNo);
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.unbindDevice(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Sends through mAPI.updateDeviceName, not mAPI.setDeviceName. Both Api methods exist and are
     * overridden separately below.
     */
    public void setDeviceName(DeviceNameEntry deviceNameEntry, BaseSubscriber<BaseResponse> baseSubscriber) {
        wrapBaseEntry(deviceNameEntry);
        Observable<BaseResponse> observable = mAPI.updateDeviceName(deviceNameEntry);
        toSubscribe(observable, baseSubscriber);
    }

    /**
     * The Api overrides from here on share one pattern: wrap the entry in place, then return
     * mAPI's cold Observable without subscribing. RxJavaCallAdapterFactory.create() executes the
     * call synchronously on the subscribing thread, so callers must add their own subscribeOn, or
     * Android's main-thread network check fails. The body is serialized only when the call runs,
     * so changes made to the entry after this returns but before subscribing are still sent.
     */
    @Override
    public Observable<AllFirewareResponse> listFirware(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.listFirware(entry);
    }

    /**
     * Same request as the subscriber startDevOta above. Here the caller owns threading and
     * cancellation.
     */
    @Override
    public Observable<BaseResponse> startDevOta(DevOtaEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.startDevOta(entry);
    }

    @Override
    public Observable<BaseResponse> uploadPoints(DevAiPointsEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.uploadPoints(entry);
    }

    @Override
    public Observable<BaseResponse> uploadPoint(DevAiPointEntry entry) {
        return null;
    }

    /**
     * Same request as the subscriber login above, but without scheduling. The token from the
     * response is not stored here.
     */
    @Override
    public Observable<LoginResponse> login(AccountEntry accountEntry) {
        wrapBaseEntry(accountEntry);
        return mAPI.login(accountEntry);
    }

    @Override
    public Observable<RegisterResponse> register(RegisterEntry registerEntry) {
        wrapBaseEntry(registerEntry);
        return mAPI.register(registerEntry);
    }

    @Override
    public Observable<AllLocationResponse> listLocation(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.listLocation(baseEntry);
    }

    /**
     * deviceBindInit has no subscriber overload in this class, so callers subscribe to this
     * Observable themselves.
     */
    @Override
    public Observable<DeviceBindInitResponse> deviceBindInit(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.deviceBindInit(baseEntry);
    }

    @Override
    public Observable<AddLocationResponse> addLocation(LocationEntry locationEntry) {
        wrapBaseEntry(locationEntry);
        return mAPI.addLocation(locationEntry);
    }

    /**
     * Accepts any BaseEntry. The subscriber variant narrows this to CheckBindEntry.
     */
    @Override
    public Observable<CheckBindResponse> bindCheck(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.bindCheck(baseEntry);
    }

    /**
     * Listing devices also has no subscriber overload here. A BaseEntry carrying only the shared
     * fields is enough for it.
     */
    @Override
    public Observable<AllDeviceResponse> listDevice(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.listDevice(baseEntry);
    }

    @Override
    public Observable<WebRTCTicketResponse> deviceWebRTCTicket(WebRTCTicketEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.deviceWebRTCTicket(entry);
    }

    /**
     * getStartLiveObservable above sends the identical request. Both wrap the same entry type.
     */
    @Override
    public Observable<LiveResponse> startLive(LiveResolutionEntry liveResolutionEntry) {
        wrapBaseEntry(liveResolutionEntry);
        return mAPI.startLive(liveResolutionEntry);
    }

    /**
     * Takes a plain SerialNoEntry instead of the LiveResolutionEntry that startLive uses.
     */
    @Override
    public Observable<LiveResponse> oldStartLive(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.oldStartLive(entry);
    }

    @Override
    public Observable<BaseResponse> stopLive(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.stopLive(serialNoEntry);
    }

    @Override
    public Observable<BaseResponse> doAlarm(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.doAlarm(serialNoEntry);
    }

    /**
     * The token in TokenEntry is sent in the body. It is separate from mToken, which the
     * interceptor sends as Authorization.
     */
    @Override
    public Observable<BaseResponse> setPushToken(TokenEntry tokenEntry) {
        wrapBaseEntry(tokenEntry);
        return mAPI.setPushToken(tokenEntry);
    }

    @Override
    public Observable<LibraryStatusResponse> getLibraryStatus(FilterEntry filterEntry) {
        wrapBaseEntry(filterEntry);
        return mAPI.getLibraryStatus(filterEntry);
    }

    @Override
    public Observable<RecordResponse> getRecordByDate(GetRecordByDateEntry getRecordByDateEntry) {
        wrapBaseEntry(getRecordByDateEntry);
        return mAPI.getRecordByDate(getRecordByDateEntry);
    }

    @Override
    public Observable<FilterResponse> getRecordByFilter(FilterEntry filterEntry) {
        wrapBaseEntry(filterEntry);
        return mAPI.getRecordByFilter(filterEntry);
    }

    @Override
    public Observable<FilterResponse> getEventRecordByFilter(FilterEntry filterEntry) {
        return mAPI.getEventRecordByFilter(filterEntry);
    }

    @Override
    public Observable<BaseResponse> setReadStatue(SetReadStatueEntry readStatueEntry) {
        wrapBaseEntry(readStatueEntry);
        return mAPI.setReadStatue(readStatueEntry);
    }

    @Override
    public Observable<BaseResponse> setMarkStatue(SetMarkEntry setMarkEntry) {
        wrapBaseEntry(setMarkEntry);
        return mAPI.setMarkStatue(setMarkEntry);
    }

    /**
     * 发送注册,验证码
     */
    @Override
    public Observable<BaseResponse> sendRegisterVerificationCode(VerificationCodeEntry verificationCodeEntry) {
        // Unlike the subscriber overload above, this one does not choose between phone and email:
        // the caller must have set one on the entry already.
        wrapBaseEntry(verificationCodeEntry);
        return mAPI.sendRegisterVerificationCode(verificationCodeEntry);
    }

    @Override
    public Observable<BaseResponse> checkVCode(CheckVCodeEntry checkVCodeEntry) {
        wrapBaseEntry(checkVCodeEntry);
        return mAPI.checkVCode(checkVCodeEntry);
    }

    @Override
    public Observable<BaseResponse> sendForgotVerificationCode(VerificationCodeEntry verificationCodeEntry) {
        wrapBaseEntry(verificationCodeEntry);
        return mAPI.sendForgotVerificationCode(verificationCodeEntry);
    }

    @Override
    public Observable<BaseResponse> unbindDevice(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.unbindDevice(serialNoEntry);
    }

    /**
     * setDeviceName and updateDeviceName below take the same DeviceNameEntry but call different
     * Api methods.
     */
    @Override
    public Observable<BaseResponse> setDeviceName(DeviceNameEntry deviceNameEntry) {
        wrapBaseEntry(deviceNameEntry);
        return mAPI.setDeviceName(deviceNameEntry);
    }

    @Override
    public Observable<BaseResponse> updateDeviceName(DeviceNameEntry deviceNameEntry) {
        wrapBaseEntry(deviceNameEntry);
        return mAPI.updateDeviceName(deviceNameEntry);
    }

    /**
     * wrapBaseEntry accepts UserConfigBean, so it is a BaseEntry subtype and gets the shared
     * fields like any request entry.
     */
    @Override
    public Observable<BaseResponse> updateUserConfig(UserConfigBean userConfigBean) {
        wrapBaseEntry(userConfigBean);
        return mAPI.updateUserConfig(userConfigBean);
    }

    @Override
    public Observable<UserConfigResponse> getUserConfig(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.getUserConfig(serialNoEntry);
    }

    @Override
    public Observable<BaseResponse> updateCooldown(CooldownEntry cooldownEntry) {
        wrapBaseEntry(cooldownEntry);
        return mAPI.updateCooldown(cooldownEntry);
    }

    /**
     * Each subscription sends exactly one request. Repeating a keep-alive means calling or
     * subscribing again.
     */
    @Override
    public Observable<BaseResponse> keepAlive(KeepAliveEntry keepAliveEntry) {
        wrapBaseEntry(keepAliveEntry);
        return mAPI.keepAlive(keepAliveEntry);
    }

    /**
     * The share and account methods that follow are plain pass-throughs. Their subscriber
     * overloads start further down with rebindLocation.
     */
    @Override
    public Observable<BaseResponse> rebindLocation(RebindLocationEntry rebindLocationEntry) {
        wrapBaseEntry(rebindLocationEntry);
        return mAPI.rebindLocation(rebindLocationEntry);
    }

    @Override
    public Observable<GetShareTokenResponse> getShareToken(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.getShareToken(serialNoEntry);
    }

    @Override
    public Observable<SharedStatueResponse> getDeviceSharedStatue(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.getDeviceSharedStatue(serialNoEntry);
    }

    @Override
    public Observable<BaseResponse> cancelShareDevice(CancelShareDeviceEntry cancelShareDeviceEntry) {
        wrapBaseEntry(cancelShareDeviceEntry);
        return mAPI.cancelShareDevice(cancelShareDeviceEntry);
    }

    @Override
    public Observable<BaseResponse> requestShare(ShareIdEntry shareIdEntry) {
        wrapBaseEntry(shareIdEntry);
        return mAPI.requestShare(shareIdEntry);
    }

    @Override
    public Observable<AllSharedRequestResponse> getAllShareRequest(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.getAllShareRequest(baseEntry);
    }

    @Override
    public Observable<HandlerShareRequestResponse> handlerShareRequest(HandlerShareRequestEntry handlerShareRequestEntry) {
        wrapBaseEntry(handlerShareRequestEntry);
        return mAPI.handlerShareRequest(handlerShareRequestEntry);
    }

    @Override
    public Observable<BaseResponse> setUserNiceName(NickNameEntry nickNameEntry) {
        wrapBaseEntry(nickNameEntry);
        return mAPI.setUserNiceName(nickNameEntry);
    }

    @Override
    public Observable<ChangePasswordResponse> updatePassword(UpdatePasswordEntry updatePasswordEntry) {
        wrapBaseEntry(updatePasswordEntry);
        return mAPI.updatePassword(updatePasswordEntry);
    }

    @Override
    public Observable<BaseResponse> resetPassword(ResetPasswordEntry resetPasswordEntry) {
        wrapBaseEntry(resetPasswordEntry);
        return mAPI.resetPassword(resetPasswordEntry);
    }

    @Override
    public Observable<SingleLibraryResponse> getLibraryByLibraryId(TraceIdEntry traceIdEntry) {
        wrapBaseEntry(traceIdEntry);
        return mAPI.getLibraryByLibraryId(traceIdEntry);
    }

    @Override
    public Observable<VoiceTalkResponse> notifyStartVoiceTalk(VoiceTalkEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.notifyStartVoiceTalk(entry);
    }

    @Override
    public Observable<BaseResponse> notifyStopVoiceTalk(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.notifyStopVoiceTalk(entry);
    }

    @Override
    public Observable<OtaCheckResponse> otaCheck(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.otaCheck(entry);
    }

    @Override
    public Observable<GetOtaStatueResponse> getOtaStatue(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getOtaStatue(entry);
    }

    @Override
    public Observable<BaseResponse> startOta(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.startOta(entry);
    }

    @Override
    public Observable<BaseResponse> ignoreOta(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.ignoreOta(entry);
    }

    @Override
    public Observable<BaseResponse> guestDeleteDevice(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.guestDeleteDevice(entry);
    }

    /**
     * Only sends the request. mToken is not cleared here, so later requests still carry it until
     * setmToken, reset or logoutWhenError empties it.
     */
    @Override
    public Observable<BaseResponse> logOut(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.logOut(entry);
    }

    /**
     * Returns DeleteRecordResponse rather than BaseResponse. The caller-built DeleteRecordEntry is
     * only wrapped.
     */
    @Override
    public Observable<DeleteRecordResponse> deleteRecord(DeleteRecordEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.deleteRecord(entry);
    }

    @Override
    public Observable<GetLastAppResponse> getLastApp(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getLastApp(entry);
    }

    @Override
    public Observable<GetBindDeviceIdResponse> getBindDeviceId(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getBindDeviceId(entry);
    }

    /**
     * The activity zone methods take separate get, add, update and delete entry types. getZone
     * further down adapts a SerialNoEntry to the get form.
     */
    @Override
    public Observable<ZoneGetResponse> getActivityZone(ZoneGetEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getActivityZone(entry);
    }

    @Override
    public Observable<ZoneAddResponse> addActivityZone(ZoneAddEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.addActivityZone(entry);
    }

    @Override
    public Observable<ZoneUpdateResponse> updateActivityZone(ZoneUpdateEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.updateActivityZone(entry);
    }

    @Override
    public Observable<ZoneDeleteResponse> deleteActivityZone(ZoneDeleteEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.deleteActivityZone(entry);
    }

    @Override
    public Observable<GetSingleDeviceResponse> getSingleDevice(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getSingleDevice(entry);
    }

    @Override
    public Observable<BaseResponse> updatePersonDetect(PersonDetectEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.updatePersonDetect(entry);
    }

    /**
     * Subscriber overloads from here on mirror the overrides above and add toSubscribe. Those
     * declared to return Subscription let the caller cancel.
     */
    public void rebindLocation(RebindLocationEntry rebindLocationEntry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(rebindLocationEntry);
        Observable<BaseResponse> observable = mAPI.rebindLocation(rebindLocationEntry);
        toSubscribe(observable, subscriber);
    }


    /**
     * Returns the Subscription, as do the other share methods below.
     */
    public Subscription getShareToken(SerialNoEntry serialNoEntry, BaseSubscriber<GetShareTokenResponse> subscriber) {
        wrapBaseEntry(serialNoEntry);
        Observable<GetShareTokenResponse> observable = mAPI.getShareToken(serialNoEntry);
        return toSubscribe(observable, subscriber);
    }

    public Subscription cancelShareDevice(CancelShareDeviceEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.cancelShareDevice(entry);
        return toSubscribe(observable, subscriber);
    }

    public Subscription getDeviceSharedStatue(SerialNoEntry entry, BaseSubscriber<SharedStatueResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<SharedStatueResponse> observable = mAPI.getDeviceSharedStatue(entry);
        return toSubscribe(observable, subscriber);
    }

    public Subscription requestShare(ShareIdEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.requestShare(entry);
        return toSubscribe(observable, subscriber);
    }

    /**
     * Builds its own BaseEntry, because listing incoming share requests needs only the shared
     * fields.
     */
    public Subscription getAllShareRequest(BaseSubscriber<AllSharedRequestResponse> subscriber) {
        BaseEntry entry = new BaseEntry();
        wrapBaseEntry(entry);
        Observable<AllSharedRequestResponse> observable = mAPI.getAllShareRequest(entry);
        return toSubscribe(observable, subscriber);
    }

    public Subscription handlerShareRequest(HandlerShareRequestEntry entry
            , BaseSubscriber<HandlerShareRequestResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<HandlerShareRequestResponse> observable = mAPI.handlerShareRequest(entry);
        return toSubscribe(observable, subscriber);
    }

    public Subscription setUserNiceName(NickNameEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.setUserNiceName(entry);
        return toSubscribe(observable, subscriber);
    }

    public Subscription updatePassword(UpdatePasswordEntry entry, BaseSubscriber<ChangePasswordResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<ChangePasswordResponse> observable = mAPI.updatePassword(entry);
        return toSubscribe(observable, subscriber);
    }

    public Subscription resetPassword(ResetPasswordEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.resetPassword(entry);
        return toSubscribe(observable, subscriber);
    }

    public void getLibraryByLibraryId(TraceIdEntry entry, BaseSubscriber<SingleLibraryResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<SingleLibraryResponse> observable = mAPI.getLibraryByLibraryId(entry);
        toSubscribe(observable, subscriber);
    }

    public void notifyStartVoiceTalk(VoiceTalkEntry entry, BaseSubscriber<VoiceTalkResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<VoiceTalkResponse> observable = mAPI.notifyStartVoiceTalk(entry);
        toSubscribe(observable, subscriber);
    }

    public void notifyStopVoiceTalk(SerialNoEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.notifyStopVoiceTalk(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Calls mAPI.otaCheck. Only the spelling of this method name differs from the otaCheck
     * override; the request is the same.
     */
    public Subscription oatCheck(SerialNoEntry entry, BaseSubscriber<OtaCheckResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<OtaCheckResponse> observable = mAPI.otaCheck(entry);
        return toSubscribe(observable, subscriber);
    }


    public Subscription getOtaStatue(SerialNoEntry entry, BaseSubscriber<GetOtaStatueResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<GetOtaStatueResponse> observable = mAPI.getOtaStatue(entry);
        return toSubscribe(observable, subscriber);
    }

    public void startOta(SerialNoEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.startOta(entry);
        toSubscribe(observable, subscriber);
    }

    public void ignoreOta(SerialNoEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.ignoreOta(entry);
        toSubscribe(observable, subscriber);
    }

    public void guestDeleteDevice(SerialNoEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.guestDeleteDevice(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Builds its own entry and returns the Observable unsubscribed, leaving the threads to the
     * caller. As with the override, the token is left set.
     */
    public Observable<BaseResponse> logOut() {
        BaseEntry entry = new BaseEntry();
        wrapBaseEntry(entry);
        return mAPI.logOut(entry);
    }

    public void deleteRecord(DeleteRecordEntry entry, BaseSubscriber<DeleteRecordResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<DeleteRecordResponse> observable = mAPI.deleteRecord(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * Builds a fresh BaseEntry like getAllShareRequest. The response arrives on the main thread.
     */
    public void getLastApp(BaseSubscriber<GetLastAppResponse> subscriber) {
        BaseEntry entry = new BaseEntry();
        wrapBaseEntry(entry);
        Observable<GetLastAppResponse> observable = mAPI.getLastApp(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * GetOperationIdEntry is accepted where the Api method takes a BaseEntry, so it is a BaseEntry
     * subtype and is wrapped like the others.
     */
    public void getBindDeviceId(GetOperationIdEntry entry, BaseSubscriber<GetBindDeviceIdResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<GetBindDeviceIdResponse> observable = mAPI.getBindDeviceId(entry);
        toSubscribe(observable, subscriber);
    }


    /**
     * The subscriber zone methods below wrap the caller's entry and subscribe. They match the zone
     * overrides above one for one.
     */
    public void getActivityZone(ZoneGetEntry entry, BaseSubscriber<ZoneGetResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<ZoneGetResponse> observable = mAPI.getActivityZone(entry);
        toSubscribe(observable, subscriber);
    }


    public void addActivityZone(ZoneAddEntry entry, BaseSubscriber<ZoneAddResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<ZoneAddResponse> observable = mAPI.addActivityZone(entry);
        toSubscribe(observable, subscriber);
    }


    public void updateActivityZone(ZoneUpdateEntry entry, BaseSubscriber<ZoneUpdateResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<ZoneUpdateResponse> observable = mAPI.updateActivityZone(entry);
        toSubscribe(observable, subscriber);
    }


    public void deleteActivityZone(ZoneDeleteEntry entry, BaseSubscriber<ZoneDeleteResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<ZoneDeleteResponse> observable = mAPI.deleteActivityZone(entry);
        toSubscribe(observable, subscriber);
    }


    public void getSingleDevice(SerialNoEntry entry, BaseSubscriber<GetSingleDeviceResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<GetSingleDeviceResponse> observable = mAPI.getSingleDevice(entry);
        toSubscribe(observable, subscriber);
    }


    public void updatePersonDetect(PersonDetectEntry entry, BaseSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.updatePersonDetect(entry);
        toSubscribe(observable, subscriber);
    }


    /**
     * getNode takes no request entry, so there is nothing to wrap. Only the interceptor's
     * Authorization header is added, when a token is set.
     */
    public void getNode(BaseSubscriber<NodeInfoResponse> subscriber) {
        Observable<NodeInfoResponse> observable = mAPI.getNode();
        toSubscribe(observable, subscriber);
    }

    @Override
    public Observable<NodeInfoResponse> getNode() {
        return mAPI.getNode();
    }


    /**
     * Reuses LiveResolutionEntry, the same type startLive takes.
     */
    @Override
    public Observable<ChangeLiveResolutionResponse> changeLiveResponse(LiveResolutionEntry liveResolutionEntry) {
        wrapBaseEntry(liveResolutionEntry);
        return mAPI.changeLiveResponse(liveResolutionEntry);
    }

    /**
     * deleteLocation returns its own response type. updateLocation below returns a plain
     * BaseResponse.
     */
    @Override
    public Observable<DeleteLocationResponse> deleteLocation(DeleteLocationEntry deleteLocationEntry) {
        wrapBaseEntry(deleteLocationEntry);
        return mAPI.deleteLocation(deleteLocationEntry);
    }

    @Override
    public Observable<BaseResponse> updateLocation(UpdateLocationEntry updateLocationEntry) {
        wrapBaseEntry(updateLocationEntry);
        return mAPI.updateLocation(updateLocationEntry);
    }

    @Override
    public Observable<UserVipResponse> getUserVipInfo(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.getUserVipInfo(baseEntry);
    }

    /**
     * version is passed to the Api method unchanged. Only the product list entry is wrapped.
     */
    @Override
    public Observable<PaymentResponse> getVipTimeDataList(String version, VipProductListEntry vipProductListEntry) {
        wrapBaseEntry(vipProductListEntry);
        return mAPI.getVipTimeDataList(version, vipProductListEntry);
    }

    /**
     * The order and payment-result methods below follow the common pattern. OrderEntry is shared
     * by order creation, result lookup and upload, so one object may be wrapped several times with
     * the same values.
     */
    @Override
    public Observable<AliPayResponse> getAlipayOrder(OrderEntry orderEntry) {
        wrapBaseEntry(orderEntry);
        return mAPI.getAlipayOrder(orderEntry);
    }

    @Override
    public Observable<PayResultResponse> getPayResultAlipay(PayResultAlipayEntry payResultAlipayEntry) {
        wrapBaseEntry(payResultAlipayEntry);
        return mAPI.getPayResultAlipay(payResultAlipayEntry);
    }

    @Override
    public Observable<PayResultResponse> getPayResultWeChatPay(PayResultWeChatPayEntry payResultWeChatPayEntry) {
        wrapBaseEntry(payResultWeChatPayEntry);
        return mAPI.getPayResultWeChatPay(payResultWeChatPayEntry);
    }

    @Override
    public Observable<GoogleOrderResponse> getGoogleOrder(OrderEntry orderEntry) {
        wrapBaseEntry(orderEntry);
        return mAPI.getGoogleOrder(orderEntry);
    }

    @Override
    public Observable<GoogleOrderResponse> getPayResultGoogle(OrderEntry orderEntry) {
        wrapBaseEntry(orderEntry);
        return mAPI.getPayResultGoogle(orderEntry);
    }

    @Override
    public Observable<AliPayResponse> getWeChatPayOrder(OrderEntry orderEntry) {
        wrapBaseEntry(orderEntry);
        return mAPI.getWeChatPayOrder(orderEntry);
    }

    @Override
    public Observable<PayResultResponse> uploadGooglePayInfo(OrderEntry orderEntry) {
        wrapBaseEntry(orderEntry);
        return mAPI.uploadGooglePayInfo(orderEntry);
    }

    /**
     * The device's activity zones, asked by serial number.
     */
    public Observable<ZoneGetResponse> getZone(SerialNoEntry serialNoEntry) {
        // Only the serial number is carried over into a new ZoneGetEntry. getActivityZone then
        // fills the shared fields, so the incoming SerialNoEntry is neither wrapped nor sent.
        ZoneGetEntry entry = new ZoneGetEntry();
        entry.setSerialNumber(serialNoEntry.getSerialNumber());
        return getActivityZone(entry);
    }

    /**
     * The user's person-detection notification choices for one device.
     */
    public Observable<PersonDetectionResponse> getPersonDetection(CommonSNRequest request, int userId) {
        // userId is copied onto the entry as given. Wrapping happens inside
        // loadPersonDetectionDetailInfo.
        PersonDetectEntry entry = new PersonDetectEntry();
        entry.setSerialNumber(request.getSerialNumber());
        entry.setUserId(userId);
        return loadPersonDetectionDetailInfo(entry);
    }

    /**
     * The AI event settings of one device.
     */
    public Observable<AiEventResponse> getAiEventList(CommonSNRequest request) {
        // Asks about one device by placing its serial number in a single-element, immutable list.
        // The boolean passed first is handed to AiEventEntry as it is, and wrapping happens in
        // queryAiEventInfo.
        return queryAiEventInfo(new AiEventEntry(false, Collections.singletonList(request.getSerialNumber())));
    }

    @Override
    public Observable<PersonDetectionResponse> loadPersonDetectionDetailInfo(PersonDetectEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.loadPersonDetectionDetailInfo(entry);
    }

    @Override
    public Observable<BaseResponse> uploadPersonDetectionDetailInfo(PersonDetectEntry.PersonEventEntry eventEntry) {
        return mAPI.uploadPersonDetectionDetailInfo(eventEntry);
    }

    /**
     * The SD card playback methods below take separate entry types for listing, playing and
     * stopping. Stopping needs only a serial number.
     */
    @Override
    public Observable<SdcardPlaybackResponse> retrieveLocalVideo(SdcardPlaybackEntry retrieveShareRequestEntry) {
        wrapBaseEntry(retrieveShareRequestEntry);
        return mAPI.retrieveLocalVideo(retrieveShareRequestEntry);
    }

    @Override
    public Observable<PlayLocalVideoResponse> playLocalVideo(PlayLocalVideoEntry playLocalVideoEntry) {
        wrapBaseEntry(playLocalVideoEntry);
        return mAPI.playLocalVideo(playLocalVideoEntry);
    }

    @Override
    public Observable<BaseResponse> stopPlayLocalVideo(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.stopPlayLocalVideo(serialNoEntry);
    }

    @Override
    public Observable<BaseResponse> getLoginCode(AccountEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getLoginCode(entry);
    }

    /**
     * Formatting and querying its progress use the same SDCardEntry type. Each poll needs a new
     * subscription, since each one sends a single request.
     */
    @Override
    public Observable<DataBaseResponse> startSDCardFormat(SDCardEntry sdCardEntry) {
        wrapBaseEntry(sdCardEntry);
        return mAPI.startSDCardFormat(sdCardEntry);
    }

    @Override
    public Observable<BaseResponse> querySDCardFormat(SDCardEntry sdCardEntry) {
        wrapBaseEntry(sdCardEntry);
        return mAPI.querySDCardFormat(sdCardEntry);
    }

    @Override
    public Observable<BaseResponse> verifyPassword(VerifyEntry verifyEntry) {
        wrapBaseEntry(verifyEntry);
        return mAPI.verifyPassword(verifyEntry);
    }

    /**
     * The bind-contact code request and its check reuse the same entry types as the registration
     * code methods.
     */
    @Override
    public Observable<BaseResponse> getVCodeForBindPhoneEmail(VerificationCodeEntry verificationCodeEntry) {
        wrapBaseEntry(verificationCodeEntry);
        return mAPI.getVCodeForBindPhoneEmail(verificationCodeEntry);
    }

    @Override
    public Observable<BaseResponse> checkVCodeForBindPhoneEmail(CheckVCodeEntry vCodeEntry) {
        wrapBaseEntry(vCodeEntry);
        return mAPI.checkVCodeForBindPhoneEmail(vCodeEntry);
    }

    @Override
    public Observable<BaseResponse> updateVideoResulution(ResolutionEntry resolutionEntry) {
        wrapBaseEntry(resolutionEntry);
        return mAPI.updateVideoResulution(resolutionEntry);
    }

    @Override
    public Observable<DataBaseResponse> queryPaymentDesc(PaymentDescEntry paymentDescEntry) {
        wrapBaseEntry(paymentDescEntry);
        return mAPI.queryPaymentDesc(paymentDescEntry);
    }

    @Override
    public Observable<BaseResponse> updateLanguage(LanguageEntry languageEntry) {
        wrapBaseEntry(languageEntry);
        return mAPI.updateLanguage(languageEntry);
    }

    @Override
    public Observable<DataBaseResponse> getSN(SNEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getSN(entry);
    }

    @Override
    public Observable<DataBaseResponse> uploadSN(SNEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.uploadSN(entry);
    }

    @Override
    public Observable<BaseResponse> getFreeVip(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.getFreeVip(baseEntry);
    }

    /**
     * The upload*Live* reporters below all take a LiveUploadEntry. Each is a separate request, so
     * one entry object can be reused across stages, with its shared fields refreshed each time.
     */
    @Override
    public Observable<BaseResponse> uploadGetLiveUrl(LiveUploadEntry liveUploadEntry) {
        wrapBaseEntry(liveUploadEntry);
        return mAPI.uploadGetLiveUrl(liveUploadEntry);
    }

    @Override
    public Observable<BaseResponse> uploadPrepareLive(LiveUploadEntry liveUploadEntry) {
        wrapBaseEntry(liveUploadEntry);
        return mAPI.uploadPrepareLive(liveUploadEntry);
    }

    @Override
    public Observable<BaseResponse> uploadLiveSuccess(LiveUploadEntry liveUploadEntry) {
        wrapBaseEntry(liveUploadEntry);
        return mAPI.uploadLiveSuccess(liveUploadEntry);
    }

    @Override
    public Observable<BaseResponse> uploadLiveError(LiveUploadEntry liveUploadEntry) {
        wrapBaseEntry(liveUploadEntry);
        return mAPI.uploadLiveError(liveUploadEntry);
    }

    @Override
    public Observable<BaseResponse> uploadLiveTimeOut(LiveUploadEntry liveUploadEntry) {
        wrapBaseEntry(liveUploadEntry);
        return mAPI.uploadLiveTimeOut(liveUploadEntry);
    }

    @Override
    public Observable<BaseResponse> uploadEndLive(LiveUploadEntry liveUploadEntry) {
        wrapBaseEntry(liveUploadEntry);
        return mAPI.uploadEndLive(liveUploadEntry);
    }

    @Override
    public Observable<BaseResponse> uploadLiveKeepLiveFailed(LiveUploadEntry liveUploadEntry) {
        wrapBaseEntry(liveUploadEntry);
        return mAPI.uploadLiveKeepLiveFailed(liveUploadEntry);
    }

    @Override
    public Observable<BaseResponse> uploadCameraRockerInfo(RockerPositionEntry rockerPositionEntry) {
        wrapBaseEntry(rockerPositionEntry);
        return mAPI.uploadCameraRockerInfo(rockerPositionEntry);
    }

    /**
     * The preset location methods work with SerialNoEntry for loading and CommonPreLocationEntry
     * for deleting and rotating. Uploading uses multipart instead.
     */
    @Override
    public Observable<PreLocationResponse> loadPreLoacation(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.loadPreLoacation(serialNoEntry);
    }

    @Override
    public Observable<BaseResponse> deletePreLocation(CommonPreLocationEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.deletePreLocation(entry);
    }

    /**
     * Multipart variant: the parts are sent exactly as given, with no BaseEntry involved, so no
     * shared fields are added. The String overload below builds the parts.
     */
    @Override
    public Observable<BaseResponse> uploadPreLocation(MultipartBody.Part file,
                                                      RequestBody serialNumber,
                                                      RequestBody rotationPointName,
                                                      RequestBody coordinate) {
        return mAPI.uploadPreLocation(file, serialNumber, rotationPointName, coordinate);
    }

    /**
     * Builds the four multipart parts from a file path and the entity's fields. The image part is
     * named thumbnail, with a file name from the current time in milliseconds, so 12345 gives
     * 12345.jpg. OkHttp reads the file only when the body is written, so a missing file surfaces
     * as an error on subscription, not here. A null path, serialNumber, rotationPointName or
     * coordinate throws NullPointerException at once. The only text parts sent are those three
     * fields.
     */
    public Observable<BaseResponse> uploadPreLocation(String filePath, PreLocationEntity mPreLocationEntity) {
        wrapBaseEntry(mPreLocationEntity);
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("thumbnail", System.currentTimeMillis() + ".jpg", requestFile);

        RequestBody RQserialNumber = RequestBody.create(MediaType.parse("text/plain"), mPreLocationEntity.serialNumber);
        RequestBody RQrotationPointName = RequestBody.create(MediaType.parse("text/plain"), mPreLocationEntity.rotationPointName);
        RequestBody RQcoordinate = RequestBody.create(MediaType.parse("text/plain"), mPreLocationEntity.coordinate);

        return uploadPreLocation(body, RQserialNumber, RQrotationPointName, RQcoordinate);
    }

    @Override
    public Observable<BaseResponse> rotateToProLocation(CommonPreLocationEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.rotateToProLocation(entry);
    }

    @Override
    public Observable<ZenDeskResponse> getZendeskToken(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getZendeskToken(entry);
    }

    /**
     * switchDeviceWifi and queryWhiteLight each need only the device's serial number plus the
     * shared fields.
     */
    @Override
    public Observable<SwitchWifiResponse> switchDeviceWifi(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.switchDeviceWifi(serialNoEntry);
    }

    @Override
    public Observable<DataBaseResponse> queryWhiteLight(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return mAPI.queryWhiteLight(serialNoEntry);
    }

    /**
     * Sends one configuration change in SingleConfigUpdateEntry and returns the generic
     * DataBaseResponse.
     */
    @Override
    public Observable<DataBaseResponse> updateDeviceConfigAlone(SingleConfigUpdateEntry singleConfigUpdateEntry) {
        wrapBaseEntry(singleConfigUpdateEntry);
        return mAPI.updateDeviceConfigAlone(singleConfigUpdateEntry);
    }

    @Override
    public Observable<BaseResponse> getCodeWhenPasswordWrong(VerificationCodeEntry verificationCodeEntry) {
        wrapBaseEntry(verificationCodeEntry);
        return mAPI.getCodeWhenPasswordWrong(verificationCodeEntry);
    }

    /**
     * The dynamic config and library feedback requests that follow carry caller-built entries.
     * Only the shared fields are added to them.
     */
    @Override
    public Observable<DynimicResponse> getDynamicConfig(DynamicEntry dynamicEntry) {
        wrapBaseEntry(dynamicEntry);
        return mAPI.getDynamicConfig(dynamicEntry);
    }

    @Override
    public Observable<LibraryFeedbackResponse> getLibraryFeedback(LibraryFeedbackEntry libraryFeedbackEntry) {
        wrapBaseEntry(libraryFeedbackEntry);
        return mAPI.getLibraryFeedback(libraryFeedbackEntry);
    }

    @Override
    public Observable<BaseResponse> uploadFeedbackInfo(LibraryFeedbackEntry libraryFeedbackEntry) {
        wrapBaseEntry(libraryFeedbackEntry);
        return mAPI.uploadFeedbackInfo(libraryFeedbackEntry);
    }

    /**
     * Package push and general push switches use different entry types and separate Api methods.
     */
    @Override
    public Observable<BaseResponse> updatePackagePushInfo(PackagePushSwitchEntry pushSwitchSettingEntry) {
        wrapBaseEntry(pushSwitchSettingEntry);
        return mAPI.updatePackagePushInfo(pushSwitchSettingEntry);
    }

    @Override
    public Observable<BaseResponse> updatePushSwitch(PushSwitchEntry pushSwitchEntry) {
        wrapBaseEntry(pushSwitchEntry);
        return mAPI.updatePushSwitch(pushSwitchEntry);
    }

    /**
     * Only sends the request. The local token stays set, as with logOut.
     */
    @Override
    public Observable<BaseResponse> deleteAccount(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.deleteAccount(entry);
    }

    @Override
    public Observable<BaseResponse> reportPush(ReportPushEntry reportPushEntry) {
        wrapBaseEntry(reportPushEntry);
        return mAPI.reportPush(reportPushEntry);
    }

    /**
     * getTierListV2 and getTierDesc both need only a BaseEntry and return different response
     * types.
     */
    @Override
    public Observable<TierListResponseV2> getTierListV2(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.getTierListV2(baseEntry);
    }

    @Override
    public Observable<ProductDescReponse> getTierDesc(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.getTierDesc(baseEntry);
    }

    @Override
    public Observable<SingleLibraryResponse> getLibraryByTraceId(TraceIdEntry traceIdEntry) {
        wrapBaseEntry(traceIdEntry);
        return mAPI.getLibraryByTraceId(traceIdEntry);
    }

    /**
     * Both QR image methods take the same QrCodeEntry and return SimpleImageResponse. They differ
     * only in the Api method called.
     */
    @Override
    public Observable<SimpleImageResponse> getSimpleQrImage(QrCodeEntry qrCodeEntry) {
        wrapBaseEntry(qrCodeEntry);
        return mAPI.getSimpleQrImage(qrCodeEntry);
    }

    @Override
    public Observable<SimpleImageResponse> getSimpleQrImageNew(QrCodeEntry qrCodeEntry) {
        wrapBaseEntry(qrCodeEntry);
        return mAPI.getSimpleQrImageNew(qrCodeEntry);
    }

    /**
     * Wraps its fresh entry, and then the override wraps it again. The second pass writes the same
     * values, so the body is unaffected.
     */
    public Subscription queryBindCode(BaseSubscriber<DataBaseResponse> subscriber) {
        BaseEntry baseEntry = new BaseEntry();
        wrapBaseEntry(baseEntry);
        return toSubscribe(queryBindCode(baseEntry), subscriber);
    }

    @Override
    public Observable<DataBaseResponse> queryBindCode(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.queryBindCode(baseEntry);
    }

    @Override
    public Observable<NodeUrlResponse> queryNodeHost(@Body NodeUrlEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.queryNodeHost(entry);
    }

    @Override
    public Observable<AppTransferResponse> queryAppTransfer(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.queryAppTransfer(baseEntry);
    }

    /**
     * The live-session report methods below each wrap a distinct entry type and return a
     * BaseResponse. Nothing in this class orders them, so their sequence is whatever the caller
     * sends.
     */
    @Override
    public Observable<BaseResponse> reportLiveGetWebRtcTicket(ReportGetWebRtcTicketEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.reportLiveGetWebRtcTicket(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveWebSocketSuccess(ReportWebSocketSuccessEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.reportLiveWebSocketSuccess(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveWebSocketFail(ReportWebSocketFailEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.reportLiveWebSocketFail(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveP2PLiveSuccess(ReportP2PLiveSuccessEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.reportLiveP2PLiveSuccess(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveP2pLiveFail(ReportP2PLiveFailEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.reportLiveP2pLiveFail(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveP2PLiveEnd(ReportP2PLiveEndEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.reportLiveP2PLiveEnd(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveP2PInfo(ReportP2PInfoEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.reportLiveP2PInfo(entry);
    }

    @Override
    public Observable<BaseResponse> reportStartP2PLive(ReportP2PStartEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.reportStartP2PLive(entry);
    }

    @Override
    public Observable<ZendeskRequestIdResponse> deviceModelNo(BindCourseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.deviceModelNo(entry);
    }

    /**
     * bindComplete and deviceModelNo carry entries the binding flow fills in. They get only the
     * shared fields here.
     */
    @Override
    public Observable<BaseResponse> bindComplete(BindCompleteEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.bindComplete(entry);
    }

    /**
     * setNotDisturb and getNotDisturbStatue return the same response type. closeNotDisturb needs
     * only the shared fields.
     */
    @Override
    public Observable<NotDisturbResponse> setNotDisturb(NotDisturbEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.setNotDisturb(entry);
    }

    @Override
    public Observable<NotDisturbResponse> getNotDisturbStatue(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.getNotDisturbStatue(entry);
    }

    @Override
    public Observable<BaseResponse> closeNotDisturb(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.closeNotDisturb(entry);
    }

    @Override
    public Observable<ZendeskChatResponse> isSupportZendeskChat(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.isSupportZendeskChat(entry);
    }


    /**
     * Builds its own BaseEntry and calls mAPI directly rather than going through the override
     * below.
     */
    public void deviceThumbImage(HttpSubscriber<DeviceThumbImageResponse> httpSubscriber) {
        BaseEntry entry = new BaseEntry();
        wrapBaseEntry(entry);
        Observable<DeviceThumbImageResponse> observable = mAPI.deviceThumbImage(entry);
        toSubscribe(observable, httpSubscriber);
    }

    @Override
    public Observable<DeviceThumbImageResponse> deviceThumbImage(BaseEntry entry) {
        BaseEntry tempEntry = new BaseEntry();
        wrapBaseEntry(tempEntry);

        return mAPI.deviceThumbImage(tempEntry);
    }


    @Override
    public Observable<BaseResponse> wakeupDevice(@Body WakeUpEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.wakeupDevice(entry);
    }

    /**
     * Subscribing overload of wakeupDevice. Results arrive on the main thread through toSubscribe.
     */
    public void wakeupDevice(@Body WakeUpEntry entry, HttpSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        Observable<BaseResponse> observable = mAPI.wakeupDevice(entry);
        toSubscribe(observable, httpSubscriber);
    }

    /**
     * Sleep-plan requests: the two switch setters take SleepPlanData, create and edit share
     * SleepPlanCreateData, and the get and list calls take a CommonSNRequest. wrapBaseEntry
     * accepts each of them, so they are all BaseEntry subtypes.
     */
    @Override
    public Observable<BaseResponse> sleepSwitchSetting(@Body SleepPlanData data) {
        wrapBaseEntry(data);
        return mAPI.sleepSwitchSetting(data);
    }

    @Override
    public Observable<BaseResponse> sleepPlanSwitchSetting(@Body SleepPlanData data) {
        wrapBaseEntry(data);
        return mAPI.sleepPlanSwitchSetting(data);
    }

    @Override
    public Observable<DataBaseResponse> getSleepPlanSwitchSetting(@Body CommonSNRequest data) {
        wrapBaseEntry(data);
        return mAPI.getSleepPlanSwitchSetting(data);
    }

    @Override
    public Observable<BaseResponse> createSleepPlan(@Body SleepPlanCreateData data) {
        wrapBaseEntry(data);
        return mAPI.createSleepPlan(data);
    }

    @Override
    public Observable<BaseResponse> editSleepPlan(@Body SleepPlanCreateData data) {
        wrapBaseEntry(data);
        return mAPI.editSleepPlan(data);
    }

    @Override
    public Observable<BaseResponse> deleteSleepPlan(@Body DeletePlanCreateData data) {
        wrapBaseEntry(data);
        return mAPI.deleteSleepPlan(data);
    }

    @Override
    public Observable<SleepPlanResponse> listSleepPlan(@Body CommonSNRequest data) {
        wrapBaseEntry(data);
        return mAPI.listSleepPlan(data);
    }

    /**
     * The exchange-code pair returns different types: consuming gives a DataBaseResponse, and
     * querying gives an ExchangeCodeDetail.
     */
    @Override
    public Observable<DataBaseResponse> consumeExchangeCode(@Body ExchangeCode data) {
        wrapBaseEntry(data);
        return mAPI.consumeExchangeCode(data);
    }

    @Override
    public Observable<ExchangeCodeDetail> queryExchangeCode(@Body ExchangeCodeId data) {
        wrapBaseEntry(data);
        return mAPI.queryExchangeCode(data);
    }

    /**
     * Takes no entry, so nothing is wrapped and no shared fields are sent.
     */
    @Override
    public Observable<UserAllAZResponse> queryUserActivityZone() {
        return mAPI.queryUserActivityZone();
    }

    @Override
    public Observable<ServerNodeResponse> thridQueryNode(ServerNodeEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.thridQueryNode(entry);
    }

    /**
     * Routes through the thridQueryNode override, which wraps the entry again. The repeat writes
     * the same values.
     */
    public void thirdQueryAddxNode(@Body ServerNodeEntry entry, HttpSubscriber<ServerNodeResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        Observable<ServerNodeResponse> observable = thridQueryNode(entry);
        toSubscribe(observable, httpSubscriber);
    }

    /**
     * Same double wrap as thirdQueryAddxNode. The result is delivered through toSubscribe.
     */
    public void getZendeskToken(BaseEntry entry, HttpSubscriber<ZenDeskResponse> subscriber) {
        wrapBaseEntry(entry);
        Observable<ZenDeskResponse> observable = getZendeskToken(entry);
        toSubscribe(observable, subscriber);
    }

    /**
     * createBaseEntry already wraps the entry, and the override wraps it once more with identical
     * values.
     */
    public void getAccountInfo(HttpSubscriber<UserInfoResponse> httpSubscriber) {
        BaseEntry entry = createBaseEntry();
        Observable<UserInfoResponse> observable = getAccountInfo(entry);
        toSubscribe(observable, httpSubscriber);
    }

    @Override
    public Observable<UserInfoResponse> getAccountInfo(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return mAPI.getAccountInfo(baseEntry);
    }

    /**
     * The reportLive* methods below share ReporLiveCommonEntry, except those for interrupts and
     * P2P connection steps, which use their own entry types.
     */
    @Override
    public Observable<BaseResponse> reportLiveStart(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLiveStart(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportLiveSuccess(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLiveSuccess(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportLiveFail(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLiveFail(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportLiveInterrupt(ReporLiveInterruptEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLiveInterrupt(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportLiveSendOffer(ReporLiveP2pConnectEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLiveSendOffer(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportLivep2pConnected(ReporLiveP2pConnectEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLivep2pConnected(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportLiveWebsocketStart(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLiveWebsocketStart(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportLiveWebsocketConnected(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLiveWebsocketConnected(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportLiveDatachannelStart(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLiveDatachannelStart(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportLiveDatachannelSuccess(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportLiveDatachannelSuccess(eventEntry);
    }

    /**
     * The SD card live reports mirror the live reports above, with the same entry types for start,
     * success, fail and interrupt.
     */
    @Override
    public Observable<BaseResponse> reportSdcardLiveStart(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportSdcardLiveStart(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportSdcardLiveSuccess(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportSdcardLiveSuccess(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportSdcardLiveFail(ReporLiveCommonEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportSdcardLiveFail(eventEntry);
    }

    @Override
    public Observable<BaseResponse> reportSdcardLiveInterrupt(ReporLiveInterruptEntry eventEntry) {
        wrapBaseEntry(eventEntry);
        return mAPI.reportSdcardLiveInterrupt(eventEntry);
    }

    /**
     * Adds app, language and country to the caller's map in place, replacing any values already
     * under those keys, then sends the map as the body. The AppBean is filled through
     * getInstance(), which returns this object, since the private constructor is only called
     * there. A null map throws NullPointerException, and an unmodifiable map throws
     * UnsupportedOperationException.
     */
    @Override
    public Observable<BaseResponse> reportLocalEvent(Map<String, Object> eventMap) {
        AppBean appBean = new AppBean();
        ApiClient.getInstance().initAppBeanData(appBean);
        eventMap.put("app", appBean);
        eventMap.put("language", mLanguage);
        eventMap.put("country", mCountryNo);
        return mAPI.reportLocalEvent(eventMap);
    }


    /**
     * SwitchEnCodeRequest is wrapped like any BaseEntry and returns its own response type.
     */
    @Override
    public Observable<SwitchEnCodeResponse> updatedefaultcodec(@Body SwitchEnCodeRequest data) {
        wrapBaseEntry(data);
        return mAPI.updatedefaultcodec(data);
    }

    @Override
    public Observable<AccountLinkedResponse> accountlinkedplatforms(BaseEntry entry) {
        wrapBaseEntry(entry);
        return mAPI.accountlinkedplatforms(entry);
    }

    /**
     * getAiEventList above calls this with an entry for a single device.
     */
    @Override
    public Observable<AiEventResponse> queryAiEventInfo(@Body AiEventEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryAiEventInfo(data);
    }

    @Override
    public Observable<BaseResponse> updateEventObjectSwitch(@Body SwitchAiEventEntry data) {
        wrapBaseEntry(data);
        return mAPI.updateEventObjectSwitch(data);
    }

    @Override
    public Observable<SupportAlexaDevicesResponse> getSupportAlexaDevices(BaseEntry data) {
        wrapBaseEntry(data);
        return mAPI.getSupportAlexaDevices(data);
    }

    /**
     * The merge-push query accepts any BaseEntry, while its update takes a MegerPushEntry. Both
     * are wrapped in the same way.
     */
    @Override
    public Observable<MergePushResponse> queryMargePushSwitch(@Body BaseEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryMargePushSwitch(data);
    }

    @Override
    public Observable<BaseResponse> updateMegerPushSwitch(MegerPushEntry data) {
        wrapBaseEntry(data);
        return mAPI.updateMegerPushSwitch(data);
    }

    /**
     * The car mark methods below share CarMarkLabelResponse for their two queries and BaseResponse
     * for the three updates.
     */
    @Override
    public Observable<CarMarkLabelResponse> queryCarMarks(BaseEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryCarMarks(data);
    }

    @Override
    public Observable<BaseResponse> updateCarMarks(UpdateCarMarkEntry data) {
        wrapBaseEntry(data);
        return mAPI.updateCarMarks(data);
    }

    @Override
    public Observable<BaseResponse> updateCarMarkName(UpdateCarLabelEntry data) {
        wrapBaseEntry(data);
        return mAPI.updateCarMarkName(data);
    }

    @Override
    public Observable<BaseResponse> updatePushedCarMark(UpdateCarPushedEntry data) {
        wrapBaseEntry(data);
        return mAPI.updatePushedCarMark(data);
    }

    @Override
    public Observable<CarMarkLabelResponse> queryNotPushedCarMark(BaseEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryNotPushedCarMark(data);
    }

    /**
     * The notify-setting query takes a SerialNumberEntry, the same type queryDeviceAudio uses
     * further down.
     */
    @Override
    public Observable<NotifyLabelResponse> queryNotifySetting(SerialNumberEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryNotifySetting(data);
    }

    @Override
    public Observable<BaseResponse> updateNotifySetting(UpdateNotifyLabelEntry data) {
        wrapBaseEntry(data);
        return mAPI.updateNotifySetting(data);
    }

    /**
     * getCountryList needs only the shared fields. getCountry narrows the request with a
     * CountryEntry.
     */
    @Override
    public Observable<CountryListResponse> getCountryList(BaseEntry data) {
        wrapBaseEntry(data);
        return mAPI.getCountryList(data);
    }

    @Override
    public Observable<CountryListResponse> getCountry(CountryEntry data) {
        wrapBaseEntry(data);
        return mAPI.getCountry(data);
    }

    @Override
    public Observable<UserSnResponseData> queryDeviceUserSn(UserSnEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryDeviceUserSn(data);
    }

    /**
     * queryDeviceBindByApText, queryCableOptionId and queryDeviceBindCodeByte all take a
     * QrCodeEntry, as do the QR image methods above. Wrapping leaves the entry's own fields
     * untouched.
     */
    @Override
    public Observable<BindApResponse> queryDeviceBindByApText(QrCodeEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryDeviceBindByApText(data);
    }

    @Override
    public Observable<VoiceReiceverResponse> queryDeviceAudio(SerialNumberEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryDeviceAudio(data);
    }

    @Override
    public Observable<BaseResponse> updateDeviceAudio(UpdateVoiceReiceverEntry data) {
        wrapBaseEntry(data);
        return mAPI.updateDeviceAudio(data);
    }

    /**
     * syncUserApDevices and deleteUserApDevices take their own entry types and are wrapped before
     * sending.
     */
    @Override
    public Observable<BaseResponse> syncUserApDevices(ApDeviceEntry data) {
        wrapBaseEntry(data);
        return mAPI.syncUserApDevices(data);
    }

    @Override
    public Observable<ApDeviceListResponse> getUserApDevices(BaseEntry data) {
        return mAPI.getUserApDevices(createBaseEntry());
    }

    @Override
    public Observable<BaseResponse> deleteUserApDevices(DeleteApDeviceEntry data) {
        wrapBaseEntry(data);
        return mAPI.deleteUserApDevices(data);
    }

    /**
     * Doorbell config is read with a plain BaseEntry and written with a DoorbellConfigEntry.
     */
    @Override
    public Observable<DoorbellConfigResponse> queryDoorbellConfig(BaseEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryDoorbellConfig(data);
    }

    @Override
    public Observable<BaseResponse> updateDoorbellConfig(DoorbellConfigEntry data) {
        wrapBaseEntry(data);
        return mAPI.updateDoorbellConfig(data);
    }

    @Override
    public Observable<FilterTagListResponse> getFilterTagList(BaseEntry data) {
        wrapBaseEntry(data);
        return mAPI.getFilterTagList(data);
    }

    @Override
    public Observable<BindCableResponse> queryCableOptionId(QrCodeEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryCableOptionId(data);
    }

    /**
     * FindIconEntry is wrapped like the other entries, and the response comes back as
     * FindIconResponse.
     */
    @Override
    public Observable<FindIconResponse> queryFoundDeviceInfo(FindIconEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryFoundDeviceInfo(data);
    }

    @Override
    public Observable<BindCableResponse> queryDeviceBindCodeByte(QrCodeEntry data) {
        wrapBaseEntry(data);
        return mAPI.queryDeviceBindCodeByte(data);
    }

    /**
     * audition takes the same CommonSNRequest as the sleep-plan get and list calls.
     */
    @Override
    public Observable<BaseResponse> audition(CommonSNRequest data) {
        wrapBaseEntry(data);
        return mAPI.audition(data);
    }

    /**
     * The remaining overrides go through api(data), which wraps data before the Retrofit method is
     * called. The effect is the same as the explicit two-line form used above.
     */
    @Override
    public Observable<ProductListResponse> queryPurchaseProduct(BaseEntry data) {
        return api(data).queryPurchaseProduct(data);
    }

    @Override
    public Observable<SettingOptionsResponse> querySettingOptions(SNEntry data) {
        return api(data).querySettingOptions(data);

    }

    /**
     * The bird notification getter and setter use SNEntry and AiBirdUpdateEntry. The similar,
     * search and feedback calls after them each take their own entry type.
     */
    @Override
    public Observable<AiBirdResponse> queryNotificationAiBird(SNEntry data) {
        return api(data).queryNotificationAiBird(data);
    }

    @Override
    public Observable<BaseResponse> setNotificationAiBird(AiBirdUpdateEntry data) {
        return api(data).setNotificationAiBird(data);
    }

    @Override
    public Observable<AiBirdSimilarResponse> querySimilarBird(TraceIdEntry data) {
        return api(data).querySimilarBird(data);
    }

    @Override
    public Observable<AiBirdSearchResponse> querySearchBird(AiBirdSearchEntry data) {
        return api(data).querySearchBird(data);
    }

    @Override
    public Observable<BaseResponse> uploadBirdFeedback(AiBirdUploadEntry data) {
        return api(data).uploadBirdFeedback(data);
    }


}
