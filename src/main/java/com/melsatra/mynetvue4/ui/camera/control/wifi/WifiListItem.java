/*
 * Holds one row of the Wi-Fi list, built either from a phone ScanResult or from a camera's Wi-Fi
 * parameter. Only the camera form keeps the original param, which the presenter later sends back
 * with a password.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;

public class WifiListItem {
    private static final int NV_MAX_WIFI_LEVEL = 25;
    private static final String OPEN_WIFI_CAPS[] = new String[]{"[ESS]", "[WPS][ESS]"};

    protected String SSID;
    protected int level;
    protected boolean isOpen;
    protected NvCameraPluginParamWiFi param;

    public WifiListItem(ScanResult scanResult) {
        SSID = scanResult.SSID;
        level = scanResult.level;
        isOpen = isOpenWiFi(scanResult.capabilities);
    }

    /**
     * The clamp is written back into param.level, so the stored param also carries the bounded
     * value. For example, 130 becomes 100 and -5 becomes 0.
     */
    public WifiListItem(NvCameraPluginParamWiFi param) {
        SSID = param.ssid;
        param.level = Math.min(100, Math.max(param.level, 0));
        level = param.level;
        this.param = param;
        isOpen = param.isOpenWiFi();

    }

    /**
     * Only an exact match of the whole capabilities string counts as open. A string such as
     * "[WPA2-PSK-CCMP][ESS]" matches neither entry, so it returns false.
     */
    private static boolean isOpenWiFi(String caps) {
        for(String cap : OPEN_WIFI_CAPS) {
            if(TextUtils.isEmpty(cap)) {
                continue;
            }
            if(cap.equals(caps)) {
                return true;
            }
        }
        return false;
    }
}
