/*
 * Handles the plan screen's change action and is bound to the layout through the activity's
 * binding. onChangePlanClick sends the selected pack to the device's web endpoint through
 * MotionCallUtils and shows a progress dialog meanwhile. On success it returns RESULT_OK and
 * closes the activity. On failure it closes the progress dialog and reports the error, and the
 * screen stays open.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall;

import android.app.Activity;
import android.view.View;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.ui.pay.MotionCallUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeMotionCallPlanPresenter {
    private ChangeMotionCallPlanActivity mActivity;
    private ChangeMotionCallPlanModel mModel;
    private DeviceManager mDeviceManager;
    private NVDialogFragment mProgress;

    public ChangeMotionCallPlanPresenter(ChangeMotionCallPlanActivity activity,
                         ChangeMotionCallPlanModel model,
                         DeviceManager deviceManager) {
        mActivity = activity;
        mModel = model;
        mDeviceManager = deviceManager;
    }

    public void onChangePlanClick(View view) {
        // Sends the current autoCharge value from the service status unchanged, with the model's
        // selected type as read at click time.
        MotionCallUtils.getUpdateMotionCallServiceObservable(
                mDeviceManager,
                mModel.mNode.webEndpoint,
                mModel.mNode.deviceID,
                mModel.mServiceStatus.autoCharge,
                mModel.mServiceType
                        .getValue())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Because this sits after subscribeOn, it runs on the clicking thread (the
                    // main thread), so the dialog is shown from there before the request begins.
                    showProgress();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissProgress();
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }, throwable -> {
                    dismissProgress();
                    ExceptionUtils.handleException(mActivity, throwable);
                });
    }

    private void showProgress() {
        // The new dialog replaces mProgress, which dismissProgress later closes on either outcome.
        mProgress = NVDialogFragment.newProgressDialog(mActivity);
        DialogUtils.showDialogFragment(mActivity, mProgress, "progress");
    }

    private void dismissProgress() {
        DialogUtils.dismissDialog(mActivity, mProgress);
    }
}
