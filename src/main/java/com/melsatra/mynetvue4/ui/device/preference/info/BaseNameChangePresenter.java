/*
 * Validates a proposed device name and, if it passes, sends the rename through DeviceManager on an
 * io thread while a progress dialog is shown. The outcome is then reported to the hosting activity
 * as its result. sendRenameRequest is the entry point and calls canSend first. On success it sets
 * RESULT_OK with the new name, closes the dialog and calls the subclass hook updateNameSuccess. A
 * failed update or an invalid name sets RESULT_CANCELED instead.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.NVUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseNameChangePresenter{

    private static final Logger LOG = LoggerFactory.getLogger(BaseNameChangePresenter.class);

    private DeviceManager mDeviceSettingManager;
    private BaseActivity changeActivity;
    /**
     * Created when the request stream is subscribed and dismissed by whichever callback ends it,
     * so it only refers to a live dialog while a request is running.
     */
    private NVDialogFragment mProgress;

    public BaseNameChangePresenter(BaseActivity context, DeviceManager deviceSettingManager) {
        changeActivity = context;
        mDeviceSettingManager = deviceSettingManager;
    }

    /**
     * Null is treated as empty. A name of only spaces, such as "   ", returns false before the
     * device-name validator runs; any other name is passed to the validator untrimmed.
     */
    public boolean canSend(String name) {
        name = name == null ? "" : name;
        return !name.trim().isEmpty() && NVUtils.validateDeviceName(name);
    }

    /**
     * Returns null when the name fails canSend, so callers must check for null before keeping or
     * disposing the result.
     */
    public Disposable sendRenameRequest(final String serialNumber, final long deviceId, final String newName) {
        if (canSend(newName)) {
            return Observable.fromCallable(() -> {
                mDeviceSettingManager.update(serialNumber, deviceId, newName);
                return true;
            })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Runs at subscription time, before the update call is made on the io
                        // thread, so the dialog is up for the whole request.
                        mProgress = NVDialogFragment.newProgressDialog(changeActivity);
                        mProgress.show(changeActivity, "loading");
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        final Intent data = new Intent();
                        // The caller reads the new name from this extra once the activity finishes
                        // with RESULT_OK.
                        data.putExtra("extra_device_name", newName);
                        if(changeActivity != null) {
                            changeActivity.setResult(RESULT_OK, data);
                        }
                        mProgress.dismiss(changeActivity);
                        // Runs on the main thread, after the result is set and the dialog is
                        // closed.
                        updateNameSuccess();
                    }, e->{
                        if (changeActivity != null) {
                            changeActivity.setResult(RESULT_CANCELED);
                        }
                        mProgress.dismiss(changeActivity);
                        LOG.info("modify device name failed, {}", e.getMessage());
                        ExceptionUtils.handle(changeActivity, e, true);
                    });
        }
        else {
            if(changeActivity != null) {
                changeActivity.setResult(RESULT_CANCELED);
            }
            return null;
        }
    }

    public abstract void updateNameSuccess();

}
