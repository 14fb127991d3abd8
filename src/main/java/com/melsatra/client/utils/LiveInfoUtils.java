package com.melsatra.client.utils;

import android.text.TextUtils;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class LiveInfoUtils {

    /**
     * check whether wifi config success.
     * @param account  current login user account.
     * @param serialNumber  device serial number;
     * @param ssid  wifi SSID;
     * @return true or false;
     * @throws Exception
     */
    public static boolean checkIfWiFiConfigSuccessCompat(String account, String serialNumber, String ssid) throws Exception {
        return checkIfWiFiConfigSuccessCompat(account, serialNumber, ssid, 0L);
    }

    public static boolean checkIfWiFiConfigSuccessCompat(String account, String serialNumber, String ssid, long deviceId) throws Exception {
        NVLocalDeviceNode device = getLiveInfoCompat(account, serialNumber, deviceId == 0 ? NvManagers.SERVICE.device().getDeviceId(account) : deviceId);
        return (device != null && device.wifiSSID != null && device.wifiSSID.equals(ssid));

    }

    /**
     * check device online;
     * @param account  current login use account;
     * @param serialNumber  check device SN;
     * @return  true or false;
     * @throws Exception
     */
    public static boolean checkDeviceOnlineCompat(String account, String serialNumber) throws Exception {
        return checkDeviceOnlineCompat(account, serialNumber, 0L);
    }

    public static boolean checkDeviceOnlineCompat(String account, String serialNumber, long deviceId) throws Exception {
        NVLocalDeviceNode device = getLiveInfoCompat(account, serialNumber, deviceId == 0 ? NvManagers.SERVICE.device().getDeviceId(account) : deviceId);
        return (device != null && device.isOnline());
    }

    public static NVLocalDeviceNode getLiveInfoCompat(String serialNumber, long deviceId) throws Exception {
        return getLiveInfoCompat(null, serialNumber, deviceId);
    }

    public static NVLocalDeviceNode getLiveInfoCompat(String account, String serialNumber, long deviceId)
            throws Exception {
        return getLiveInfoCompat(account, serialNumber, deviceId, false);
    }

    /**
     * get live device info, and prepare IoT shadow info if the device supports it;
     * @param account  current user login account;
     * @param serialNumber  target device serialNumber;
     * @return live info;
     * @throws Exception exception
     */
    public static NVLocalDeviceNode getLiveInfoCompat(String account, String serialNumber, long deviceId, boolean useAWSControl)
            throws Exception {
        long id = (deviceId == 0 && !TextUtils.isEmpty(account)) ? NvManagers.SERVICE.device().getDeviceId(account) : deviceId;
        NVLocalDeviceNode device = NvManagers.SERVICE.device().getDeviceLiveInfo(serialNumber, id).deviceNode;
        if (device.supportVersionIoT()) {
            NvManagers.SERVICE.node().prepareIoTShadowInfo(device, useAWSControl);
        }
        return device;
    }
}
