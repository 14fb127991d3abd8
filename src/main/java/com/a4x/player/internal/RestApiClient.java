/*
 * Sends JSON POST requests through one shared OkHttp client to paths under the node URL from
 * A4xServiceContext, with its token as the Authorization header, and returns results through
 * callbacks. Each request method puts app info, country and language plus its own fields into a
 * JSON body and hands it to httpRequest, which reports -1 with a message when there is no token or
 * the call fails, and 0 with the raw body when a response arrives. getDeviceInfo parses that body
 * into a DeviceInfo, and reportToCloud maps event topics to report paths. A single-thread
 * scheduler posts a keepalive every 30 s while the app is in the foreground, until
 * destroyConnection stops it. connectStartTime and connectElapse are shared between the request
 * methods, the heartbeat and the OkHttp event listener.
 */
package com.a4x.player.internal;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.text.TextUtils;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;
import com.a4x.player.IA4xLogReportListener;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http rest接口
 */
public class RestApiClient {
    private static final String TAG = "RestApiClient";
    /**
     * Volatile so that the unlocked null check in instance() never sees a partly built client.
     */
    private static volatile RestApiClient mClient = null;
    /**
     * Milliseconds from the latest connectStartTime stamp to the latest connectEnd. Only
     * getWebRTCTicket and heartbeat ticks set the stamp, so a connect made for another request is
     * measured from whichever of those stamped last. connectEnd fires only when OkHttp opens a new
     * connection, so a request that reuses a pooled connection leaves the value unchanged.
     */
    public long connectElapse;
    private long connectStartTime;
    //设备保活线程
    private ScheduledExecutorService mKeepAliveScheduler;
    /**
     * A single client serves every request, so all of them share its connection pool and the
     * connectEnd listener.
     */
    private OkHttpClient mOkHttp;
    private final Object objLock = new Object();

    /**
     * res is -1 on a missing token or a network failure, with response holding the message; it is
     * 0 whenever a response body was read, whatever its HTTP status.
     */
    public interface IHttpResponseCall{
        void onResponse(int res, String response);
    }

    private RestApiClient() {
        mOkHttp = new OkHttpClient().newBuilder()
                .eventListener(new EventListener() {
                    @Override
                    public void connectEnd(Call call, InetSocketAddress inetSocketAddress,
                                           Proxy proxy, Protocol protocol){
                        super.connectEnd(call, inetSocketAddress, proxy, protocol);
                        // Example: a stamp of 1000 and a connect ending at 1250 give connectElapse
                        // 250.
                        connectElapse = System.currentTimeMillis() - connectStartTime;
                        Logger.d(TAG, "connectEnd, elapse:" + connectElapse);
                    }

                }).build();
    }

    /**
     * Double-checked locking: the lock is taken only while no client exists yet, and the second
     * check stops two threads that both saw null from each building one.
     */
    public static RestApiClient instance() {
        if (mClient == null) {
            synchronized (RestApiClient.class) {
                if (mClient == null) {
                    mClient = new RestApiClient();
                }
            }
        }
        return mClient;
    }

