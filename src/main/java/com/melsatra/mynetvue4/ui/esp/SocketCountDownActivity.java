/*
 * Schedules or cancels a timed switch of a smart socket. When there is no countdown, or its end
 * time has passed, the user picks a duration up to 60 minutes, and confirming asks the device to
 * switch to the opposite state at that time. Otherwise the remaining time ticks down each second,
 * and confirming cancels it. setCountDownTimer sends the request on an IO thread behind a progress
 * dialog. It finishes the screen only once a device shadow update reports the matching countdown
 * state.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTSwitchCountDown;
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.control.NvCameraControlServiceFactory;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySocketCountdownBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SocketCountDownActivity extends BaseMediaActivity {

    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, SocketCountDownActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    private ActivitySocketCountdownBinding binding;
    private SocketCountDownModel model;
    /**
     * A one-second ticker for an active countdown, disposed in onDestroy.
     */
    private Disposable countDownTimer;
    /**
     * Holds only the most recently registered confirmation listener, so onDestroy can remove it if
     * no match has arrived yet.
     */
    private INvLocalDevicePreferenceListener shadowListener;
    /**
     * True when adding a new countdown, false when showing or cancelling an existing one. It is
     * fixed for the life of the screen.
     */
    private boolean isAdd;

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.nv_ued_dark_navigator);
    }

    @Override
    protected void onMediaComponentBuilt(MediaComponent mediaComponent, ExtrasParser extrasParser) throws Exception {
        mediaComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NVLocalDeviceNode device = getDevice();
        // Countdown times are epoch seconds, compared against currentTimeMillis/1000.
        isAdd = device.getSwitchCountDown() == null || device.getSwitchCountDown().getTime() < System.currentTimeMillis() / 1000;
        // The model's on flag is the target state: the opposite of the socket's state when the
        // screen opened.
        model = new SocketCountDownModel(this, !device.switchOn, isAdd);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_socket_countdown);
        binding.actionContainer.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                SocketCountDownActivity.this.LOG.info("current progress = {}", model.progress.get());
                if (isAdd) {
                    // Progress 0–100 maps to 0–60 minutes, then to seconds, in integer math.
                    // Example: 50 → 3000/100 = 30 min → 1800 s, while progress 1 → 60/100 = 0 s.
                    long timestamp = model.progress.get() * 60 / 100 * 60;
                    timestamp += System.currentTimeMillis() / 1000;
                    // If the socket has already reached the target state since the screen opened,
                    // it shows a toast and closes without sending.
                    if (device.switchOn == model.isOn()) {
                        Toast.makeText(SocketCountDownActivity.this, device.switchOn ? R.string.Common_Text_DeviceTrunedOn : R.string.Common_Text_DeviceTrunedOff, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        setCountDownTimer(!device.switchOn, timestamp);
                    }
                } else {
                    // Cancel keeps the current state and sends timestamp 0. The listener then
                    // waits for a report with no countdown.
                    setCountDownTimer(device.switchOn, 0);
                }
            }
        });
        binding.setModel(model);

        // An active countdown: show the remaining time and tick it every second
        if (!isAdd) {
            // The remaining seconds can be zero or negative if the end time has just passed. In
            // that case the value is shown once and no ticker starts.
            long seconds = device.getSwitchCountDown().getTime() - System.currentTimeMillis() / 1000;
            model.setLeftTimeInSeconds((int) seconds);
            if (seconds > 0) {
                countDownTimer = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribe(
                                second -> model.setLeftTimeInSeconds((int) (seconds - second))
                        );
            }
        }
    }


    private void setCountDownTimer(boolean on, long timestamp) {
        NVLocalDeviceNode device = getDevice();
        // When offline, only a toast is shown, with no dialog and no listener.
        if (!device.isOnline()) {
            Toast.makeText(this, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show();
            return;
        }

        NVDialogFragment progressDialog = NVDialogFragment.newProgressDialog(this);
        // Waits for the shadow update that matches this request. That means no countdown when
        // canceling, or the same end time when adding. Other updates are ignored, and the listener
        // stays registered until a match arrives, the request fails, or the screen is destroyed.
        INvLocalDevicePreferenceListener listener = new INvLocalDevicePreferenceListener() {
            @Override
            public void onDeviceShadowUpdated(NVLocalDeviceNode node, NvIoTDeviceShadowDocument remoteShadow) {
                NvIoTSwitchCountDown switchCountDown = remoteShadow.getReported().getSwitchCountDown();
                if (switchCountDown == null) {
                    // Expecting an end time but seeing no countdown means the request has not
                    // landed yet.
                    if (timestamp > 0) return;
                } else if (timestamp != switchCountDown.getTime()) {
                    return;
                }

                device.removePreferenceListeners(this);
                // The shadow callback's thread is not assumed to be the main one, so dismissal is
                // posted to the UI thread.
                runOnUiThread(() -> DialogUtils.dismissDialog(SocketCountDownActivity.this, progressDialog));
                finish();
            }
        };
        shadowListener = listener;
        device.addPreferenceListeners(listener);
        // The dialog appears at subscription time. A true result does nothing here, and closing is
        // left to the shadow listener.
        RxJavaUtils.subscribeOnIO(() -> NvCameraControlServiceFactory.createService(device).switchCountDown(on, timestamp),
                disposable -> progressDialog.show(this, "loading"),
                result -> {
                    // A false result undoes the wait by removing the listener and dialog and
                    // reports the failure.
                    if (!result) {
                        device.removePreferenceListeners(listener);
                        progressDialog.dismiss(this);
                        Toast.makeText(this, R.string.Common_Text_OperationFail, Toast.LENGTH_LONG).show();
                    }
                },
                throwable -> {
                    device.removePreferenceListeners(listener);
                    progressDialog.dismiss(this);
                    Toast.makeText(this, R.string.Common_Text_OperationFail, Toast.LENGTH_LONG).show();
                    LOG.error("set switch count down failed. {}", Throwables.getStackTraceAsString(throwable));
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxJavaUtils.unsubscribe(countDownTimer);
        if (shadowListener != null) {
            getDevice().removePreferenceListeners(shadowListener);
        }
    }

    public void onBackClick(View v) {
        finish();
    }
}
