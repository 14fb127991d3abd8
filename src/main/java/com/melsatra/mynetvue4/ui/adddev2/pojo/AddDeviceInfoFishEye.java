/*
 * Configures the add-device guide for a panoramic indoor camera that supports Wi-Fi, wired and
 * smart link setup. The constructor numbers the Wi-Fi path as power 1, start-up 2, reset 3, SSID
 * 4, smart link 5, router 6 and registration 7. It also gives the wired path its power and
 * start-up pages at 1 and 2. The smart link page's top button leads to the wired power route. The
 * hooks then adjust this: Wi-Fi config renumbers from reset and hides that button, the wired hook
 * puts registration at 3, and the Wi-Fi hook sets it back to 7.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceInfoFishEye extends AddDeviceInfo{

    AddDeviceInfoFishEye() {
        super("Renviza_Panoramic_Cam");
        setDeviceType(DeviceType.FISH_EYE);
        setDeviceClassify(DeviceClassify.INDOOR_CAMS);
        setSupportSmarkConnect(true);
        setSupportWiredConnect(true);
        setDeviceAppearanceDrawable(R.drawable.show_indoorcam_type_panoramic_cam);
        setScanDeviceQRCodeGuideImage(R.drawable.qrcode_locate_for_panoramic_cam);


        // wifi
        setDeviceInfoWiFiNextRouterPath("/addDevice/power.conn");

        setConnectPowerGuideSetp(1);
        setConnectPowerGuideImage(R.drawable.wireless_binding_power_on_panoramic_cam);
        setConnectPowerGuideTips(R.string.add_dev_v2_fish_eye_power_wired_1);
        setConnectPowerGuideTopButtonText(R.string.add_dev_v2_power_pt_light_scuess);
        setConnectPowerGuideBottomButtonText(R.string.add_dev_v2_power_pt_light_fail);
        // The power page's help link is a local HTML file, resolved from the inherited
        // problemHtmlResID and the file name.
        setConnectPowerrGuideProblemUrl(getLocalUrlFilePath(problemHtmlResID, "Help_ConnectPower_01.html"));

        // wired
        setConnectPowerGuideWiredTopBtnText(R.string.add_dev_v2_fish_eye_power_wired_1_ok);
        setConnectPowerGuideWiredBottomBtnText(R.string.add_dev_v2_power_light_fail);
        setConnectPowerWiredGuideImage(R.drawable.wired_binding_power_on_panoramic_cam);
        setConnectPowerWiredGuideTips(R.string.add_dev_v2_fish_eye_power_wired_1);
        setConnectPowerGuideWiredNextRouterPath("/addDevice/Guide_ConnectPowerAndEthernetCabe_boot");

        // The wired start-up page is step 2, the same number as the Wi-Fi start-up page below.
        setConnectPowerWiredStartUpStep(2);
        setConnectPowerWiredStartUpTopBtnText(R.string.add_dev_v2_fish_eye_power_wired_2_ok);
        setConnectPowerWiredStartUpImage(R.drawable.wired_binding_device_started_panoramic_cam);
        setConnectPowerWiredStartUpBottomBtnText(R.string.add_dev_v2_listen_audio_fail);
        setConnectPowerWiredStartUpTips(R.string.add_dev_v2_fish_eye_power_wired_2);

        setConnectStartUpGuideStep(2);
        setConnectStartUpGuideTips(R.string.add_dev_v2_switch_on_e_tips);
        setConnectStartUpOnGuideImage(R.drawable.wireless_binding_device_started_panoramic_cam);

        // The install page reuses the Wi-Fi start-up image.
        setDeviceInstallGuideImage(R.drawable.wireless_binding_device_started_panoramic_cam);

        setResetGuideStep(3);
        setResetGuideTips(R.string.add_dev_v2_rest_e_tips);
        setResetGuideImage(R.drawable.wireless_binding_show_reset_panoramic_cam);
        setResetGuideTopButtonText(R.string.add_dev_v2_check_state_btn_blue_light_on_fast);
        setResetGuideBottomButtonText(R.string.add_dev_v2_check_state_btn_not_blue_light_on_fast);

        setInputSsidGuideStep(4);
        // Smart link follows SSID entry at step 5, and its top button routes to the wired power
        // path, giving the user a way to switch from Wi-Fi to wired setup.
        setSmarkLinkGuideStep(5);
        setSmarkLinkGuideTopButtonText(R.string.add_dev_v2_select_connect_type_wired);
        setSmarkLinkGuideNextRouterPath("/addDevice/power.conn.wired");

        setConnectRouterStep(6);

        setRigisterDeviceGuideStep(7);

        setSelectDeviceNameStringArrayRes(R.array.indoor_device_name_select);

    }

    /**
     * Sets registration to 7 again. This undoes the step 3 from initWiredAddDeviceStep if that
     * hook ran earlier on the same object.
     */
    @Override
    public void initWifiAddDeviceStep() {
        setRigisterDeviceGuideStep(7);
    }

    @Override
    public void initWifiConfigLogic() {
        this.actionWificonfig = true;
        setShowCancelTips(false);

        // The Wi-Fi config flow renumbers from reset: reset 1, SSID 2, Wi-Fi QR 3, router 4. The
        // smart link step takes the same place as the Wi-Fi QR step, 3.
        setResetGuideStep(1);
        setInputSsidGuideStep(2);
        setScanWifiQRCodeGuideStep(3);
        setSmarkLinkGuideStep(3);

        setConnectRouterStep(4);

        // Hides the smart link top button in Wi-Fi config, so this flow offers no jump to the
        // wired power route.
        setSmarkLinkGuideNeedGoneTopBtn(true);
        setConnectRouterGuideNextRouterPath("/addDevice/wifi_offline_status");
        setConnectRouterGuideProblemBtnRouterPath("/addDevice/wifi_offline_status");

    }

    /**
     * Registration follows the two wired pages, power 1 and start-up 2.
     */
    @Override
    public void initWiredAddDeviceStep() {
        setRigisterDeviceGuideStep(3);
    }


}
