/*
 * Describes the battery doorbell for the add-device flow. It sets only the type, appearance and
 * guide images, and the install and reset guides share one drawable. It sets no tips, button texts
 * or step numbers, so the help screens show their defaults wherever these read as 0.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceInfoBatteryBell extends AddDeviceInfo {

    AddDeviceInfoBatteryBell() {
        super("Renviza_Belle");
        setDeviceType(DeviceType.BATTERY_VUEBELL);
        setDeviceAppearanceDrawable(R.drawable.doorbell_battery);

        setConnectPowerGuideImage(R.drawable.adddev_battery_vuebell_power);
        setDeviceInstallGuideImage(R.drawable.adddev_battery_vuebell_reset);
        setResetGuideImage(R.drawable.adddev_battery_vuebell_reset);
        setScanWifiQRCodeGuideImage(R.drawable.adddev_battery_vuebell_scan_qr);
    }

    @Override
    public void initWifiConfigLogic() {
        // Only turns the Wi-Fi config flag on; step numbers and cancel tips stay unchanged.
        actionWificonfig = true;
    }
    @Override
    public void initWiredAddDeviceStep() {

    }

    @Override
    public void initWifiAddDeviceStep() {

    }
}
