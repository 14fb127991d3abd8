/*
 * Configures the add-device guide for one indoor camera model by filling inherited settings from
 * its constructor. These cover the name, category, type, images, tip and button strings, route
 * paths and a step number for each guide page. The constructor lays out the full Wi-Fi sequence,
 * from power at 1 to registration at 7, plus a wired branch whose power and start-up pages are
 * steps 1 and 2. The three overridden hooks then adjust that numbering for a given flow: the Wi-Fi
 * config hook renumbers from reset, and the wired hook moves registration to step 3.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

/**
 * Setup guide settings for the RENVIZA_III indoor camera. It supports both the Wi-Fi and the wired
 * flow, each with its own entry route.
 */
public class AddDeviceInfoCamIII extends AddDeviceInfo{

    AddDeviceInfoCamIII() {
        super("Renviza_III");
        setDeviceClassify(DeviceClassify.INDOOR_CAMS);
        setDeviceType(DeviceType.RENVIZA_III);
        setSupportWiredConnect(true);
        setDeviceAppearanceDrawable(R.drawable.show_indoorcam_type_renviza_iii);
        setScanDeviceQRCodeGuideImage(R.drawable.qrcode_locate_for_renviza_iii);

        // The device-info page has one next route per connection type; wired support is switched
        // on above, so both routes are given.
        setDeviceInfoWiFiNextRouterPath("/addDevice/power.conn");
        setDeviceInfoWiredNextRouterPath("/addDevice/power.conn.wired");

        setConnectPowerGuideSetp(1);
        setConnectPowerGuideImage(R.drawable.wireless_binding_power_on_renviza_iii);
        setConnectPowerGuideTips(R.string.add_dev_v2_power_e_tips);
        setConnectPowerGuideTopButtonText(R.string.add_dev_v2_power_belle_light_scuess);
        setConnectPowerGuideBottomButtonText(R.string.add_dev_v2_power_belle_light_fail);

        // Wired numbering: power 1, start-up 2; the wired hook later puts registration at 3 to
        // follow them.
        setConnectPowerWiredSetp(1);
        setConnectPowerWiredGuideImage(R.drawable.wired_binding_power_on_renviza_iii);
        setConnectPowerWiredGuideTips(R.string.add_dev_v2_power_wired_tips);
        setConnectPowerGuideWiredTopBtnText(R.string.add_dev_v2_power_belle_light_scuess);
        setConnectPowerGuideWiredBottomBtnText(R.string.add_dev_v2_power_belle_light_fail);
        setConnectPowerGuideWiredNextRouterPath("/addDevice/Guide_ConnectPowerAndEthernetCabe_boot");

        setConnectPowerWiredStartUpStep(2);
        setConnectPowerWiredStartUpTopBtnText(R.string.add_dev_v2_fish_eye_power_wired_2_ok);
        setConnectPowerWiredStartUpImage(R.drawable.wired_binding_device_started_renviza_iii);
        setConnectPowerWiredStartUpBottomBtnText(R.string.add_dev_v2_listen_audio_fail);
        setConnectPowerWiredStartUpTips(R.string.add_dev_v2_fish_eye_power_wired_2);

        // Wi-Fi numbering in the constructor: power 1, start-up 2, reset 3, SSID 4, Wi-Fi QR 5,
        // router 6, registration 7.
        setConnectStartUpGuideStep(2);
        setConnectStartUpGuideTips(R.string.add_dev_v2_switch_on_e_tips);
        setConnectStartUpOnGuideImage(R.drawable.wireless_binding_device_started_renviza_iii);
        setConnectStartUpGuideTips(R.string.add_dev_v2_switch_on_e_tips);

        setResetGuideStep(3);
        setResetGuideTips(R.string.add_dev_v2_rest_iii_tips);
        setResetGuideBottomButtonText(R.string.add_dev_v2_green_no_flash);
        setResetGuideTopButtonText(R.string.add_dev_v2_green_flash);
        setResetGuideImage(R.drawable.wireless_binding_show_reset_renviza_iii);

        setInputSsidGuideStep(4);

        setScanWifiQRCodeGuideStep(5);
        setScanWifiQRCodeGuideImage(R.drawable.wireless_binding_renviza_iii_scan_qrcode);
        setScanWifiQRCodeGuideTips(R.string.add_dev_v2_qrcode_image_help_tips_renviza_iii);

        setConnectRouterStep(6);

        setRigisterDeviceGuideStep(7);

        // The device-name choices come from the indoor name array, as for the other indoor models.
        setSelectDeviceNameStringArrayRes(R.array.indoor_device_name_select);

    }

    /**
     * Left empty, so the Wi-Fi flow keeps the constructor's numbering as it is.
     */
    @Override
    public void initWifiAddDeviceStep() {

    }

    /**
     * Renumbers for the Wi-Fi config flow: reset 1, SSID 2, Wi-Fi QR 3, router 4, while power,
     * start-up and registration keep their constructor values. It also sets the inherited
     * actionWificonfig flag, turns cancel tips off, and sends both router-page buttons to the
     * offline status route.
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
     * Registration becomes step 3 so it comes right after the two wired pages, power 1 and
     * start-up 2.
     */
    @Override
    public void initWiredAddDeviceStep() {
        setRigisterDeviceGuideStep(3);
    }
}
