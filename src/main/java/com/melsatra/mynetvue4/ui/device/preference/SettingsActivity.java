/*
 * Device settings hub: builds a CubeMenu whose entries depend on device ownership and
 * capabilities, and routes each tapped entry's key to the matching settings screen. Most targets
 * get the serial number parsed from the launching intent, while General gets the device object.
 * The static start method first chooses where to go, since only owned devices that are not on a
 * third-party platform open this screen.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import addx.AddXUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceActivity;
import com.melsatra.mynetvue4.ui.web.WebViewUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.view.CubeMenu;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseDeviceSettingActivity {
    /**
     * Clicks are matched by equals on these keys, so each value must differ from the others.
     */
    private static final String KEY_MOTION = "motion";
    private static final String KEY_RENVIZA_X = "netvuex";
    private static final String KEY_CLOUD_SERVICE = "cloudService";
    private static final String KEY_GENERAL = "general";
    private static final String KEY_SHARE = "share";

    private String serialNumber;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
        // The serial number read here is the one start puts into the intent. It is passed on to
        // every entry except General.
        serialNumber = parser.serialNum();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.contentView(this, R.layout.activity_settings);

        CubeMenu cubeMenu = findViewById(R.id.cube_menu);
        List<CubeMenu.CubeMenuItem> items = new ArrayList<>();
        // A null or unowned device yields only the General entry. For example, an owned device
        // supporting motion but neither smart guard nor any recording shows Share, Motion and
        // General, in that order.
        final boolean mine = deviceNode != null && deviceNode.isOwned();
        if(mine) {
            items.add(new CubeMenu.CubeMenuItem(R.string.ShareDeviceSetting_Text_Title, R.drawable.settings_share_device, KEY_SHARE));
        }

        if(mine && deviceNode.supportMotion()) {
            items.add(new CubeMenu.CubeMenuItem(R.string.MotionSetting_Text_Title, R.drawable.settings_motion_layers, KEY_MOTION));
        }
        if(mine && deviceNode.supportSmartGuard()) {
            items.add(new CubeMenu.CubeMenuItem(R.string.RenvizaXSetting_Text_Title, R.drawable.settings_renviza_x_layers, KEY_RENVIZA_X));
        }
        // One of ring, full or motion-video recording is enough to show the cloud service entry.
        if(mine && (deviceNode.supportRingRecord() || deviceNode.supportFullRecord() || deviceNode.supportMotionVideo())) {
            items.add(new CubeMenu.CubeMenuItem(R.string.CloudServiceSetting_Text_Title, R.drawable.settings_cloud_service, KEY_CLOUD_SERVICE));
        }

        // Always added, and always last.
        items.add(new CubeMenu.CubeMenuItem(R.string.GeneralSetting_Text_Title, R.drawable.settings_general, KEY_GENERAL));

        cubeMenu.setItems(items);
        cubeMenu.setOnItemClickListener(key -> {
            if(KEY_SHARE.equals(key)) {
                ShareDeviceActivity.start(this, serialNumber);
            } else if (KEY_MOTION.equals(key)) {
                MotionSetActivity.start(this, serialNumber);
            } else if (KEY_RENVIZA_X.equals(key)) {
                RenvizaXSettingActivity.start(this, serialNumber);
            } else if (KEY_CLOUD_SERVICE.equals(key)) {
                // A stored flag picks a web page when a service plan is enabled, and the native
                // service list otherwise.
                if(PreferencesUtils.isServicePlanEnabled(this)) {
                    WebViewUtils.showRenvizaProtect(this, serialNumber);
                } else {
                    ServiceListActivity.start(this, serialNumber);
                }
            } else if (KEY_GENERAL.equals(key)) {
                GeneralSettingActivity.start(this, getDevice());
            }
        });
    }

    /**
     * The public (View) signature lets a layout click attribute call this method.
     */
    public void onBackClick(View view) {
        finish();
    }

    public void onStartChat(View view) {
        AddDeviceUtils.startZendeskChat(this, getString(R.string.DeviceSetting_Text_Title));
    }

    public static void start(Context context, NVLocalDeviceNode devNod) {
        // The third-party check comes first, so a third-party device goes to the external settings
        // even if it is owned. Unowned devices skip this hub and open general settings directly.
        if(devNod.isOnThirdPartyPlatform()) {
            AddXUtils.INSTANCE.showDeviceSettings(context, devNod, true);
        } else if(devNod.isOwned()) {
            final String serialNumber = devNod.getSerialNumber();
            final Class<? extends BaseDeviceSettingActivity> activity = SettingsActivity.class;
            new IntentBuilder(context, activity).serialNum(serialNumber).start(context);
        } else {
            GeneralSettingActivity.start(context, devNod);
        }
    }

    /**
     * Goes back to the settings screen already open below the caller, as the Wi-Fi setup ends.
     */
    public static void startClearTop(Context context) {
        new IntentBuilder(context, SettingsActivity.class).clearTop().singleTop().start(context);
    }
}
