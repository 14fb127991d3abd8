/*
 * Offers a trial of the full-record cloud service for a device, and separately a prompt to buy it.
 * needShow decides whether the trial offer applies. show displays the offer, and on confirm
 * cloudStartRequest calls DeviceManager.startFullRecordService off the main thread while a
 * progress dialog is up, then reports success or hands the error to ExceptionUtils. showToBuy
 * shows either the remaining trial days or an expired notice, and opens CloudInfoActivity to place
 * an order. Both dialog methods do nothing when the APP_CFG_CLOUD_TRIAL_NOT_SUPPORT property is
 * true.
 */
package com.melsatra.mynetvue4.ui.camera.service.fullrecord;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVFullRecordServiceInfo;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.ui.camera.service.cloudrecord.CloudInfoActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FullRecordTrialDialog {
    /**
     * Holds the last info dialog built by show or showToBuy; each call to either method replaces
     * it.
     */
    NVDialogFragment infoDialog;
    /**
     * Created when the start request is subscribed, and dismissed by whichever of the success or
     * error callbacks runs.
     */
    NVDialogFragment progressDialog;

    /**
     * Returns true only when the service info reports ableToTrial and the device's ownerID equals
     * the userID of the signed-in credential, so a user who is not the device owner never gets the
     * offer.
     */
    public static boolean needShow(NVFullRecordServiceInfo record, NVLocalDeviceNode nvDeviceNode) {
        return record.ableToTrial && nvDeviceNode.ownerID == NVRestFactory.getKeyManager().getUserCredential().userID;
    }

    public void show(final BaseActivity activity, final DeviceManager deviceManager, final String devURL, final long deviceID, final NVDialogFragment.PositiveButtonClickListener successPositiveBtnListener) {
        // The property value is unboxed to boolean; when it is true, no dialog is built and the
        // method returns at once.
        boolean isTrialNotSupport = (boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_CLOUD_TRIAL_NOT_SUPPORT);
        if (isTrialNotSupport) return;
        infoDialog = NVDialogFragment
                .newInstance(activity, activity.getString(R.string.cloud_service_trial, "14", activity.getString(R.string.cloud_service_724)))
                .setPositiveBtn(R.string.form_confirm, new NVDialogFragment.PositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        // The request starts only from the confirm button, so cancelling leaves
                        // the service untouched; the negative button has no listener and just
                        // closes the dialog.
                        cloudStartRequest(activity, deviceManager, devURL, deviceID, infoDialog, successPositiveBtnListener);
                    }
                })
                .setNegativeBtn(R.string.cancel_str, null);
        DialogUtils.showDialogFragment(activity, infoDialog, "7x24ServiceInfo");
    }

    public void showToBuy(final BaseActivity activity, final NVLocalDeviceNode nvDeviceNode, final int remainTime) {
        boolean isTrialNotSupport = (boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_CLOUD_TRIAL_NOT_SUPPORT);
        if (isTrialNotSupport) return;
        // Chooses the message. With remainTime 3, the days-left string is formatted with "3"; with
        // 0 or a negative value, the expired string is used instead.
        final boolean trialBtnDesiable = remainTime > 0;
        String msg;
        if (trialBtnDesiable) {
            msg =  activity.getString(R.string.cloud_info_724_day_str, String.valueOf(remainTime));
        } else {
            msg =  activity.getString(R.string.cloud_info_724_day_expired);
        }
        infoDialog = NVDialogFragment
                .newInstance(activity, msg)
                .setPositiveBtn(R.string.place_order, new NVDialogFragment.PositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        // remainTime is passed on to the order screen unchanged, including zero or
                        // negative values.
                        CloudInfoActivity.start(activity, nvDeviceNode.getSerialNumber(), PAY_SERVICE.FULL_RECORD, remainTime);
                    }
                })
                .setNegativeBtn(R.string.cancel_str, null);
        DialogUtils.showDialogFragment(activity, infoDialog, "gotoBuy7x24");
    }

    private void cloudStartRequest(final BaseActivity activity, final DeviceManager deviceManager, final String devURL, final long devID, final NVDialogFragment dialog, final NVDialogFragment.PositiveButtonClickListener successPositiveBtnListener) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The Boolean only signals completion; an exception from startFullRecordService
                // skips the success consumer and reaches the error consumer below.
                deviceManager.startFullRecordService(devURL, devID);
                return true;
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Because doOnSubscribe sits below subscribeOn, this runs on the thread
                        // that calls subscribe (the main thread for a button click), not on the io
                        // thread, so the progress dialog is up before the request starts.
                        progressDialog = NVDialogFragment.newProgressDialog(activity);
                        DialogUtils.showDialogFragment(activity, progressDialog);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        DialogUtils.dismissDialog(activity, progressDialog);
                        // On success the progress dialog is closed and a confirmation is shown,
                        // whose button runs the caller's successPositiveBtnListener.
                        DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, activity.getString(R.string.cloud_try_open)).setPositiveBtn(R.string.dialog_got_it, successPositiveBtnListener));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The progress dialog is closed on failure as well, so it does not stay up
                        // after an error.
                        DialogUtils.dismissDialog(activity, progressDialog);
                        ExceptionUtils.handleException(activity, throwable);
                    }
                });
    }
}
