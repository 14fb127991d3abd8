/*
 * Describes the Belle doorbell for the add-device flow. The constructor numbers the wireless steps
 * in order: power 1, start-up 2, reset 3, SSID 4, Wi-Fi QR 5, router 6, register 7. It also
 * supplies the videos, tips and button texts that the help screens read. initWifiConfigLogic, when
 * run after construction, overwrites part of this setup for the Wi-Fi reconfiguration path,
 * without changing the device type or media.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceInfoBelle extends AddDeviceInfo{

    AddDeviceInfoBelle() {
        super("Renviza_Belle");
        setDeviceClassify(DeviceClassify.DOORBELLS);
        setDeviceType(DeviceType.BELLE);
        setDeviceAppearanceDrawable(R.drawable.show_doorbell_type_belle);
        setScanDeviceQRCodeGuideMedia(R.raw.scan_qrcode_belle);
        setDeviceInstallVideoUrl("https://www.youtube.com/watch?v=xnuagLlvVME");
        setDeviceInstallGuideImage(R.drawable.belle_start_bg);
        setConnectPowerGuideSetp(1);
        setConnectPowerGuideMedia(R.raw.belle_power);
        setConnectPowerGuideTips(R.string.add_dev_v2_power_belle_tips);
        setConnectPowerGuideTopButtonText(R.string.add_dev_v2_power_belle_light_scuess);
        setConnectPowerGuideBottomButtonText(R.string.add_dev_v2_power_belle_light_fail);
        setConnectStartUpGuideStep(2);
        setConnectStartUpGuideTips(R.string.add_dev_v2_switch_on_belle_tips);
        setConnectStartUpGuideMedia(R.raw.belle_start);
        setResetGuideStep(3);
        setResetGuideMedia(R.raw.belle_reset);
        setResetGuideTips(R.string.add_dev_v2_rest_vuebell_tips);
        // These two labels replace the reset screen's default green-flash button texts.
        setResetGuideBottomButtonText(R.string.add_dev_v2_check_state_btn_not_blue_light_on_fast);
        setResetGuideTopButtonText(R.string.add_dev_v2_check_state_btn_blue_light_on_fast);
        setInputSsidGuideStep(4);
        setScanWifiQRCodeGuideStep(5);
        setScanWifiQRCodeGuideMedia(R.raw.wifi_qrcode_belle);
        setConnectRouterStep(6);
        setRigisterDeviceGuideStep(7);
        setSelectDeviceNameStringArrayRes(R.array.doobell_device_name_select);
    }

    @Override
    public void initWifiConfigLogic() {
        // Reconfiguration starts at reset, so cancel tips are switched off and the steps are
        // renumbered from 1. Power and start-up are left out of the count, and the reset title
        // then reads step 1.
        setShowCancelTips(false);
        actionWificonfig = true;
        // Of the device classes here, only this one sets a problem page id during reconfiguration.
        setProblemHtmlResID("offlinewifi");
        setResetGuideStep(1);
        setInputSsidGuideStep(2);
        setScanWifiQRCodeGuideStep(3);
        setConnectRouterStep(4);
        // The router step's normal next route and its problem button both lead to the same
        // offline-status screen.
        setConnectRouterGuideNextRouterPath("/addDevice/wifi_offline_status");
        setConnectRouterGuideProblemBtnRouterPath("/addDevice/wifi_offline_status");
    }

    @Override
    public void initWiredAddDeviceStep() {

    }

    @Override
    public void initWifiAddDeviceStep() {

    }
}
