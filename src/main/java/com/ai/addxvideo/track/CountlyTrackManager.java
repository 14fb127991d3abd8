/*
 * Collects event data for analytics and sends it two ways: to the app's own server through
 * ApiClient.reportLocalEvent, and to the Countly SDK. Event maps start from getBaseSegmentation,
 * which reads device, build and network details along with the context, build environment, flavor,
 * country and user id held by the AddxTrack singleton. getSegmentation then adds the event name
 * and code under the CountlyKey keys. reportEvent and endEvent first normalise the map in place
 * with checkSegmentation, then post it to the server, and record it in Countly only when the SDK
 * is initialised.
 */
package com.ai.addxvideo.track;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.belvovia.common.rxjava.BaseSubscriber;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtil;
import com.belvovia.common.utils.PackageUtils;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxnet.ApiClient;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ly.count.android.sdk.Countly;

import rx.schedulers.Schedulers;

public class CountlyTrackManager implements IThirdTrackManager {
    private static final String  TAG = "CountlyTrackManager";

    /**
     * Builds a fresh map on every call, so current_time and network reflect the moment of the
     * call.
     */
    public HashMap<String, Object> getBaseSegmentation() {
        HashMap data = new HashMap<>();
        data.put("device_id", getDeviceID());
        data.put("device_type", 1);
        data.put("version_name", PackageUtils.getAppVersionName(AddxTrack.getInstance().mContext));
        data.put("version_code", PackageUtils.getAppVersionCode(AddxTrack.getInstance().mContext));
        data.put("buildEnv", AddxTrack.getInstance().mBuildEnv);
        data.put("applicationId", PackageUtils.getApplicationid(AddxTrack.getInstance().mContext));
        data.put("flavor", AddxTrack.getInstance().mFlavor);
        // countly_id repeats device_id, and both are the empty string while Countly is not
        // initialised.
        data.put("countly_id", getDeviceID());
        Log.d("Countly", "countlyUserID=" + getDeviceID());
        data.put("country", AddxTrack.getInstance().mCountry);
        data.put("user_id", AddxTrack.getInstance().mUserid);
        data.put("cpu", Build.HARDWARE);

        NetworkUtil.NetworkType type = NetworkUtil.getNetworkType(AddxTrack.getInstance().mContext);
        // The operator name prefixes the cellular cases, so a 4G connection gives that name
        // followed by 4G. WiFi, ethernet and no network ignore it, and any other type is reported
        // as unknow.
        String networkType = NetworkUtil.getCellOperator(AddxTrack.getInstance().mContext);
        switch (type) {
            case NETWORK_WIFI:
                data.put("network", "WIFI");
                break;
            case NETWORK_ETHERNET:
                data.put("network", "ethernet");// 有线网
                break;
            case NETWORK_NO:
                data.put("network", "off");
                break;
            case NETWORK_2G:
                data.put("network", networkType + "2G");
                break;
            case NETWORK_3G:
                data.put("network", networkType + "3G");
                break;
            case NETWORK_4G:
                data.put("network", networkType + "4G");
                break;
            default:
                data.put("network", "unknow");
                break;
        }
        data.put("device_name", Build.MODEL);
        data.put("deviceOS", Build.VERSION.RELEASE);
        // This is a boxed Long, which checkSegmentation turns into its decimal string because only
        // String, Integer, Double and Boolean pass to Countly unchanged.
        data.put("current_time", System.currentTimeMillis());
        return data;
    }

    public HashMap<String, Object> getSegmentation(String eventName, String eventCode) {
        HashMap data = getBaseSegmentation();
        data.put(CountlyKey.EVENT_NAME, eventName);
        data.put(CountlyKey.EVENT_CODE, eventCode);
        return data;
    }

    public HashMap<String, Object> getSegmentation(Pair<String, String> pair) {
        return getSegmentation(pair.first, pair.second);
    }

    /**
     * Writes into the caller's map and returns it, so a base map reused for several events carries
     * the last event's name and code.
     */
    public HashMap<String, Object> copySegmentation(HashMap<String, Object> originData, Pair<String, String> pair) {
        originData.put(CountlyKey.EVENT_NAME, pair.first);
        originData.put(CountlyKey.EVENT_CODE, pair.second);
        return originData;
    }

    public String getDeviceID() {
        if (Countly.sharedInstance().isInitialized()) return Countly.sharedInstance().getDeviceID();
        return "";
    }

    /**
     * Order matters here: checkSegmentation rewrites the map before either the server or Countly
     * sees it. The server report goes out whether or not Countly is initialised, so when it is
     * not, the event reaches only the server and the log.
     */
    public void reportEvent(Map<String, Object> segmentation) {
        checkSegmentation(segmentation);
        String eventName = (String) segmentation.get(CountlyKey.EVENT_NAME);
        reportEventToServer("click", eventName, segmentation);
        if (Countly.sharedInstance().isInitialized()) {
            Countly.sharedInstance().events().recordEvent(eventName, segmentation);
            LogUtils.d(TAG, "reportEvent : " + eventName + "  " + JSON.toJSONString(segmentation) + "   isInitialized : true");
            return;
        }
        if (Countly.sharedInstance().isInitialized()) {
            LogUtils.d(TAG, "reportEvent : " + eventName + "  " + JSON.toJSONString(segmentation) + "   isInitialized init success? : true");
            Countly.sharedInstance().events().recordEvent(eventName, segmentation);
        } else {
            LogUtils.d(TAG, "reportEvent : " + eventName + "  " + JSON.toJSONString(segmentation) + "   isInitialized init success? : false");
        }
    }

