/*
 * Builds the per-device settings menu and sends each tap to the matching settings screen, passing
 * the device serial number along. The base class hands over the component and extras in
 * onDeviceSettingComponentBuilt, where injection runs and the serial number is read. onCreate then
 * uses the inherited mediaParams and deviceNode to decide which items to add. The click listener
 * maps each item's key back to an activity, so every key added to the list needs a matching branch
 * there.
 */
package com.melsatra.mynetvue4.ui.camera.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.preference.ai.RenvizaXSettingActivity;
import com.melsatra.mynetvue4.ui.camera.preference.motion.MotionSetActivity;
import com.melsatra.mynetvue4.ui.camera.settings.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.camera.settings.share.ShareDeviceActivity;
import com.melsatra.mynetvue4.ui.pay.SelectServiceTypeActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.CubeMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu of per-device settings pages. Only the device owner sees Share, Motion, RenvizaX and Cloud
 * Service. General is always shown, so the menu is never empty; a non-owner gets General alone.
 */
public class SettingsActivity extends BaseDeviceSettingActivity {
    /**
     * These strings only link a menu item to its branch in the click listener, so each must be
     * distinct and the same constant must be used in both places.
     */
    private static final String KEY_SHARE          = "share";
    private static final String KEY_MOTION         = "motion";
    private static final String KEY_RENVIZA_X       = "netvuex";
    private static final String KEY_CLOUD_SERVICE  = "cloudService";
    private static final String KEY_GENERAL        = "general";

    private String serialNumber;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);

        // The listener reads this field when an item is clicked, not when the menu is built, so
        // the value stored here is what every launched screen receives.
        serialNumber = extrasParser.serialNum();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_settings);

        final SettingsActivity activity = this;
        CubeMenu cubeMenu = (CubeMenu) findViewById(R.id.cube_menu);
        List<CubeMenu.CubeMenuItem> items = new ArrayList<>();
        // Items are appended in this order, so the list order is Share, Motion, RenvizaX, Cloud
        // Service, General. A hidden item just drops out without leaving a gap.
        if(mediaParams.isDeviceOwner) {
            items.add(new CubeMenu.CubeMenuItem(R.string.ShareDeviceSetting_Text_Title, R.drawable.settings_share_device, KEY_SHARE));
        }
        if(mediaParams.isDeviceOwner && deviceNode.supportMotion()) {
            items.add(new CubeMenu.CubeMenuItem(R.string.MotionSetting_Text_Title, R.drawable.settings_motion, KEY_MOTION));
        }
        if(mediaParams.isDeviceOwner && deviceNode.supportSmartGuard()) {
            items.add(new CubeMenu.CubeMenuItem(R.string.RenvizaXSetting_Text_Title, R.drawable.settings_renviza_x, KEY_RENVIZA_X));
        }
        // Either recording capability is enough. For example, a device with ring recording but no
        // full recording still shows Cloud Service to its owner.
        if(mediaParams.isDeviceOwner && (deviceNode.supportRingRecord() || deviceNode.supportFullRecord())) {
            items.add(new CubeMenu.CubeMenuItem(R.string.CloudServiceSetting_Text_Title, R.drawable.settings_cloud_service, KEY_CLOUD_SERVICE));
        }
        items.add(new CubeMenu.CubeMenuItem(R.string.GeneralSetting_Text_Title, R.drawable.settings_general, KEY_GENERAL));

        cubeMenu.setItems(items);
        // A key with no matching branch falls through every test and the tap does nothing.
        cubeMenu.setOnItemClickListener(key -> {
            if(KEY_SHARE.equals(key)) {
                ShareDeviceActivity.start(activity, serialNumber);
            } else if (KEY_MOTION.equals(key)) {
                MotionSetActivity.start(activity, serialNumber);
            } else if (KEY_RENVIZA_X.equals(key)) {
                RenvizaXSettingActivity.start(activity, serialNumber);
            } else if (KEY_CLOUD_SERVICE.equals(key)) {
                SelectServiceTypeActivity.start(activity, serialNumber);
            } else if (KEY_GENERAL.equals(key)) {
                GeneralSettingActivity.start(activity, serialNumber);
            }
        });
    }

    /**
     * Finishes this screen and returns to whatever is below it in the back stack.
     */
    public void onBackClick(View view) {
        finish();
    }

    /**
     * Unlike the child screens' start methods, this launcher adds newTask and clearTop to the
     * intent chain. It takes only a Context, so the caller does not need to be an activity.
     */
    public static void startClearTop(Context context, String serialNum) {
        new IntentBuilder(context, SettingsActivity.class)
                .serialNum(serialNum)
                .newTask().clearTop()
                .start(context);
    }
}
