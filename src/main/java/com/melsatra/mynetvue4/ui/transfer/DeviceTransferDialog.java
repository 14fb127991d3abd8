/*
 * Runs a device transfer as a chain of dialogs: an info dialog with the transfer tips, a progress
 * dialog while updateDeviceID runs in the background, then a success dialog whose button runs the
 * caller's listener. On failure the progress dialog is closed and the error goes to
 * ExceptionUtils. The network call starts only when the user presses the info dialog's button.
 */
package com.melsatra.mynetvue4.ui.transfer;

import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceTransferDialog {
    private Logger                          LOG = LoggerFactory.getLogger(DeviceTransferDialog.class);
    BaseActivity                            mActivity;
    /**
     * Replaced by a new progress dialog on every request and dismissed on both the success and the
     * error path.
     */
    NVDialogFragment                        progressDialog;
    NVDialogFragment                        infoDialog;

    public DeviceTransferDialog(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * All dialogs and the request use the activity passed here, not the one given to the
     * constructor.
     */
    public void show(final BaseActivity activity, final long deviceid, final NVDialogFragment.PositiveButtonClickListener successPositiveBtnListener) {
        infoDialog = NVDialogFragment.newInstance(activity, activity.getString(R.string.transfer_device_tips)).setPositiveBtn(R.string.dialog_got_it, new NVDialogFragment.PositiveButtonClickListener() {
            @Override
            public void onClick() {
                requestDeviceTranserfer(activity, deviceid, infoDialog, successPositiveBtnListener);
            }
        });
        DialogUtils.showDialogFragment(activity, infoDialog, "dialog info");
    }

    private void requestDeviceTranserfer(BaseActivity activity, final long deviceId, NVDialogFragment dialog, NVDialogFragment.PositiveButtonClickListener successPositiveBtnListener) {
        Observable.fromCallable(() -> {
            NVRestFactory.getRestClient().updateDeviceID(deviceId);
            return true;
        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            progressDialog = NVDialogFragment.newProgressDialog(activity);
            DialogUtils.showDialogFragment(activity, progressDialog);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ret -> {
                    DialogUtils.dismissDialog(activity, progressDialog);
                    // On success both the progress dialog and the info dialog are dismissed; on
                    // error below, only the progress dialog is.
                    DialogUtils.dismissDialog(activity, dialog);
                    DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, activity.getString(R.string.transfer_device_success)).setPositiveBtn(R.string.dialog_got_it, successPositiveBtnListener));
                },
                error -> {
                    DialogUtils.dismissDialog(activity, progressDialog);
                    ExceptionUtils.handleException(activity, error);
                }
        );
    }

}