    /**
     * Starts a Countly timed event under the pair's first value only. The second value is unused
     * and nothing is sent to the server; the matching endEvent has to carry the same name.
     */
    public void startEvent(Pair<String, String> dataPair) {
        String eventName = dataPair.first;
        if (Countly.sharedInstance().isInitialized()) {
            boolean startSccess = Countly.sharedInstance().events().startEvent(eventName);
            LogUtils.d(TAG, "reportEvent : " + eventName + "  " + JSON.toJSONString(dataPair) + "startSccess :" + startSccess + "   isInitialized : true");
            return;
        }
        if (Countly.sharedInstance().isInitialized()) {
            boolean startSccess = Countly.sharedInstance().events().startEvent(eventName);
            LogUtils.d(TAG, "reportEvent : " + eventName + "  " + JSON.toJSONString(dataPair) + "startSccess :" + startSccess + "   isInitialized init success? : true");
        } else {
            LogUtils.d(TAG, "reportEvent : " + eventName + "  " + JSON.toJSONString(dataPair) + "startSccess :false   isInitialized init success? : false");
        }
    }

    /**
     * eventType is only checked for being non-empty and is not part of the request. The call runs
     * and reports back on IO threads, and both outcomes only log, so a failure is neither retried
     * nor returned to the caller.
     */
    public void reportEventToServer(String eventType, final String key, Map<String, Object> value) {
        if (value == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(eventType)) {
            return;
        }
        ApiClient.getInstance().reportLocalEvent(value)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void doOnError(Throwable e) {
                        LogUtils.e(TAG, "report error key = " + key);
                    }

                    @Override
                    public void doOnNext(BaseResponse baseResponse) {
                        LogUtils.d(TAG, "report success key = " + key + " \n value = " + JSON.toJSONString(value));
                    }
                });
    }

    public void endEvent(Map<String, Object> segmentation) {
        checkSegmentation(segmentation);
        String eventName = (String) segmentation.get(CountlyKey.EVENT_NAME);
        reportEventToServer("time", eventName, segmentation);
        if (Countly.sharedInstance().isInitialized()) {
            // Closes the timed event with count 1 and sum 0.0, and Countly works out the duration
            // from the matching startEvent.
            boolean endSccess = Countly.sharedInstance().events().endEvent(eventName, segmentation, 1, 0.0);
            LogUtils.d(TAG, "reportEvent : " + eventName + "  " + JSON.toJSONString(segmentation) + "endSccess :" + endSccess + "   isInitialized : true");
            return;
        }
        if (Countly.sharedInstance().isInitialized()) {
            boolean endSccess = Countly.sharedInstance().events().endEvent(eventName, segmentation, 1, 0.0);
            LogUtils.d(TAG, "reportEvent : " + eventName + "  " + JSON.toJSONString(segmentation) + "endSccess :" + endSccess + "   isInitialized init success? : true");
        } else {
            LogUtils.d(TAG, "reportEvent : " + eventName + "  " + JSON.toJSONString(segmentation) + "endSccess :false   isInitialized init success? : false");
        }
    }

    /**
     * Mutates the caller's map in place. It calls put only on keys already present, which replaces
     * values without changing a HashMap's structure, so writing while iterating keySet does not
     * throw ConcurrentModificationException.
     */
    private void checkSegmentation(Map<String, Object> segmentation) {
        Set<String> keys = segmentation.keySet();
        for (String key : keys) {

            Object value = segmentation.get(key);
            // Null values and empty strings both become the four-letter text null; for example, an
            // unset user_id is sent as that text.
            if (value == null) {
                segmentation.put(key, "null");
            } else if (value instanceof String) {
                if (((String) value).length() == 0) {
                    segmentation.put(key, "null");
                }
            } else if (!checkCountlySupportType(value)) {
                LogUtils.e(TAG, "countly error , please reset value type , not support key " + key);
                segmentation.put(key, value.toString());
            }
        }
    }

    /**
     * Long, Float and other numeric types return false, so checkSegmentation turns them into
     * strings.
     */
    public boolean checkCountlySupportType(Object o) {
        return o instanceof String || o instanceof Integer || o instanceof Double || o instanceof Boolean;
    }

    public interface CountlyKey {
        /**
         * The event name is stored under the key named key, and reportEvent and endEvent read it
         * back from there as the Countly event name.
         */
        String EVENT_NAME = "key";
        String EVENT_CODE = "eventCode";
    }

}
