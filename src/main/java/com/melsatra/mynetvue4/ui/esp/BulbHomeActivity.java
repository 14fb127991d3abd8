/*
 * Shows a smart light's home screen: an on/off ring colored like the light, a brightness seek bar,
 * and links to the timer, color and white screens. The BulbHomeModel holds online, on, ringColor
 * and brightness, and the layout binds to it. parseLight fills the model from device state on
 * resume. From then until pause, a shadow listener refreshes it from each reported document. Ring
 * taps and brightness submissions build a new light state and send it with
 * SimpleCameraControl.controlSmartLight.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityBulbHomeBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

public class BulbHomeActivity extends BaseMediaActivity {

    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, BulbHomeActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    /**
     * Called on each device shadow update. It passes fromDevice=true, so reported state updates
     * the ring and on flag but never moves the brightness seek bar.
     */
    private final INvLocalDevicePreferenceListener devicePreferenceListener = (node, document) -> {
        this.model.online.set(document.getReported().isConnected());
        parseLight(document.getReported().getSmartLight(), true);
    };
    private ActivityBulbHomeBinding binding;
    private BulbHomeModel model;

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
        model = new BulbHomeModel();
        // The model starts from the device's cached online flag until the first shadow update
        // arrives.
        model.online.set(device.isOnline());
        binding = ActivityUtils.bindContentView(this, R.layout.activity_bulb_home);
        binding.titleBar.setMiddleText(device.getDeviceName());
        binding.setModel(model);
        binding.progressRingView.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // When offline, only a toast is shown and nothing is sent.
                if (!device.isOnline()) {
                    Toast.makeText(BulbHomeActivity.this, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show();
                    return;
                }

                NvIotSmartLight smartLight = device.getSmartLight();
                if (smartLight == null) {
                    smartLight = new NvIotSmartLight();
                }
                // The target is the opposite of what the model currently shows, not what the
                // device object reports.
                smartLight.setOn(!model.on.get());
                SimpleCameraControl.controlSmartLight(BulbHomeActivity.this, device, smartLight);
            }
        });

        binding.brightness.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                // Brightness only changes an existing light state. With no state, or with neither
                // mode enabled, nothing is sent.
                NvIotSmartLight smartLight = device.getSmartLight();
                if (smartLight == null) {
                    return;
                }
                if (smartLight.isCwEnabled()) {
                    // In cool/warm mode, cw[0] (the ratio) is kept and progress replaces cw[1].
                    smartLight.setCw(smartLight.getCw()[0], progress);
                } else if (smartLight.isRgbEnabled()) {
                    float[] lastHSV = smartLight.getColorInHSV();
                    // In RGB mode, progress/100 becomes the HSV value, e.g. 60 gives 0.6.
                    lastHSV[2] = progress / 100.0f;
                    smartLight.setColorByHSV(lastHSV);
                } else {
                    return;
                }

                SimpleCameraControl.controlSmartLight(BulbHomeActivity.this, device, smartLight);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        NVLocalDeviceNode device = getDevice();
        if (device != null) {
            // fromDevice=false, so the seek bar is also synced to the stored brightness here.
            parseLight(device.getSmartLight(), false);
            // Registered here and removed in onPause, so updates only reach the model while the
            // screen is in the foreground.
            device.addPreferenceListeners(devicePreferenceListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        NVLocalDeviceNode device = getDevice();
        if (device != null) {
            device.removePreferenceListeners(devicePreferenceListener);
        }
    }

    /**
     * A null light leaves the model unchanged. Cool/warm mode is checked before RGB, so if both
     * flags are set, the white path wins.
     */
    private void parseLight(NvIotSmartLight smartLight, boolean fromDevice) {
        if (smartLight != null) {
            model.on.set(smartLight.isOn());
            if (smartLight.isCwEnabled()) {
                int wColor = getResources().getColor(R.color.NV_14_White);
                int yColor = getResources().getColor(R.color.nv_ued_smart_light_warm_color);
                // The ring color comes from getCwColor given the white and warm resource colors.
                // The brightness seek bar takes cw[1] directly.
                model.ringColor.set(smartLight.getCwColor(wColor, yColor));
                if (!fromDevice) {
                    model.brightness.set(smartLight.getCw()[1]);
                }
            } else if (smartLight.isRgbEnabled()) {
                float[] hsv = smartLight.getColorInHSV();
                float brightness = hsv[2];
                // The ring shows the color at full brightness
                hsv[2] = 1.0f;
                // Example: stored HSV [120, 0.5, 0.3] draws the ring from [120, 0.5, 1.0] and sets
                // brightness to 30.
                model.ringColor.set(Color.HSVToColor(hsv));
                if (!fromDevice) {
                    model.brightness.set((int) (brightness * 100));
                }
            }
        }
    }

    public void onBackClick(View v) {
        finish();
    }

    public void gotoTimerSetting(View v) {
        SwitchTimerActivity.start(this, getSerialNumber());
    }

    public void gotoColorControl(View v) {
        BulbColorControlActivity.start(this, getSerialNumber());
    }

    public void gotoWhiteControl(View v) {
        BulbWhiteControlActivity.start(this, getSerialNumber());
    }
}
