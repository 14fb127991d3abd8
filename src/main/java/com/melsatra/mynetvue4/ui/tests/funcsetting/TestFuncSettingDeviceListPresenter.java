/*
 * Loads the user's owned devices for the device list activity and hands the result back to it.
 * refreshOwnDeviceList runs the blocking device query on the RxJava io scheduler and delivers the
 * outcome to the main thread. There, either the list or the error is passed to the activity, and
 * the refresh indicator is stopped in both cases.
 */
package com.melsatra.mynetvue4.ui.tests.funcsetting;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.mynetvue4.utils.ExceptionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TestFuncSettingDeviceListPresenter {
    private PaymentManager mPaymentManager;
    private DeviceManager mDeviceManager;
    private TestFuncSettingDeviceListActivity mActivity;
    private TestFuncSettingDeviceListModel mModel;

    public TestFuncSettingDeviceListPresenter(TestFuncSettingDeviceListActivity activity, TestFuncSettingDeviceListModel deviceListModel, DeviceManager deviceManager, PaymentManager paymentManager) {
        mActivity = activity;
        mModel = deviceListModel;
        mDeviceManager = deviceManager;
        mPaymentManager = paymentManager;
    }

    public void refreshOwnDeviceList() {
        // fromCallable defers the synchronous getListSync call until subscription, so it runs on
        // an io thread and never blocks the UI.
        Observable.fromCallable(() -> mDeviceManager.getListSync(NVGetDevicesCallType.owned, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> {
                    mActivity.setNodeList(devices);
                    mActivity.completeRefresh();
                }, throwable -> {
                    ExceptionUtils.handleException(mActivity, throwable);
                    mActivity.completeRefresh();
                });
    }



}
