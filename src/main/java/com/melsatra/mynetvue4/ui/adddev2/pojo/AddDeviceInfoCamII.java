/*
 * Describes the indoor camera II. Of the device classes here, it is the only one that supports
 * wired setup. The constructor sets up two parallel flows: a wireless one (power 1, start-up 2,
 * reset 3, SSID 4, Wi-Fi QR or SmarkLink 5, router 6, register 7) and a wired one (power 1, boot
 * 2). It uses still images instead of videos. initWiredAddDeviceStep moves registration to step 3
 * for the wired flow, and initWifiConfigLogic renumbers the wireless flow to start at reset.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceInfoCamII extends AddDeviceInfo {

    AddDeviceInfoCamII() {
        super("Renviza_II");
        setDeviceClassify(DeviceClassify.INDOOR_CAMS);

        setDeviceType(DeviceType.RENVIZA_II);
        setSupportWiredConnect(true);
        setDeviceAppearanceDrawable(R.drawable.show_indoorcam_type_renviza_ii);

        setScanDeviceQRCodeGuideImage(R.drawable.qrcode_locate_for_renviza_ii);
        setDeviceInstallGuideImage(R.drawable.adddev_renviza_ii_conn_wifi);
        // The device info screen picks its next route by connection type: Wi-Fi goes to
        // power.conn, wired to power.conn.wired.
        setDeviceInfoWiFiNextRouterPath("/addDevice/power.conn");
        setDeviceInfoWiredNextRouterPath("/addDevice/power.conn.wired");

        setConnectPowerGuideSetp(1);
        setConnectPowerGuideImage(R.drawable.wireless_binding_power_on_renviza_ii);
        setConnectPowerGuideTips(R.string.add_dev_v2_power_e_tips);
        setConnectPowerGuideTopButtonText(R.string.add_dev_v2_power_belle_light_scuess);
        setConnectPowerGuideBottomButtonText(R.string.add_dev_v2_power_belle_light_fail);

        // The wired power step mirrors the wireless one, with its own image but the same tips and
        // button texts.
        setConnectPowerWiredSetp(1);
        setConnectPowerWiredGuideImage(R.drawable.wired_binding_power_on_renviza_ii);
        setConnectPowerWiredGuideTips(R.string.add_dev_v2_power_e_tips);
        setConnectPowerGuideWiredTopBtnText(R.string.add_dev_v2_power_belle_light_scuess);
        setConnectPowerGuideWiredBottomBtnText(R.string.add_dev_v2_power_belle_light_fail);

        // After wired power, the flow goes to the wired boot route, which has its own step 2 texts
        // and image.
        setConnectPowerGuideWiredNextRouterPath("/addDevice/Guide_ConnectPowerAndEthernetCabe_boot");
        setConnectPowerWiredStartUpStep(2);
        setConnectPowerWiredStartUpTopBtnText(R.string.add_dev_v2_fish_eye_power_wired_2_ok);
        setConnectPowerWiredStartUpImage(R.drawable.wired_binding_device_started_renviza_ii);
        setConnectPowerWiredStartUpBottomBtnText(R.string.add_dev_v2_listen_audio_fail);
        setConnectPowerWiredStartUpTips(R.string.add_dev_v2_fish_eye_power_wired_2);

        setConnectStartUpGuideStep(2);
        setConnectStartUpGuideTips(R.string.add_dev_v2_switch_on_e_tips);
        setConnectStartUpOnGuideImage(R.drawable.wireless_binding_device_started_renviza_ii);
        setResetGuideStep(3);
        setResetGuideTips(R.string.add_dev_v2_rest_iii_tips);
        setResetGuideBottomButtonText(R.string.add_dev_v2_green_no_flash);
        // These are the same labels as the reset screen's built-in defaults, set explicitly.
        setResetGuideTopButtonText(R.string.add_dev_v2_green_flash);
        setResetGuideImage(R.drawable.wireless_binding_show_reset_renviza_ii);

        setInputSsidGuideStep(4);

        setScanWifiQRCodeGuideStep(5);
        // QR scanning and SmarkLink share step 5, so whichever of the two screens is shown carries
        // the same number.
        setSmarkLinkGuideStep(5);
        setScanWifiQRCodeGuideImage(R.drawable.wireless_binding_renviza_ii_scan_qrcode);
        setConnectRouterStep(6);
        setRigisterDeviceGuideStep(7);
        setSelectDeviceNameStringArrayRes(R.array.indoor_device_name_select);
    }

    @Override
    public void initWifiConfigLogic() {
        // Renumbers the wireless flow from reset: reset 1, SSID 2, QR 3, router 4. Cancel tips are
        // turned off.
        actionWificonfig = true;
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
        // In the wired flow only power 1 and boot 2 come before registration, so it becomes step
        // 3, replacing the constructor's 7.
        setRigisterDeviceGuideStep(3);
    }
    @Override
    public void initWifiAddDeviceStep() {

    }
}
