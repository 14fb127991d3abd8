/*
 * Sends the device requests of the bind and settings pages through ApiClient and reports each
 * result as a (State, value) pair on a LiveData. Except for queryBindCode, which only updates
 * sBindCode, each request posts LOADING first and then SUCCESS or ERROR from the response or the
 * failure. A result code of zero or more is the success test throughout. requestShare and
 * uploadBindErrorInfo share mScanQrInfoResult, so its observers see whichever of them ran last,
 * and sBindCode is static, so every instance shares it.
 */
package com.ai.addxbase.mvvm;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ai.addx.model.UserConfigBean;
import com.ai.addx.model.request.BindCourseEntry;
import com.ai.addx.model.request.SNEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.request.ShareIdEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.DataBaseResponse;
import com.ai.addx.model.response.UserConfigResponse;
import com.ai.addx.model.response.ZendeskRequestIdResponse;
import com.ai.addxbase.DeviceConfigHelp;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.belvovia.common.utils.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Device requests of the bind and settings pages: the bind code of the current bind flow, the
 * device config, a friend's share QR code, a failed bind's report and its support request id.
 */
public class DeviceViewModel extends RxViewModel {

    /**
     * The bind code the server gave for the current bind flow; bind events report it.
     */
    public static String sBindCode;

    public static String getSBindCode() {
        return sBindCode;
    }

    /**
     * The stages of one request as posted in the LiveData pairs: LOADING when the request is sent,
     * then either SUCCESS or ERROR.
     */
    public enum State {
        LOADING,
        SUCCESS,
        ERROR
    }

    /**
     * The second element is the share id or the serial number while loading and on success; a
     * failed share carries the result code or the error's text instead.
     */
    public MutableLiveData<Pair<State, String>> mScanQrInfoResult = new MutableLiveData<>();
    /**
     * The second element is the support request id on SUCCESS and null otherwise.
     */
    public MutableLiveData<Pair<State, String>> mDeviceModeNoResult = new MutableLiveData<>();
    /**
     * The second element is the config only on SUCCESS; it is null with LOADING and ERROR.
     */
    public MutableLiveData<Pair<State, UserConfigBean>> mUserConfigData = new MutableLiveData<>();

    public DeviceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Asks the server for a new bind code and keeps it in sBindCode; a failure keeps the old one.
     */
    public void queryBindCode(Activity activity) {
        addSubscription(ApiClient.getInstance().queryBindCode(new HttpSubscriber<DataBaseResponse>() {
            @Override
            public void doOnNext(DataBaseResponse response) {
                // A failed result leaves sBindCode as it was, which is null if no query has
                // succeeded yet.
                if (response.getResult() >= 0) {
                    sBindCode = response.data;
                }
                LogUtils.d(getTAG(), "queryBindCode " + response.getResult());
            }
        }));
    }

    /**
     * Loads the device config, caches it under the serial number and posts it.
     */
    public void getUserConfig(String serialNumber) {
        // LiveData.setValue must run on the main thread, so this method must be called there;
        // observeOn brings the responses back to the main thread for their setValue calls.
        mUserConfigData.setValue(new Pair<>(State.LOADING, null));
        addSubscription(ApiClient.getInstance().getUserConfig(new SerialNoEntry(serialNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<UserConfigResponse>() {
                    @Override
                    public void doOnNext(UserConfigResponse response) {
                        if (response.getResult() >= 0 && response.getData() != null) {
                            UserConfigBean config = response.getData();
                            // Stamps the requested serial number on the config before it is cached
                            // and posted, so both carry the number the request was made for.
                            config.setSerialNumber(serialNumber);
                            DeviceConfigHelp.cacheConfig(config);
                            mUserConfigData.setValue(new Pair<>(State.SUCCESS, config));
                        } else {
                            mUserConfigData.setValue(new Pair<>(State.ERROR, null));
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // Any error from the request posts the same (ERROR, null) as a failed
                        // result code, so the page cannot tell the two apart.
                        mUserConfigData.setValue(new Pair<>(State.ERROR, null));
                    }
                }));
    }

    /**
     * Sends the share id read from a friend's QR code. An error carries the result code as text.
     */
    public void requestShare(String shareId) {
        mScanQrInfoResult.setValue(new Pair<>(State.LOADING, shareId));
        ShareIdEntry entry = new ShareIdEntry();
        entry.setShareId(shareId);
        addSubscription(ApiClient.getInstance().requestShare(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<BaseResponse>() {
                    @Override
                    public void doOnNext(BaseResponse response) {
                        if (response.getResult() >= 0) {
                            mScanQrInfoResult.setValue(new Pair<>(State.SUCCESS, shareId));
                        } else {
                            // For example, a result of -2 posts (ERROR, "-2"), while a failed
                            // request posts the throwable's toString instead.
                            mScanQrInfoResult.setValue(new Pair<>(State.ERROR, String.valueOf(response.getResult())));
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        mScanQrInfoResult.setValue(new Pair<>(State.ERROR, e.toString()));
                    }
                }));
    }

    /**
     * Reports a device that failed to bind, with the reason the bind pages found.
     */
    public void uploadBindErrorInfo(String serialNumber, int reason) {
        // Reuses the share LiveData with the serial number in every state, so observers of
        // requestShare also see this report.
        mScanQrInfoResult.setValue(new Pair<>(State.LOADING, serialNumber));
        addSubscription(ApiClient.getInstance().uploadSN(new SNEntry(serialNumber, reason))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<DataBaseResponse>() {
                    @Override
                    public void doOnNext(DataBaseResponse response) {
                        // Unlike requestShare, an error here keeps the serial number rather than
                        // the result code.
                        mScanQrInfoResult.setValue(new Pair<>(response.getResult() >= 0 ? State.SUCCESS : State.ERROR, serialNumber));
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        mScanQrInfoResult.setValue(new Pair<>(State.ERROR, serialNumber));
                    }
                }));
    }

    /**
     * The support request id for a device, found by its serial number and bind code.
     */
    public void toGetZendeskRequestIdBySn(String serialNumber, String bindCode) {
        mDeviceModeNoResult.setValue(new Pair<>(State.LOADING, null));
        BindCourseEntry entry = new BindCourseEntry();
        entry.setSerialNumber(serialNumber);
        entry.setBindCode(bindCode);
        addSubscription(ApiClient.getInstance().deviceModelNo(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ZendeskRequestIdResponse>() {
                    @Override
                    public void doOnNext(ZendeskRequestIdResponse response) {
                        if (response.getResult() >= 0 && response.getData() != null) {
                            // The id is turned into text with String.valueOf; a success result
                            // with null data posts ERROR.
                            mDeviceModeNoResult.setValue(new Pair<>(State.SUCCESS, String.valueOf(response.getData())));
                        } else {
                            mDeviceModeNoResult.setValue(new Pair<>(State.ERROR, null));
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        mDeviceModeNoResult.setValue(new Pair<>(State.ERROR, null));
                    }
                }));
    }
}
