/*
 * Configures the add-device guide for a doorbell. The constructor sets the category, type, image,
 * an install video link and image, and each page's step number, tips, button texts and raw media
 * clip. The steps run power 1, start-up 2, reset 3, SSID 4, Wi-Fi QR 5, router 6 and registration
 * 7. Only the Wi-Fi config hook changes anything; the Wi-Fi and wired hooks are empty.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceInfoVuebell extends AddDeviceInfo {

    public AddDeviceInfoVuebell() {
        super("Vuebell");
        setDeviceClassify(DeviceClassify.DOORBELLS);
        setDeviceType(DeviceType.VUEBELL);

        setDeviceAppearanceDrawable(R.drawable.show_doorbell_type_vuebell);

        setScanDeviceQRCodeGuideMedia(R.raw.scan_qrcode_vuebell);

        // Install page video link and image are set up front; this class sets no route to the
        // install page.
        setDeviceInstallVideoUrl("https://www.youtube.com/watch?v=xpqnMVorFJ4");
        setDeviceInstallGuideImage(R.drawable.vuebell_start_bg);

        setConnectPowerGuideSetp(1);
        setConnectPowerGuideTips(R.string.add_dev_v2_power_vuebell_tips);
        setConnectPowerGuideTopButtonText(R.string.add_dev_v2_power_vuebell_light_scuess);
        setConnectPowerGuideBottomButtonText(R.string.add_dev_v2_power_vuebell_light_fail);
        setConnectPowerGuideMedia(R.raw.vuebell_power);

        setConnectStartUpGuideStep(2);
        setConnectStartUpGuideTips(R.string.add_dev_v2_switch_on_vuebell_tips);
        setConnectStartUpGuideMedia(R.raw.vuebell_start);

        // The reset page gets tips, two button texts and a clip; its top and bottom texts are the
        // same pair the panoramic camera uses.
        setResetGuideStep(3);
        setResetGuideTips(R.string.add_dev_v2_rest_vuebell_tips);
        setResetGuideBottomButtonText(R.string.add_dev_v2_check_state_btn_not_blue_light_on_fast);
        setResetGuideTopButtonText(R.string.add_dev_v2_check_state_btn_blue_light_on_fast);
        setResetGuideMedia(R.raw.vuebell_reset);


        setInputSsidGuideStep(4);

        setScanWifiQRCodeGuideStep(5);
        setScanWifiQRCodeGuideMedia(R.raw.wifi_qrcode_vuebell);

        setConnectRouterStep(6);

        setRigisterDeviceGuideStep(7);

        // Name choices come from the doorbell name array, not the indoor or outdoor ones.
        setSelectDeviceNameStringArrayRes(R.array.doobell_device_name_select);

    }

    @Override
    public void initWifiAddDeviceStep() {

    }


    @Override
    public void initWiredAddDeviceStep() {

    }

    /**
     * Wi-Fi config: reset 1, SSID 2, Wi-Fi QR 3, router 4. Cancel tips are off, the inherited
     * actionWificonfig flag is set, and both router buttons lead to the offline status route.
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

}
