/*
 * Controls a smart light in cool/warm white mode with two seek bars: one for the ratio, stored in
 * cw[0], and one for brightness, stored in cw[1]. Each submission takes the device's light state,
 * makes sure white mode is on and RGB is off, replaces one cw entry while keeping the other, and
 * sends it with SimpleCameraControl.controlSmartLight. parseLight then recopies that state into
 * the BulbWhiteControlModel: ratio, brightness and ring color. parseLight writes only to the
 * model, so the model must exist before the first call.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityBulbWhiteControlBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

public class BulbWhiteControlActivity extends BaseMediaActivity {

    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, BulbWhiteControlActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    private final INvLocalDevicePreferenceListener devicePreferenceListener = (node, document) -> {
        parseLight(document.getReported().getSmartLight());
    };
    private ActivityBulbWhiteControlBinding binding;
    private BulbWhiteControlModel model;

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
        model = new BulbWhiteControlModel();
        parseLight(device.getSmartLight());
        binding = ActivityUtils.bindContentView(this, R.layout.activity_bulb_white_control);
        binding.setModel(model);
        binding.brightness.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                NvIotSmartLight smartLight = device.getSmartLight();
                if (smartLight == null) smartLight = new NvIotSmartLight();
                if (!smartLight.isCwEnabled()) {
                    smartLight.setCwEnabled(true);
                    smartLight.setRgbEnabled(false);
                }
                // The ratio in cw[0] is kept and progress becomes the brightness.
                smartLight.setCw(smartLight.getCw()[0], progress);
                SimpleCameraControl.controlSmartLight(BulbWhiteControlActivity.this, device, smartLight);
                // Recomputes the model, including the ring color, from the state just sent rather
                // than waiting for a device report.
                parseLight(smartLight);
            }
        });

        binding.ratio.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                NvIotSmartLight smartLight = device.getSmartLight();
                if (smartLight == null) smartLight = new NvIotSmartLight();
                if (!smartLight.isCwEnabled()) {
                    smartLight.setCwEnabled(true);
                    smartLight.setRgbEnabled(false);
                }
                // The brightness in cw[1] is kept and progress becomes the ratio.
                smartLight.setCw(progress, smartLight.getCw()[1]);
                SimpleCameraControl.controlSmartLight(BulbWhiteControlActivity.this, device, smartLight);
                parseLight(smartLight);
            }
        });
    }

    /**
     * If the light is not in cool/warm mode, it is switched and the command is sent immediately,
     * so opening this screen puts the light into white mode.
     */
    private void parseLight(NvIotSmartLight smartLight) {
        if (smartLight == null) smartLight = new NvIotSmartLight();
        if (!smartLight.isCwEnabled()) {
            smartLight.setCwEnabled(true);
            smartLight.setRgbEnabled(false);
            SimpleCameraControl.controlSmartLight(this, deviceNode, smartLight);
        }

        int[] cw = smartLight.getCw();
        model.ratio.set(cw[0]);
        model.brightness.set(cw[1]);
        // The ring color is derived by getCwColor from the cw values, with the white and warm
        // resource colors passed in.
        model.ringColor.set(smartLight.getCwColor(getResources().getColor(R.color.NV_14_White), getResources().getColor(R.color.nv_ued_smart_light_warm_color)));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onBackClick(View v) {
        finish();
    }
}