    /**
     * If a put throws, the fields already added are still sent, because the exception is only
     * printed.
     */
    public void getWebRTCTicket(String serialNumber, A4xCommonEntity.CustomParam customParam, IHttpResponseCall responseCall) {
        JSONObject jsonObject = new JSONObject();
        A4xServiceContext.AppInfo info = A4xServiceContext.instance().getAppInfo();
        try {
            jsonObject.put("app", info.toJson());
            jsonObject.put("countryNo", info.countryNo);
            jsonObject.put("language", info.language);
            jsonObject.put("serialNumber", serialNumber);
            // With no customParam the verifyDormancyStatus key is left out of the body entirely.
            if(customParam != null)
                jsonObject.put("verifyDormancyStatus", customParam.verifyDormancyPlan);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObject.toString();
        Logger.d(TAG, "getWebRtcTicket, body=" + body);
        // The stamp is set just before the request is queued, so that a new connection opened for
        // this ticket request is measured from here.
        connectStartTime = System.currentTimeMillis();
        httpRequest("/device/getWebrtcTicket", body, responseCall);
    }

    /**
     * 添加预置坐标
     */
    public void addPresetCoordinate(CommonEntry.PresetCoordinateInfo info, IHttpResponseCall responseCall) {
        // The name and coordinate are taken from info as they are; info must be non-null, since
        // its fields are read before anything else.
        Logger.d(TAG, "addPresetCoordinate, serialNumber=" + info.serialNumber);
        A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app", appInfo.toJson());
            jsonObject.put("countryNo", appInfo.countryNo);
            jsonObject.put("language", appInfo.language);
            jsonObject.put("serialNumber", info.serialNumber);
            jsonObject.put("serialNumber", info.serialNumber);
            jsonObject.put("rotationPointName", info.coordinateName);
            jsonObject.put("coordinate", info.coordinate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same path as ReportRequestURL.deviceSavePresetCoordinate, written out here as a
        // literal.
        httpRequest("/device/saveRotationPoint", jsonObject.toString(), responseCall);
    }

    /**
     * 获取预置坐标
     */
    public void getPresetCoordinate(String serialNumber, IHttpResponseCall responseCall) {
        Logger.d(TAG, "getPresetCoordinate, serialNumber=" + serialNumber);
        A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("app", appInfo.toJson());
            jsonObject.put("countryNo", appInfo.countryNo);
            jsonObject.put("language", appInfo.language);
            // Unlike the save request, the get and delete requests also send voiceReminder as
            // false.
            jsonObject.put("voiceReminder", false);
            jsonObject.put("serialNumber", serialNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpRequest("/device/getRotationPoints", jsonObject.toString(), responseCall);
    }

    /**
     * 删除预置坐标
     * @param pointId 预置点ID
     */
    public void delPresetCoordinate(String serialNumber, int pointId, IHttpResponseCall responseCall) {
        Logger.d(TAG, "delPresetCoordinate, serialNumber=" + serialNumber);
        A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app", appInfo.toJson());
            jsonObject.put("countryNo", appInfo.countryNo);
            jsonObject.put("language", appInfo.language);
            jsonObject.put("voiceReminder", false);
            jsonObject.put("serialNumber", serialNumber);
            jsonObject.put("pointId", pointId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server's reply comes back unparsed; the caller must read any result code from the
        // body text.
        httpRequest("/device/deleteRotationPoint", jsonObject.toString(), responseCall);
    }

    /**
     * 获取设备信息
     */
    public void getDeviceInfo(String serialNumber, IGetDeviceInfoResponseCall responseCall) {
        JSONObject jsonObject = new JSONObject();
        A4xServiceContext.AppInfo info = A4xServiceContext.instance().getAppInfo();
        try {
            jsonObject.put("app", info.toJson());
            jsonObject.put("countryNo", info.countryNo);
            jsonObject.put("language", info.language);
            jsonObject.put("serialNumber", serialNumber);
            jsonObject.put("voiceReminder", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Wraps the raw callback and turns the reply into a DeviceInfo, so responseCall sees a
        // parsed object or a code, never the body text.
        httpRequest("/device/selectsingledevice", jsonObject.toString(), new IHttpResponseCall() {
            @Override
            public void onResponse(int res, String response) {
                // A transport failure or a missing token arrives as -1 and is passed on as -1 with
                // no DeviceInfo.
                if (res != 0) { //http 请求错误
                    Logger.e(TAG, "selectsingledevice request failed,res:" + response);
                    if (responseCall != null) responseCall.onResponse(res, null);
                } else { // http请求正常
                    DeviceInfo deviceInfo = new DeviceInfo();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt throws when "result" is missing or not a number, which takes the
                        // catch path and reports -1.
                        int result = jsonObject.getInt("result");
                        // A non-zero server result is passed on as the code itself; for example
                        // result 3 becomes onResponse(3, null).
                        if (result != 0) {
                            //接口请求错误
                            if (responseCall != null) responseCall.onResponse(result, null);
                            return;
                        } else {
                            // All five of awake, online, modelNo, firmwareId and deviceStatus are
                            // required; if any one is missing the catch reports -1, and no partly
                            // filled DeviceInfo reaches the caller.
                            jsonObject = jsonObject.getJSONObject("data");
                            deviceInfo.mAwake = jsonObject.getInt("awake");
                            deviceInfo.mOnline = jsonObject.getInt("online");
                            deviceInfo.devModel = jsonObject.getString("modelNo");
                            deviceInfo.devVersion = jsonObject.getString("firmwareId");

                            deviceInfo.devStatus = jsonObject.getInt("deviceStatus");
                            if (jsonObject.has("firmwareStatus"))
                                deviceInfo.firmwareStatus = 0;
                            else
                                deviceInfo.firmwareStatus = 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (responseCall != null) responseCall.onResponse(-1, null);
                        return;
                    }
                    // Reached only after every field has parsed, so a 0 code always comes with a
                    // DeviceInfo.
                    if (responseCall != null) responseCall.onResponse(0, deviceInfo);
                }
            }
        });
    }

    /**
     * 请求失败时res为-1，response为错误信息；
     * 请求成功时res为0，response为服务器返回内容
     */
    public void httpRequest(String requestUrl, String requestBody, IHttpResponseCall responseCall) {
        // The body is written lazily: writeTo, and the log inside it, run only when OkHttp
        // actually sends the request.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/json; charset=utf-8");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Logger.d(TAG, "====httpRequest, url=" + requestUrl + ", body=" + requestBody);
                sink.writeUtf8(requestBody);
            }
        };
        // The path is appended as it is, so it must start with "/"; every path in this class does.
        String url = A4xServiceContext.instance().nodeUrl() + requestUrl;
        String token = A4xServiceContext.instance().token();
        // Without a token nothing is sent and responseCall gets -1.
        if (token == null) {
            if (responseCall != null) responseCall.onResponse(-1, "token is null");
            return;
        }
        Logger.d(TAG, "httpRequest, url=" + url);
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", token)
                .post(body).build();
        // enqueue returns at once, and both callbacks run on OkHttp's dispatcher threads, not the
        // caller's, so a caller that touches UI state must switch threads itself.
        mOkHttp.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.d(TAG, "=======httpRequest, onFailure: " + e.getMessage());
                if(responseCall != null)
                    responseCall.onResponse(-1,e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it.
                String data = response.body().string();
                Logger.d(TAG, "httpRequest, onResponse: " + data);
                if(responseCall != null)
                    responseCall.onResponse(0, data);
            }
        });
    }

    /**
     * A fixed placeholder body with no callback, so the keepalive result is never looked at.
     */
    private void keepAlive() {
        String requestBody = "{\"key\":\"val\"}";
        instance().httpRequest("/report/live/keepalive", requestBody, null);
    }

    //判断app是否在后台
    public static boolean isBackground() {
        // The result is true when the app's process is neither foreground nor visible, or when the
        // keyguard is up. If no running process matches the package name, the loop never sets the
        // flag and false is returned.
        Context context = A4xServiceContext.instance().getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        boolean isBackground = false;
        //判断app是否在当前正在运行的应用程序中
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process whose name equals the package name is checked; other processes of
            // the same app are skipped.
            if (TextUtils.equals(appProcess.processName, context.getPackageName())) {
                //前台、可见
                isBackground = !(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);

                //锁屏状态也视为后台
                boolean bScreenLock = keyguardManager.inKeyguardRestrictedInputMode();
                // Either condition counts as background. For example, a foreground app on a locked
                // screen gives true.
                if (isBackground || bScreenLock) {
                    isBackground = true;
                } else {
                    isBackground = false;
                }
                break;
            }
        }
        return isBackground;
    }

    /**
     * 建立长连接，启动保活定时器
     */
    public void constructConsistentConnection() {
        // The task is built before the guard below, so when a heartbeat is already running it is
        // simply dropped.
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // A background tick is skipped, not cancelled; the schedule keeps running and
                // tries again 30 s later.
                if(isBackground())
                    return;
                keepAlive();
                // Each tick that sends also restarts the connect timer that the event listener
                // reads.
                connectStartTime = System.currentTimeMillis();
            }
        };
        //保活心跳
        if(mKeepAliveScheduler != null) return;
        // A single thread means two ticks never run at the same time; an exception that escapes
        // run() stops all later ticks.
        mKeepAliveScheduler = Executors.newSingleThreadScheduledExecutor();
        // The initial delay is 0, so the first tick runs at once and then every 30000 ms. At a
        // fixed rate, a slow tick makes the following ones start late rather than overlap.
        mKeepAliveScheduler.scheduleAtFixedRate(task, 0, 30000, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdown() stops future ticks; a tick already running finishes. mKeepAliveScheduler is
     * cleared so the heartbeat can be started again.
     */
    public void destroyConnection() {
        if (mKeepAliveScheduler != null) {
            mKeepAliveScheduler.shutdown();
            mKeepAliveScheduler = null;
        }
    }

    /**
     * info.topic must be non-null, because a switch on a null String throws NullPointerException.
     * Note that "liveSuccess" maps to the p2pLiveSuccess path, and the topic for liveP2pConnected
     * is spelled "livep2pConnected".
     */
    public static void reportToCloud(IA4xLogReportListener.ReportInfo info) {
        String url;
        switch (info.topic) {
            case "getWebRtcTicket":
                url = ReportRequestURL.getWebRtcTicket;
                break;
            case "liveStart":
                url = ReportRequestURL.liveStart;
                break;
            case "liveWebsocketStart":
                url = ReportRequestURL.liveWebsocketStart;
                break;
            case "liveWebsocketConnected":
                url = ReportRequestURL.liveWebsocketConnected;
                break;
            case "liveSendOffer":
                url = ReportRequestURL.liveSendOffer;
                break;
            case "livep2pConnected":
                url = ReportRequestURL.liveP2pConnected;
                break;
            case "dataChannelSuccess":
                url = ReportRequestURL.dataChannelSuccess;
                break;
            case "liveSuccess":
                url = ReportRequestURL.p2pLiveSuccess;
                break;
            case "liveFail":
                url = ReportRequestURL.liveFail;
                break;
            case "liveStop":
                url = ReportRequestURL.liveStop;
                break;
            case "dataChannelSend":
                url = ReportRequestURL.dataChannelSend;
                break;
            default:
                // Any topic not listed above, including unknown ones, is reported to the
                // preconnect path.
                url = ReportRequestURL.preBuildConnection;
        }

        A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app", appInfo.toJson());
            jsonObject.put("countryNo", appInfo.countryNo);
            jsonObject.put("language", appInfo.language);
            jsonObject.put("serialNumber", info.serialNumber);
            jsonObject.put("liveId", info.liveId);
            jsonObject.put("clickId", info.clickId);
            jsonObject.put("userId", info.userId);
            jsonObject.put("cmd", info.cmd);
            jsonObject.put("connectLog", info.connectLog);
            jsonObject.put("errorMsg", info.error_msg);
            jsonObject.put("waitTime", info.wait_time);
            jsonObject.put("p2pConnectionType", info.p2p_connection_type);
            jsonObject.put("streamProtocol", info.stream_protocol);
            jsonObject.put("downloadSpeeds", info.download_speeds);
            jsonObject.put("devState", info.devState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObject.toString();
        // There is no callback, so a failed or token-less report is dropped without notice.
        RestApiClient.instance().httpRequest(url, body, null);
        // The log comes after the request is queued, so it does not show whether the send worked.
        Logger.d(TAG, "======report, url=" + url + ", body=" + body);
    }

    /**
     * The last three constants are device paths: reportToCloud maps no topic to them, and the
     * preset methods use the same strings as literals.
     */
    public static class ReportRequestURL {
        public static final String getWebRtcTicket =  "/report/live/getWebRtcTicket"; //获取ticket
        public static final String liveStart =  "/report/live/liveStart"; //开始直播
        public static final String liveWebsocketStart =  "/report/live/liveWebsocketStart"; //开始连接信令
        public static final String liveWebsocketConnected =  "/report/live/liveWebsocketConnected"; //信令连接连接成功
        public static final String liveSendOffer =  "/report/live/liveSendOffer";//发送offer
        public static final String liveP2pConnected =  "/report/live/livep2pConnected"; //连接p2p成功
        public static final String dataChannelSuccess =  "/report/live/dataChannelSuccess"; //链接datachannel成功
        public static final String p2pLiveSuccess =  "/report/live/p2pLiveSuccess"; //直播成功事件
        public static final String liveFail =  "/report/live/liveFail"; //直播失败
        public static final String liveStop =  "/report/live/liveStop"; //停止直播
        public static final String preBuildConnection =  "/report/live/preconnect"; //预建立链接事件
        public static final String dataChannelSend = "/report/live/dataChannelSend"; //发送dataChannel
        public static final String deviceSavePresetCoordinate = "/device/saveRotationPoint"; //保存预置坐标
        public static final String deviceGetPresetCoordinate = "/device/getRotationPoints"; //获取预置坐标
        public static final String deviceDelPresetCoordinate = "/device/deleteRotationPoint"; //删除预置坐标
    }

    /**
     * Filled only by getDeviceInfo, from the "data" object of the selectsingledevice reply.
     */
    public static class DeviceInfo{
        public String devModel;
        public String devVersion;
        public int firmwareStatus;
        public int devStatus;
        public int mAwake;
        public int mOnline;
    }


    /**
     * res is 0 with a filled devInfo; otherwise devInfo is null and res is -1 or the server's
     * non-zero result.
     */
    public interface IGetDeviceInfoResponseCall {
        void onResponse(int res, DeviceInfo devInfo);
    }
}
