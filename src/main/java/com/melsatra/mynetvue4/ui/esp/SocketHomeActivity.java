/*
 * Shows one smart socket's on/off state, online status and switch countdown, and sends a toggle
 * when the main image is tapped. The model is seeded from the inherited deviceNode in onCreate and
 * then kept current by a preference listener that the device node calls with each reported
 * document. The countdown text is rebuilt by refreshCountDownString, which a one-second timer
 * started in onResume also calls while a countdown is pending. The listener is removed and the
 * timer disposed in onDestroy.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySocketHomeBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SocketHomeActivity extends BaseMediaActivity {

    private SocketHomeModel model;
    private ActivitySocketHomeBinding binding;
    /**
     * One-second ticker that re-renders the countdown; created only in onResume and disposed as
     * soon as the countdown has expired.
     */
    private Disposable countDownTimer;

    /**
     * Copies the reported switch and connection state into the bound model, then re-renders the
     * countdown, which may stop the ticker but never starts it.
     */
    private final INvLocalDevicePreferenceListener devicePreferenceListener = ((nvLocalDeviceNode, document) -> {
        model.on.set(document.getReported().isSwitchOn());
        model.online.set(document.getReported().isConnected());
        refreshCountDownString();
    });

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.nv_ued_dark_navigator);
    }

    @Override
    protected void onMediaComponentBuilt(MediaComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    /**
     * The countdown time is compared with the current time in seconds, so it is an epoch-seconds
     * deadline. With no countdown or an expired one the ticker stops and the text becomes a "timer
     * available" hint when a switch timer string is set, otherwise empty.
     */
    private void refreshCountDownString() {
        NVLocalDeviceNode node = getDevice();
        if (node.getSwitchCountDown() == null
                || node.getSwitchCountDown().getTime() <= System.currentTimeMillis()/1000) {
            RxJavaUtils.unsubscribe(countDownTimer);
            if (!StringUtils.isNullOrEmpty(node.getSwitchTimer())) {
                model.countdownText.set(getString(R.string.SocketHome_Text_TimerAvailable));
            } else {
                model.countdownText.set("");
            }
        } else {
            // Remaining seconds rendered as mm:ss; e.g. a deadline 125 seconds away gives 125/60 =
            // 2 and 125%60 = 5, so "02:05". Minutes are not capped, so 3725 seconds shows as
            // "62:05".
            int remain = (int)(node.getSwitchCountDown().getTime() - System.currentTimeMillis()/1000);
            String remainString = String.format("%02d:%02d", remain/60, remain%60);
            // The action named is the opposite of the current switch state, since the countdown
            // flips it.
            String action = node.switchOn ?
                    getString(R.string.SocketCountDown_Text_ActionTurnOff)
                    : getString(R.string.SocketCountDown_Text_ActionTurnOn);
            String resultString = getString(R.string.SocketCountDown_Text_TimeDescription, remainString, action);
            model.countdownText.set(resultString);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new SocketHomeModel();
        model.on.set(deviceNode.switchOn);
        model.owner.set(deviceNode.isOwned());
        model.online.set(deviceNode.isOnline());
        // Registered before binding so later reports reach the model; onDestroy must remove this
        // same listener instance.
        deviceNode.addPreferenceListeners(devicePreferenceListener);

        binding = ActivityUtils.bindContentView(this, R.layout.activity_socket_home);
        binding.titleBar.setMiddleText(deviceNode.getDeviceName());
        binding.setModel(model);
        binding.mainImage.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View view) {
                // Offline devices get a toast instead of a command; online ones are sent the
                // inverse of the model's current on state.
                if(!deviceNode.isOnline()){
                    Toast.makeText(SocketHomeActivity.this,R.string.SocketHome_Text_Offline,Toast.LENGTH_SHORT).show();
                }else{
                    SimpleCameraControl.switchControl(SocketHomeActivity.this, deviceNode, !model.on.get());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the ticker only for a countdown still in the future; any earlier ticker is
        // disposed first so repeated resumes never leave two running.
        if (deviceNode.getSwitchCountDown() != null
                && deviceNode.getSwitchCountDown().getTime() > System.currentTimeMillis()/1000) {
            RxJavaUtils.unsubscribe(countDownTimer);
            countDownTimer = Observable.interval(1, TimeUnit.SECONDS).subscribe(aLong->refreshCountDownString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deviceNode.removePreferenceListeners(devicePreferenceListener);
        RxJavaUtils.unsubscribe(countDownTimer);
    }

    public void onBackClick(View v){
        finish();
    }

    public void gotoTimerSetting(View v) {
        SwitchTimerActivity.start(this, deviceNode.serialNumber);
    }

    public void gotoCountdownSetting(View v) {
        SocketCountDownActivity.start(this, deviceNode.serialNumber);
    }


    /**
     * Opens the socket home screen for the device whose serial number is put in the intent.
     */
    public static void start(Context context, String serial) {
        new IntentBuilder(context, SocketHomeActivity.class)
                .serialNum(serial)
                .start(context);
    }
}
