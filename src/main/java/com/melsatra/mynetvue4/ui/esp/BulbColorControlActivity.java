/*
 * Lets the user set the color and brightness of a smart light in RGB mode. Picks from the palette
 * and submitted seek bar values each take the device's current light state, switch it to RGB with
 * cool/warm white off, change its HSV values and send the result with
 * SimpleCameraControl.controlSmartLight. On resume, parseLight copies the device's stored hue and
 * saturation into the palette and its value into the brightness seek bar. If the light was not
 * already in RGB mode, parseLight switches it first.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityBulbColorControlBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

public class BulbColorControlActivity extends BaseMediaActivity {

    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, BulbColorControlActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    private final INvLocalDevicePreferenceListener devicePreferenceListener = (node, document) -> {
        parseLight(document.getReported().getSmartLight());
    };
    private ActivityBulbColorControlBinding binding;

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

        binding = ActivityUtils.bindContentView(this, R.layout.activity_bulb_color_control);
        // The picked color is an ARGB int, logged as eight hex digits.
        binding.colorPalette.setListener(color -> {
            NVLocalDeviceNode device = getDevice();
            LOG.info(String.format("selected color: %08x", color));
            NvIotSmartLight smartLight = device.getSmartLight();
            // With no stored light state, a default NvIotSmartLight is built and sent instead.
            if (smartLight == null) smartLight = new NvIotSmartLight();
            // RGB and cool/warm white are handled as exclusive modes, so enabling one disables the
            // other before any color is sent.
            if (!smartLight.isRgbEnabled()) {
                smartLight.setRgbEnabled(true);
                smartLight.setCwEnabled(false);
            }

            // Take hue and saturation from the picked color, keep the current brightness
            float[] lastHSV = smartLight.getColorInHSV();
            // colorToHSV overwrites all three entries, so the old value must be saved first.
            // Example: stored [200, 0.3, 0.4] and pure red picked gives [0, 1, 1], and restoring
            // index 2 sends [0, 1, 0.4].
            float brightness = lastHSV[2];
            Color.colorToHSV(color, lastHSV);
            lastHSV[2] = brightness;
            smartLight.setColorByHSV(lastHSV);
            SimpleCameraControl.controlSmartLight(this, device, smartLight);
        });

        binding.brightness.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                NVLocalDeviceNode device = getDevice();
                NvIotSmartLight smartLight = device.getSmartLight();
                if (smartLight == null) smartLight = new NvIotSmartLight();
                if (!smartLight.isRgbEnabled()) {
                    smartLight.setRgbEnabled(true);
                    smartLight.setCwEnabled(false);
                }
                float[] lastHSV = smartLight.getColorInHSV();
                // Progress is divided by 100 to give the HSV value, so 75 becomes 0.75. This is
                // the inverse of the ×100 in parseLight. Hue and saturation stay as stored.
                lastHSV[2] = progress / 100.0f;
                smartLight.setColorByHSV(lastHSV);
                SimpleCameraControl.controlSmartLight(BulbColorControlActivity.this, device, smartLight);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The device is null-checked here before the panel is synced.
        NVLocalDeviceNode device = getDevice();
        if (device != null) {
            parseLight(device.getSmartLight());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Side effect: if the light is not in RGB mode, it is switched and the command is sent right
     * away, so showing this screen changes the light's mode.
     */
    private void parseLight(NvIotSmartLight smartLight) {
        if (smartLight == null) smartLight = new NvIotSmartLight();
        if (!smartLight.isRgbEnabled()) {
            smartLight.setRgbEnabled(true);
            smartLight.setCwEnabled(false);
            SimpleCameraControl.controlSmartLight(this, deviceNode, smartLight);
        }

        float[] hsv = smartLight.getColorInHSV();
        binding.colorPalette.setColor(hsv[0], hsv[1]);
        // The value is scaled back to 0–100 and truncated, e.g. 0.427 gives 42.
        binding.brightness.setProgress((int)(hsv[2] * 100));
    }

    public void onBackClick(View v) {
        finish();
    }
}
