/*
 * Sends a device setting to the camera through DeviceManager.setPNSSetting on the IO scheduler,
 * with a progress dialog up while the call runs. Results are handled on the Android main thread.
 * On success the dialog is dismissed and the activity is finished if asked. On error the dialog is
 * dismissed and the exception goes to ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.camera.preference.motion.MotionSettingRequest;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PNSSettingRequest {
    public static final Logger LOG = LoggerFactory.getLogger(MotionSettingRequest.class.getSimpleName());
    public static void sendPNSSetting(final boolean finish, final NVDialogFragment progressDialog, final NVLocalDeviceNode node, final DeviceManager manager, final NVLocalDevicePNSSetting setting, final BaseActivity activity) {
        // The callable returns true only so the Observable has a value to emit; any exception
        // thrown by setPNSSetting becomes the error signal instead.
        Observable.fromCallable(() -> {
            manager.setPNSSetting(node.webEndpoint, node.deviceID,
                    setting.mobileOn, setting.motionEvent, setting.bellEvent,
                    setting.motionCall, setting.motionCallPeriod);
            return true;
        }).subscribeOn(Schedulers.io())
          .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(activity, progressDialog, "set progress"))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(s -> {
              DialogUtils.dismissDialog(activity, progressDialog);
              if (finish) {
                  activity.finish();
              }
          }, e -> {
              // Both branches dismiss the dialog before anything else, so it does not stay up
              // after success or failure.
              DialogUtils.dismissDialog(activity, progressDialog);
              ExceptionUtils.handleException(activity, e, true);
          });
    }
}
