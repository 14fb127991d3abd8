/*
 * Two static helpers fetch a device's cloud service info or full-record service info through
 * HistoryManager on an io thread. They report the outcome to an optional callback on the Android
 * main thread. Each returns the Disposable so the caller can cancel the request. With a null
 * callback the request still runs, but nothing is reported.
 */
package com.melsatra.mynetvue4.ui.camera.service.cloudrecord;

import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.rest.local.pojo.NVFullRecordServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GetServiceInfoRequest {

    public interface GetCloudServiceInfoCallback {
        void beforeRequest();
        void onSuccess(NVServiceInfo serviceInfo);
        void onFailed(Throwable e);
    }

    public interface GetFullRecordServiceInfoCallback {
        void beforeRequest();
        void onSuccess(NVFullRecordServiceInfo serviceInfo);
        void onFailed(Throwable e);
    }

    public static Disposable getCloudServiceInfo(final HistoryManager manager, final String serialNumber,
                                                    final long deviceid, final GetCloudServiceInfoCallback callback) {

        // If the manager returns null, fromCallable signals a NullPointerException, which reaches
        // onFailed rather than onSuccess.
        return Observable.fromCallable(() -> manager.getCloudServiceInfo(serialNumber, deviceid))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // beforeRequest runs on the subscribing thread, before the fetch starts.
                    if (callback != null) callback.beforeRequest();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only the serviceInfo field of the response is passed on.
                    if (response != null && callback != null) callback.onSuccess(response.serviceInfo);
                }, e -> {
                    if (callback != null) callback.onFailed(e);
                });
    }

    /**
     * Follows the same callback order and null handling as getCloudServiceInfo, but for
     * full-record service info.
     */
    public static Disposable getFullRecordServiceInfo(final HistoryManager manager, final String serialNumber,
                                                      final long deviceid, final GetFullRecordServiceInfoCallback callback) {

        return Observable.fromCallable(() -> manager.getFullRecordServiceInfo(serialNumber, deviceid))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (callback != null) callback.beforeRequest();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && callback != null) callback.onSuccess(response.serviceInfo);
                }, e -> {
                    if (callback != null) callback.onFailed(e);
                });
    }
}
