/*
 * Offers a free cloud-service trial for a device. needShow decides whether to offer it. show
 * builds a confirm dialog unless the trial-not-supported config flag is set. Confirming calls
 * DeviceManager.startCloudService on an io thread behind a progress dialog, then shows a result
 * dialog whose button runs the caller's listener. The instance keeps the two dialog references
 * between these callbacks, so each offer needs its own instance.
 */
package com.melsatra.mynetvue4.ui.camera.service.cloudrecord;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CloudServiceStartDialog {

    /**
     * Assigned in show before its confirm listener can run.
     */
    NVDialogFragment infoDialog;
    NVDialogFragment progressDialog;

    public static boolean needShow(NVServiceInfo serviceInfo, NVLocalDeviceNode node) {
        // True only when the trial has not started and the signed-in user's ID equals the device's
        // owner ID.
        return !serviceInfo.trialStart && node.ownerID == NVRestFactory.getKeyManager().getUserCredential().userID;
    }

    /**
     * Same as the endpoint overload, except that it passes a null endpoint to startCloudService.
     */
    @Deprecated
    public void show(final BaseActivity activity, final DeviceManager manager,
                                 final long deviceid, final NVDialogFragment.PositiveButtonClickListener
                                         successPositiveBtnListener) {

        // The config property must hold a Boolean, because a null value would throw a
        // NullPointerException when it is unboxed.
        if((Boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_CLOUD_TRIAL_NOT_SUPPORT)) return;

        infoDialog = NVDialogFragment.newInstance(activity, activity.getString(R.string.cloud_service_trial,
                String.valueOf(0x1e), activity.getString(R.string.cloud_service_ring)))
                .setPositiveBtn(R.string.form_confirm, new NVDialogFragment.PositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        // The dialog's confirm button starts the trial request. The cancel button
                        // has no listener.
                        cloudStartRequest(null, activity, manager, deviceid, infoDialog, successPositiveBtnListener);
                    }
                })
                .setNegativeBtn(R.string.cancel_str, null);
        DialogUtils.showDialogFragment(activity, infoDialog, "cloud info");
    }

    public void show(final String endpoint, final BaseActivity activity, final DeviceManager manager,
                     final long deviceid, final NVDialogFragment.PositiveButtonClickListener
                             successPositiveBtnListener) {

        // When the app configuration disables trials, nothing is shown and the listener never
        // runs.
        if((Boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_CLOUD_TRIAL_NOT_SUPPORT)) return;

        infoDialog = NVDialogFragment.newInstance(activity, activity.getString(R.string.cloud_service_trial,
                String.valueOf(0x1e), activity.getString(R.string.cloud_service_ring)))
                .setPositiveBtn(R.string.form_confirm, new NVDialogFragment.PositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        cloudStartRequest(endpoint, activity, manager, deviceid, infoDialog, successPositiveBtnListener);
                    }
                })
                .setNegativeBtn(R.string.cancel_str, null);
        DialogUtils.showDialogFragment(activity, infoDialog, "cloud info");
    }

    private void cloudStartRequest(final String endpoint, final BaseActivity activity, final DeviceManager manager,
                                   final long deviceid, final NVDialogFragment dialog, final NVDialogFragment
                                           .PositiveButtonClickListener successPositiveBtnListener) {

        Observable.fromCallable(() -> {
            // The constant true only gives the stream a non-null item, because fromCallable cannot
            // emit null.
            manager.startCloudService(endpoint, deviceid);
            return true;
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
            // Runs on the thread that handled the confirm click, before the io work starts.
            progressDialog = NVDialogFragment.newProgressDialog(activity);
            DialogUtils.showDialogFragment(activity, progressDialog);
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(b -> {
            DialogUtils.dismissDialog(activity, progressDialog);
            // The caller's listener is attached to this result dialog's button, so it runs only
            // after a successful start.
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity, activity.getString(R.string.cloud_try_open))
                            .setPositiveBtn(R.string.dialog_got_it, successPositiveBtnListener));
        }, e -> {
            // On failure the caller's listener is never called.
            DialogUtils.dismissDialog(activity, progressDialog);
            ExceptionUtils.handleException(activity, e);
        });
    }
}
