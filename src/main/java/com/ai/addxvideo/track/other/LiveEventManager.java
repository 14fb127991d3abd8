/*
 * Reports the stages of a live stream session to the server through ApiClient, with one upload
 * method per stage: getting the URL, preparing, success, error, timeout, end and keep-alive
 * failure. Each report fills a LiveUploadEntry, logs it as JSON, subscribes on an IO thread and
 * handles the result on the Android main thread, where success and failure are only logged. The
 * resulting Subscription is kept in a fixed slot per stage so that release can cancel outstanding
 * requests.
 */
package com.ai.addxvideo.track.other;

import android.util.SparseArray;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.LiveUploadEntry;
import com.ai.addxnet.ApiClient;
import com.alibaba.fastjson.JSON;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveEventManager {

    public static final String TAG = "LiveEventManager";


    /**
     * Holds slots 1 to 7, one per report method. A new put replaces the earlier Subscription in
     * that slot without unsubscribing it, so release can reach only the newest request of each
     * kind.
     */
    SparseArray<Subscription> mList = new SparseArray<>();

    private LiveEventManager() {
    }

    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile LiveEventManager sStatManager;


    /**
     * Checks once without the lock, then again inside it, so two threads racing on the first call
     * still create only one instance.
     */
    public static LiveEventManager getInstance() {
        if (sStatManager == null) {
            synchronized (LiveEventManager.class) {
                if (sStatManager == null) {
                    sStatManager = new LiveEventManager();
                }
            }
        }
        return sStatManager;
    }

    public void reportGetLiveUrlStatus(String serverNumber, boolean status, String msg, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serverNumber);
        // The boolean is sent as the text success or fail rather than as a flag.
        data.setStatus(status ? "success" : "fail");
        data.setMsg(msg);
        data.setLiveId(liveId);
        LogUtils.d(TAG, "data = " + JSON.toJSONString(data));
        // Any earlier slot-1 subscription drops out of tracking here but keeps running until it
        // completes.
        mList.put(1, ApiClient.getInstance().uploadGetLiveUrl(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> LogUtils.d(TAG, "reportGetLiveUrlStatus success"),
                        throwable -> LogUtils.e(TAG, "reportGetLiveUrlStatus failed", throwable)));
    }

    public void reportPrepareLive(String serverNumber, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serverNumber);
        data.setLiveId(liveId);
        LogUtils.d(TAG, "data = " + JSON.toJSONString(data));
        mList.put(2, ApiClient.getInstance().uploadPrepareLive(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    LogUtils.d(TAG, "reportPrepareLive success");
                }, throwable -> {
                    LogUtils.e(TAG, "reportPrepareLive failed", throwable);
                }));
    }

    public void reportLiveSuccess(String serverNumber, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serverNumber);
        data.setLiveId(liveId);
        LogUtils.d(TAG, "data = " + JSON.toJSONString(data));
        mList.put(3, ApiClient.getInstance().uploadLiveSuccess(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    LogUtils.d(TAG, "reportLiveSuccess success");
                }, throwable -> {
                    LogUtils.e(TAG, "reportLiveSuccess failed", throwable);
                }));
    }

    /**
     * This report carries both an error state and an error message together with the live id.
     */
    public void reportLiveError(String serverNumber, String errorState, String errorMsg, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serverNumber);
        data.setErrorState(errorState);
        data.setErrorMsg(errorMsg);
        data.setLiveId(liveId);
        LogUtils.d(TAG, "data = " + JSON.toJSONString(data));
        mList.put(4, ApiClient.getInstance().uploadLiveError(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    LogUtils.d(TAG, "reportLiveError success");
                }, throwable -> {
                    LogUtils.e(TAG, "reportLiveError failed", throwable);
                }));
    }

    public void reportLiveTimeOut(String serverNumber, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serverNumber);
        data.setLiveId(liveId);
        LogUtils.d(TAG, "data = " + JSON.toJSONString(data));
        mList.put(5, ApiClient.getInstance().uploadLiveTimeOut(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    LogUtils.d(TAG, "reportLiveTimeOut success");
                }, throwable -> {
                    LogUtils.e(TAG, "reportLiveTimeOut failed", throwable);
                }));
    }


    /**
     * state is sent as an int, unlike the string errorState of the error reports, and reason is
     * passed through as given.
     */
    public void reportEndLive(String serverNumber, int state, String reason, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serverNumber);
        data.setLiveId(liveId);
        data.setState(state);
        data.setReason(reason);
        LogUtils.d(TAG, "data = " + JSON.toJSONString(data));
        mList.put(6, ApiClient.getInstance().uploadEndLive(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    LogUtils.d(TAG, "reportEndLive success");
                }, throwable -> {
                    LogUtils.e(TAG, "reportEndLive failed", throwable);
                }));
    }


    /**
     * No live id is set, so the entry carries only the serial number and the two error fields.
     */
    public void reportKeepLiveFailed(String serverNumber, String errorState, String errorMsg) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serverNumber);
        data.setErrorState(errorState);
        data.setErrorMsg(errorMsg);
        LogUtils.d(TAG, "data = " + JSON.toJSONString(data));
        mList.put(7, ApiClient.getInstance().uploadLiveKeepLiveFailed(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    LogUtils.d(TAG, "reportKeepLiveFailed success");
                }, throwable -> {
                    LogUtils.e(TAG, "reportKeepLiveFailed failed", throwable);
                }));
    }

    /**
     * Unsubscribes every tracked request but leaves them in mList, so later reports still work.
     * Calling release twice only unsubscribes the same subscriptions again, which RxJava treats as
     * a no-op.
     */
    public void release() {
        for (int i = 0; i < mList.size(); i++) {
            mList.valueAt(i).unsubscribe();
        }
    }
}
