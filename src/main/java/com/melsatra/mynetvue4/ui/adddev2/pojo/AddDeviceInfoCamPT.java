/*
 * Configures the add-device guide for a pan-tilt indoor camera that has wired connect switched
 * off, and its wired hook does nothing. Most pages get a raw media clip along with a drawable, and
 * the constructor numbers the steps from power at 1 to registration at 7. The Wi-Fi config hook
 * then renumbers from reset and points both router-page buttons to the offline status route. The
 * orb flag is set last in the constructor.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

/**
 * Setup guide settings for the RENVIZA_PT (Orb) indoor camera. Most pages pair a raw media clip
 * with a fallback image.
 */
public class AddDeviceInfoCamPT extends AddDeviceInfo {

    AddDeviceInfoCamPT() {
        super("Renviza_Orb_Cam");
        setDeviceClassify(DeviceClassify.INDOOR_CAMS);
        setDeviceType(DeviceType.RENVIZA_PT);

        setDeviceAppearanceDrawable(R.drawable.show_indoorcam_type_orb_cam);
        setScanDeviceQRCodeGuideMedia(R.raw.scan_qrcode_pt);
        setSupportWiredConnect(false);

        setConnectPowerGuideSetp(1);
        setConnectPowerGuideWiredTopBtnText(R.string.add_dev_v2_fish_eye_power_wired_1_ok);
        setConnectPowerGuideTips(R.string.add_dev_v2_power_pt_tips);
        setConnectPowerGuideMedia(R.raw.pt_power);
        setConnectPowerGuideImage(R.drawable.adddev_renviza_pt_power);
        setConnectPowerGuideBottomButtonText(R.string.add_dev_v2_power_pt_light_fail);
        setConnectPowerGuideTopButtonText(R.string.add_dev_v2_power_pt_light_scuess);
        // The power page's help link is a local HTML file, built by getLocalUrlFilePath from the
        // inherited problemHtmlResID and the file name.
        setConnectPowerrGuideProblemUrl(getLocalUrlFilePath(problemHtmlResID, "Help_ConnectPower_01.html"));

        setConnectStartUpGuideStep(2);
        setDeviceInstallGuideImage(R.drawable.adddev_renviza_pt_conn_wifi);
        setConnectStartUpGuideMedia(R.raw.pt_start);

        setConnectStartUpGuideTips(R.string.add_dev_v2_switch_on_e_tips);

        // Remaining steps: reset 3, SSID 4, Wi-Fi QR 5, router 6, registration 7.
        setResetGuideStep(3);
        setResetGuideMedia(R.raw.pt_reset);
        setResetGuideImage(R.drawable.adddev_renviza_pt_reset);

        setInputSsidGuideStep(4);

        setScanWifiQRCodeGuideStep(5);
        setScanWifiQRCodeGuideImage(R.drawable.adddev_renviza_pt_scan_qr);
        setScanWifiQRCodeGuideMedia(R.raw.wifi_qrcode_pt);

        setConnectRouterStep(6);

        setRigisterDeviceGuideStep(7);

        setSelectDeviceNameStringArrayRes(R.array.indoor_device_name_select);

        setOrbCamera(true);
    }

    /**
     * Left empty, so the constructor's numbering stands for the Wi-Fi flow.
     */
    @Override
    public void initWifiAddDeviceStep() {

    }

    /**
     * Wi-Fi config numbering: reset 1, SSID 2, Wi-Fi QR 3, router 4. Cancel tips are turned off
     * and the inherited actionWificonfig flag is set.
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

    /**
     * Empty, since this model does not enable the wired flow.
     */
    @Override
    public void initWiredAddDeviceStep() {

    }
}
