/*
 * Checks a new device name and, if it passes, sends the rename to DeviceManager on an io thread
 * while a progress dialog is shown. sendRenameRequest calls canSend first, and an invalid name
 * shows an error dialog and stops there. On success the progress dialog is dismissed on the main
 * thread and the subclass hook updateNameScuess runs. On failure the dialog is dismissed, the
 * error message is logged and the error goes to ExceptionUtils. The progress dialog is kept in a
 * field between subscription and the result callbacks.
 */
package com.melsatra.mynetvue4.ui.camera.preference.generic;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.utils.NVTextUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseNameChangePresenter  {

    private static Logger LOG = LoggerFactory.getLogger(BaseNameChangePresenter.class);

    private DeviceManager   mDeviceSettingManager;

    private NVDialogFragment mProgress;
    BaseActivity changeActivity;


    public BaseNameChangePresenter(BaseActivity activity,DeviceManager deviceManager) {
        this.changeActivity = activity;
        this.mDeviceSettingManager = deviceManager;
    }


    /**
     * Null is treated as empty, so it fails the blank check and shows the invalid-name dialog
     * instead of throwing.
     */
    private boolean canSend(String newName) {
        if (newName == null) {
            newName = "";
        }
        if (NVTextUtils.hasEmoji(newName) || newName.trim().isEmpty() || !NVUtils.validateDeviceName(newName)) {
            DialogUtils.showDialogFragment(changeActivity,
                    NVDialogFragment.newInstance(changeActivity, R.string.err_invalid_device_name)
                    .setNeutralButton(R.string.dialog_got_it), "text error");
            return false;
        } else {
            return true;
        }
    }

    public void sendRenameRequest(String endPoint,final long deviceId,final String newName) {
        if(!canSend(newName)){
            return;
        }
        // Returning true makes the Observable emit once when update returns without throwing.
        Observable.fromCallable(() -> {
            mDeviceSettingManager.update(endPoint,deviceId,newName);
            return true;
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The dialog is shown at subscription, before the io work starts, so it is
                    // already in place when either callback dismisses it.
                    mProgress = NVDialogFragment.newProgressDialog(changeActivity);
                    DialogUtils.showDialogFragment(changeActivity, mProgress);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    DialogUtils.dismissDialog(changeActivity, mProgress);
                    updateNameScuess();

                }, (error) -> {
                    DialogUtils.dismissDialog(changeActivity, mProgress);
                    LOG.info("modify device name failed, {}", error.getMessage());
                    ExceptionUtils.handleException(changeActivity, error, true);
                });
    }

    public abstract void updateNameScuess();
}
