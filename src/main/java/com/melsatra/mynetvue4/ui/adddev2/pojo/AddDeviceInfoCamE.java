/*
 * Describes the indoor camera E model. It uses the same seven-step wireless numbering as the Belle
 * class, with its own videos, tips and reset labels. Its power button labels are shared with the
 * Belle class. initWifiConfigLogic, when run after construction, renumbers the flow to start at
 * reset, 1 to 4, and sends the router step to the offline-status screen.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceInfoCamE extends AddDeviceInfo{

    AddDeviceInfoCamE() {
        super("Renviza_Home_Cam");
        setDeviceClassify(DeviceClassify.INDOOR_CAMS);

        setDeviceType(DeviceType.RENVIZA_E);
        setDeviceAppearanceDrawable(R.drawable.show_indoorcam_type_home_cam);
        setScanDeviceQRCodeGuideMedia(R.raw.scan_qrcode_e);
        setConnectPowerGuideSetp(1);
        setConnectPowerGuideMedia(R.raw.e_power);
        setConnectPowerGuideTips(R.string.add_dev_v2_power_e_tips);
        setConnectPowerGuideTopButtonText(R.string.add_dev_v2_power_belle_light_scuess);
        setConnectPowerGuideBottomButtonText(R.string.add_dev_v2_power_belle_light_fail);

        setConnectStartUpGuideStep(2);
        setConnectStartUpGuideTips(R.string.add_dev_v2_switch_on_e_tips);
        setConnectStartUpGuideMedia(R.raw.e_start);
        setResetGuideStep(3);
        // Reset tips and the faster-light button labels override the reset screen's defaults; the
        // video is set a few lines below.
        setResetGuideTips(R.string.add_dev_v2_rest_e_tips);
        setResetGuideBottomButtonText(R.string.add_dev_v2_check_state_btn_not_blue_light_on_fast);
        setResetGuideTopButtonText(R.string.add_dev_v2_check_state_btn_blue_light_on_fast);
        setResetGuideMedia(R.raw.e_reset);
        setInputSsidGuideStep(4);
        setScanWifiQRCodeGuideStep(5);
        setScanWifiQRCodeGuideMedia(R.raw.wifi_qrcode_e);
        setConnectRouterStep(6);
        setRigisterDeviceGuideStep(7);
        setSelectDeviceNameStringArrayRes(R.array.indoor_device_name_select);
    }

    @Override
    public void initWifiConfigLogic() {
        // Same reconfiguration as the Belle class, except that no problem page id is set here.
        actionWificonfig = true;
        setShowCancelTips(false);
        setResetGuideStep(1);
        setInputSsidGuideStep(2);
        setScanWifiQRCodeGuideStep(3);
        setConnectRouterStep(4);
        // Next and problem routes point to one screen, so the router step ends on offline status
        // either way.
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
