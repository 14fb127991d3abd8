/*
 * Static helpers for a device function setting: a copy method and an asynchronous send wrapped in
 * dialogs. sendMotionSetting runs DeviceManager.setFunctionSetting on the io scheduler and shows
 * the progress dialog at subscription. It handles the outcome on the Android main thread. On
 * success it can dismiss a dialog, show a confirmation and finish the activity; on failure it
 * passes the error to ExceptionUtils. The short overload passes null for both optional dialogs.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionSettingRequest {
    public static final Logger LOG = LoggerFactory.getLogger(MotionSettingRequest.class.getSimpleName());

    public static NVLocalDeviceFunctionSetting copySettingObj(NVLocalDeviceFunctionSetting origin) {
        // Null in, null out.
        if (origin == null) return null;

        NVLocalDeviceFunctionSetting newObj = null;
        // If cloning throws, the stack trace is printed and null is returned, so callers must
        // handle null even for non-null input.
        try {
            newObj = (NVLocalDeviceFunctionSetting) origin.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return newObj;
    }

    public static void sendMotionSetting(NVLocalDeviceFunctionSetting setting,
                                         long userId,
                                         String serial,
                                         DeviceManager deviceManager,
                                         NVDialogFragment progressDialog,
                                         BaseActivity activity,
                                         NVDialogFragment dismissDialog,
                                         NVDialogFragment scuessDialog,
                                         boolean isFinishActivity) {
        // The callable returns true only because RxJava 2 rejects a null result. The success
        // handler ignores the value.
        Observable.fromCallable(() -> {
            deviceManager.setFunctionSetting(setting, userId, serial);
            return true;
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    DialogUtils.showDialogFragment(activity, progressDialog);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The progress dialog is dismissed first on both the success and error paths.
                    DialogUtils.dismissDialog(activity, progressDialog);
                    if (dismissDialog != null) {
                        dismissDialog.dismiss();
                    }
                    if (scuessDialog != null) {
                        // Shown under the fragment tag "scuess dialog".
                        DialogUtils.showDialogFragment(activity, scuessDialog, "scuess dialog");
                    }
                    // Finishing comes last, after every dialog step has run.
                    if (isFinishActivity) {
                        activity.finish();
                    }
                }, throwable -> {
                    DialogUtils.dismissDialog(activity, progressDialog);
                    ExceptionUtils.handleException(activity, throwable, true);
                });
    }

    public static void sendMotionSetting(NVLocalDeviceFunctionSetting setting,
                                         long userId,
                                         String serial,
                                         DeviceManager deviceManager,
                                         NVDialogFragment progressDialog,
                                         final BaseActivity activity,
                                         boolean isFinishActivity) {
        // Convenience form with no dialog to dismiss and no success dialog to show.
        sendMotionSetting(setting, userId, serial, deviceManager, progressDialog, activity, null, null, isFinishActivity);
    }
}
