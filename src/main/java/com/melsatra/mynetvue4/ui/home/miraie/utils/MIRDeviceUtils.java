/*
 * Maps a device node's firmware-upgrade state, sleep flag, online flag and device type to the list
 * status text, status color and status icon shown on the home screen. The upgrade states null,
 * UNKNOWN, UPGRADE_FAILED and NO_UPDATE count as idle, and only an idle device shows sleep, switch
 * or online text. The methods check these inputs in different orders, so a sleeping offline device
 * reads as sleeping in getDeviceState and getDeviceStateColor but gets the offline icon from
 * getDeviceStatusDrawable.
 */
package com.melsatra.mynetvue4.ui.home.miraie.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVDeviceFirmwareUpgradeState;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRDeviceUtils {

    private static final Logger LOG = LoggerFactory.getLogger(MIRDeviceUtils.class.getSimpleName());

    private MIRDeviceUtils() {}

    /**
     * True only when the upgrade state is idle and the device is neither sleeping nor online; e.g.
     * a DOWNLOADING device that is offline still returns false.
     */
    public static boolean isOffline(NVLocalDeviceNode device) {
        NVDeviceFirmwareUpgradeState state = device.getUpgradeState();
        return (state == null || state == NVDeviceFirmwareUpgradeState.UNKNOWN || state == NVDeviceFirmwareUpgradeState.UPGRADE_FAILED || state == NVDeviceFirmwareUpgradeState.NO_UPDATE)
                && (!device.isSleepOn() && !device.isOnline());
    }

    /**
     * Order of checks: invalid args, then any non-idle upgrade state, then sleep, then socket or
     * bulb switch state, then plain online or offline.
     */
    public static String getDeviceState(Context ctx, NVLocalDeviceNode device) {
        if (ctx == null || device == null) {
            LOG.warn("invalid args: ctx:{}, device:{}", ctx, device);
            // Fixed placeholder text returned for a null context or device, without touching
            // resources.
            return "---";
        }

        NVDeviceFirmwareUpgradeState state = device.getUpgradeState();
        if (state == null || state == NVDeviceFirmwareUpgradeState.UNKNOWN || state == NVDeviceFirmwareUpgradeState.UPGRADE_FAILED || state == NVDeviceFirmwareUpgradeState.NO_UPDATE) {
            // Sleep wins over the device type, so a sleeping socket shows sleeping, not its switch
            // state.
            if (device.isSleepOn()) {
                return ctx.getString(R.string.MIR_DeviceList_Text_Sleeping);
            } else {
                DeviceType deviceType = DeviceType.getDeviceType(ctx, device);
                if (deviceType != null) {
                    // Only SOCKET and BULB get switch text; any other type, or no type, falls
                    // through to online/offline.
                    switch (deviceType) {
                        case SOCKET:
                            return getPlugState(ctx, device);
                        case BULB:
                            return getLightState(ctx, device);
                    }
                }

                if (device.isOnline()) {
                    return ctx.getString(R.string.MIR_DeviceList_Text_Online);
                } else {
                    return ctx.getString(R.string.MIR_DeviceList_Text_Offline);
                }
            }
        } else {
            // With UI debug enabled each known upgrade phase gets its own text; both restart steps
            // and UPGRADE_REBOOT share the restarting text.
            if (PreferencesUtils.isAppUIDebugEnabled(ctx)) {
                switch (state) {
                    case DOWNLOADING:
                        return ctx.getString(R.string.DeviceUpgrade_Text_Downloading);
                    case RESTARTING_1:
                    case RESTARTING_2:
                        return ctx.getString(R.string.DeviceUpgrade_Text_Restarting);
                    case CHECKING:
                        return ctx.getString(R.string.DeviceUpgrade_Text_Checking);
                    case UPGRADING:
                        return ctx.getString(R.string.DeviceUpgrade_Text_Upgrading);
                    case UPGRADE_REBOOT:
                        return ctx.getString(R.string.DeviceUpgrade_Text_Restarting);
                }
            }
            // Reached when debug is off, or when a non-idle state has no case in the switch above.
            return ctx.getString(R.string.MIR_DeviceList_Text_Upgrading);
        }
    }

    /**
     * Offline devices show offline text; online ones show on or off from the node's switchOn
     * field.
     */
    private static String getPlugState(Context ctx, NVLocalDeviceNode device) {
        if (device.isOnline()) {
            return device.switchOn ? ctx.getString(R.string.MIR_DeviceList_Text_SwitchOn) : ctx.getString(R.string.MIR_DeviceList_Text_SwitchOff);
        } else {
            return ctx.getString(R.string.MIR_DeviceList_Text_Offline);
        }
    }

    public static String getLightState(Context ctx, NVLocalDeviceNode device) {
        if (device.isOnline()) {
            NvIotSmartLight light = device.getSmartLight();
            // A missing smart-light object is shown as switched off rather than failing.
            return light!= null && light.isOn() ? ctx.getString(R.string.MIR_DeviceList_Text_SwitchOn) : ctx.getString(R.string.MIR_DeviceList_Text_SwitchOff);
        } else {
            return ctx.getString(R.string.MIR_DeviceList_Text_Offline);
        }
    }

    public static int getDeviceStateColor(Context ctx, NVLocalDeviceNode device) {
        if (ctx == null || device == null) {
            LOG.warn("invalid args: ctx:{}, device:{}", ctx, device);
            return ContextCompat.getColor(ctx, R.color.nv_ued_badge_red);
        }

        NVDeviceFirmwareUpgradeState state = device.getUpgradeState();
        // Any non-idle upgrade state listed here is gray; a non-idle state outside the list falls
        // through to the sleep/online checks.
        if (state != null && state != NVDeviceFirmwareUpgradeState.UNKNOWN && state != NVDeviceFirmwareUpgradeState.UPGRADE_FAILED && state != NVDeviceFirmwareUpgradeState.NO_UPDATE) {
            switch (state) {
                case DOWNLOADING:
                case RESTARTING_1:
                case UPGRADING:
                case RESTARTING_2:
                case CHECKING:
                case UPGRADE_REBOOT:
                    return ContextCompat.getColor(ctx, R.color.NV_08_Gray_Mid_01);
                default:
                    break;
            }
        }
        // Sleep is checked before online, so a sleeping device is gray whether or not it is
        // online; otherwise online maps to the company color and offline to red.
        if (device.isSleepOn()) {
            return ContextCompat.getColor(ctx, R.color.NV_08_Gray_Mid_01);
        } else if (device.isOnline()) {
            return ContextCompat.getColor(ctx, R.color.NV_01_Company);
        } else {
            return ContextCompat.getColor(ctx, R.color.nv_ued_badge_red);
        }
    }

    /**
     * Uses the node's own isUpgrading() for the upgrade test instead of the idle-state set, and
     * returns the offline icon for a null device.
     */
    public static Drawable getDeviceStatusDrawable(Context ctx, NVLocalDeviceNode device) {
        if (device == null) {
            return ContextCompat.getDrawable(ctx, R.drawable.device_list_item_offline);
        }
        if (device.isUpgrading()) {
            return ContextCompat.getDrawable(ctx, R.drawable.home_device_updateing);
        }
        DeviceType type = DeviceType.getDeviceType(ctx, device);
        // Online is checked first, so the sleeping icon appears only for an online device and any
        // offline device gets the offline icon.
        if (device.isOnline()) {
            if (device.isSleepOn()) {
                return ContextCompat.getDrawable(ctx, R.drawable.home_device_sleeping);
            }
            if (type == null) {
                return ContextCompat.getDrawable(ctx, R.drawable.home_device_play);
            }
            switch (type) {
                case SOCKET:
                    return ContextCompat.getDrawable(ctx, R.drawable.home_device_socket);
                case BULB:
                    return ContextCompat.getDrawable(ctx, R.drawable.home_device_bulb);
                default:
                    return ContextCompat.getDrawable(ctx, R.drawable.home_device_play);
            }
        } else {
            return ContextCompat.getDrawable(ctx, R.drawable.device_list_item_offline);
        }
    }
}
