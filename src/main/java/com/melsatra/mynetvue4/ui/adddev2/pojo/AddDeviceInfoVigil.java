/*
 * Configures the add-device guide for an outdoor camera with wired and smart link support. Its
 * Wi-Fi device-info route points at the device boot guide path, and the start-up page shares step
 * 1 with the power page. The remaining steps are reset 2, SSID 3, smart link and Wi-Fi QR both 4,
 * router 5 and registration 6. Only the Wi-Fi config hook does anything: it renumbers from reset
 * and sends both router buttons to the offline status route.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceInfoVigil extends AddDeviceInfo {

    public AddDeviceInfoVigil() {
        super("Vigil_Camera");

        setDeviceClassify(DeviceClassify.OUTDOOR_CAMS);
        setDeviceType(DeviceType.VIGIL);

        setDeviceAppearanceDrawable(R.drawable.show_outdoorcam_type_vigil_cam);

        setScanDeviceQRCodeGuideMedia(R.raw.scan_qrcode_vigil);
        setSupportWiredConnect(true);
        setSupportSmarkConnect(true);

        setDeviceInfoWiFiNextRouterPath("/addDevice/Guide_DeviceBoot");
        setDeviceInfoWiredNextRouterPath("/addDevice/power.conn.wired");

        setConnectPowerGuideSetp(1);
        setConnectPowerGuideMedia(R.raw.vigil_wifi);

        setConnectStartUpGuideStep(1);
        setConnectStartUpGuideMedia(R.raw.vigil_start);
        setConnectStartUpGuideTips(R.string.add_dev_v2_power_tips);
        // The start-up page's help link is a local HTML file, resolved from the inherited
        // problemHtmlResID and the file name.
        setConnectStartUpGuideProblemUrl(getLocalUrlFilePath(problemHtmlResID, "Help_DeviceBoot_01.html"));

        setResetGuideStep(2);
        setResetGuideMedia(R.raw.vigil_reset);
        setResetGuideTips(R.string.add_dev_v2_rest_tips);

        // Wi-Fi QR shares step 4 with smart link below, one slot for either method.
        setScanWifiQRCodeGuideStep(4);
        setScanWifiQRCodeGuideMedia(R.raw.wifi_qrcode_vigil);

        setInputSsidGuideStep(3);
        setSmarkLinkGuideStep(4);
        setConnectRouterStep(5);

        setRigisterDeviceGuideStep(6);
        setSelectDeviceNameStringArrayRes(R.array.outdoor_device_name_select);

    }

    @Override
    public void initWifiAddDeviceStep() {

    }

    /**
     * Wi-Fi config: reset 1, SSID 2, Wi-Fi QR 3, router 4; cancel tips off and the inherited
     * actionWificonfig flag set.
     */
    @Override
    public void initWifiConfigLogic() {
        this.actionWificonfig = true;
        setShowCancelTips(false);
        setResetGuideStep(1);
        setInputSsidGuideStep(2);
        setScanWifiQRCodeGuideStep(3);

        setConnectRouterStep(4);
        setConnectRouterGuideNextRouterPath("/addDevice/wifi_offline_status");
        setConnectRouterGuideProblemBtnRouterPath("/addDevice/wifi_offline_status");
    }

    @Override
    public void initWiredAddDeviceStep() {

    }
}
