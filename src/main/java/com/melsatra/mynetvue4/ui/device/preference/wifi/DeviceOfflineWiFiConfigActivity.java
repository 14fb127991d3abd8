/*
 * Shows a screen that starts the offline Wi-Fi setup flow for one device, identified by the serial
 * number passed in by start. The title passed alongside is read in onMediaComponentBuilt and shown
 * as the title bar's left text. The button handler passes the serial number and the current title
 * bar title to AddDeviceUtils, which runs the flow.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityDeviceOfflineWifiConfigBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class DeviceOfflineWiFiConfigActivity extends BaseMediaActivity {
    private ActivityDeviceOfflineWifiConfigBinding binding;

    /**
     * Filled by onMediaComponentBuilt; it must be set before the check in onCreate runs, or the
     * layout's default left text stays.
     */
    private String leftTitle;

    @Override
    protected void onMediaComponentBuilt(MediaComponent mediaComponent, ExtrasParser params)
            throws Exception {
        mediaComponent.inject(this);
        leftTitle = params.title();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_device_offline_wifi_config);
        // A null or empty title leaves the left text as the layout defines it.
        if (!TextUtils.isEmpty(leftTitle)) {
            binding.titleBar.setLeftText(leftTitle);
        }
    }

    public void onBackPressed(View view) {
        onBackPressedSupport();
    }

    public void startOfflineWifiConfig(View view) {
        // If the layout has not been bound yet, "-" is passed in place of the title bar title.
        AddDeviceUtils.startOfflineWiFiConfigFlow(this, getSerialNumber(), binding == null ? "-" : binding.titleBar.getTitle());
    }

    public static void start(Context context, String addr, String title) {
        new IntentBuilder(context, DeviceOfflineWiFiConfigActivity.class)
                .serialNum(addr)
                .title(title)
                .newTask()
                .start(context);
    }
}
