/*
 * Configures the add-device guide for an outdoor floodlight camera with smart link support and raw
 * media clips on most pages. Besides the numbered steps, its start-up page routes to the Wi-Fi
 * info page, and the naming page leads to an install page. That install page has a video link, an
 * image, a button text and a finish flag. The Wi-Fi config hook renumbers from reset, sets the
 * Wi-Fi offline guide path to the power route, and points both router buttons to the offline
 * status route; the other two hooks are empty.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceInfoFloodlight extends AddDeviceInfo {

    AddDeviceInfoFloodlight() {
        super("Renviza_Floodlight_Cam");
        setDeviceClassify(DeviceClassify.OUTDOOR_CAMS);
        setDeviceType(DeviceType.RENVIZA_FLOODLIGHT);
        setDeviceAppearanceDrawable(R.drawable.show_outdoorcam_type_floodlight_cam);
        setSupportSmarkConnect(true);

        setScanDeviceQRCodeGuideMedia(R.raw.scan_qrcode_light);

        setDeviceInfoWiFiNextRouterPath("/addDevice/power.conn");

        setConnectPowerGuideSetp(1);
        setConnectPowerGuideImage(R.drawable.adddev_renviza_light_power);
        setConnectPowerGuideMedia(R.raw.light_power);
        setConnectPowerGuideTips(R.string.add_dev_v2_light_power_wired_4);
        setConnectPowerGuideTopButtonText(R.string.add_dev_v2_power_light_scuess);
        setConnectPowerGuideBottomButtonText(R.string.add_dev_v2_power_light_fail);
        // The power page's help link is a local HTML file, resolved from the inherited
        // problemHtmlResID and the file name.
        setConnectPowerrGuideProblemUrl(getLocalUrlFilePath(problemHtmlResID, "Help_ConnectPower_01.html"));

        setConnectStartUpGuideStep(2);
        setConnectStartUpGuideMedia(R.raw.light_start);
        setConnectStartUpGuideTips(R.string.add_dev_v2_light_power_wired_3);
        setConnectStartUpGuideTopButtonText(R.string.add_dev_v2_green_flash);
        setConnectStartUpGuideBottomButtonText(R.string.add_dev_v2_green_no_flash);
        // The start-up page's next route is set here to the Wi-Fi info route, with its own top and
        // bottom button texts above.
        setConnectStartUpGuideNextRouterPath("/addDevice/WiFiInfo");

        setResetGuideStep(3);
        setResetGuideTips(R.string.add_dev_v2_rest_iii_tips);
        setResetGuideBottomButtonText(R.string.add_dev_v2_green_no_flash);
        setResetGuideTopButtonText(R.string.add_dev_v2_green_flash);
        setResetGuideMedia(R.raw.vuebell_reset);

        setInputSsidGuideStep(3);

        // Following steps: smart link 4, Wi-Fi QR 5, router 6, registration 7.
        setSmarkLinkGuideStep(4);

        setScanWifiQRCodeGuideStep(5);
        setScanWifiQRCodeGuideMedia(R.raw.wifi_qrcode_light);

        setConnectRouterStep(6);

        setRigisterDeviceGuideStep(7);

        // Name choices come from the outdoor name array, and after naming the guide goes to the
        // install route set up below.
        setSelectDeviceNameStringArrayRes(R.array.outdoor_device_name_select);
        setAddDeviceNameGuideNextRouterPath("/addDevice/install");

        // Install page settings: finish flag on, a video link, a background image, the top button
        // text, and its warning tips hidden.
        setDeviceInstallNextFinish(true);
        setDeviceInstallVideoUrl("https://www.youtube.com/watch?v=iyCtWpVROuI");
        setDeviceInstallGuideImage(R.drawable.light_start_bg);
        setDeivceInstallTopBtnText(R.string.add_dev_v2_light_start_up_ok);
        setShowDeviceInstallWarnTips(false);
    }

    @Override
    public void initWifiAddDeviceStep() {

    }

    @Override
    public void initWifiConfigLogic() {
        this.actionWificonfig = true;
        setShowCancelTips(false);

        // Wi-Fi config numbering: reset 1, SSID 2, Wi-Fi QR 3, router 4; cancel tips are off and
        // the inherited actionWificonfig flag is set.
        setResetGuideStep(1);
        setInputSsidGuideStep(2);
        setScanWifiQRCodeGuideStep(3);
        setConnectRouterStep(4);
        // The Wi-Fi offline guide path points back at the power route.
        setWifiOfflineGuidePath("/addDevice/power.conn");
        setConnectRouterGuideNextRouterPath("/addDevice/wifi_offline_status");
        setConnectRouterGuideProblemBtnRouterPath("/addDevice/wifi_offline_status");
    }

    @Override
    public void initWiredAddDeviceStep() {

    }
}
