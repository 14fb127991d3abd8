/*
 * Maps each supported device type to its own guide settings object, so a caller gets a fully
 * configured AddDeviceInfo from one call.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceInfoFactory {

    /**
     * Each call builds a new object, so changing one result does not affect another. The result is
     * non-null for any non-null type, while a null deviceType makes the enum switch throw
     * NullPointerException.
     */
    public static AddDeviceInfo createAddDeviceInfo(DeviceType deviceType) {
        AddDeviceInfo addDeviceInfo = null;
        switch (deviceType) {
            case VUEBELL:
                addDeviceInfo = new AddDeviceInfoVuebell();
                break;
            case BELLE:
                addDeviceInfo = new AddDeviceInfoBelle();
                break;
            case FISH_EYE:
                addDeviceInfo = new AddDeviceInfoFishEye();
                break;
            case RENVIZA_E:
                addDeviceInfo = new AddDeviceInfoCamE();
                break;
            case RENVIZA_II:
                addDeviceInfo = new AddDeviceInfoCamII();
                break;
            case RENVIZA_III:
                addDeviceInfo = new AddDeviceInfoCamIII();
                break;
            case RENVIZA_PT:
                addDeviceInfo = new AddDeviceInfoCamPT();
                break;
            case RENVIZA_FLOODLIGHT:
                addDeviceInfo = new AddDeviceInfoFloodlight();
                break;
            case BATTERY_VUEBELL:
                addDeviceInfo = new AddDeviceInfoBatteryBell();
                break;
            case VIGIL:
                addDeviceInfo = new AddDeviceInfoVigil();
                break;
            // Types without a model class get an anonymous subclass with an empty name and three
            // hooks that do nothing, so callers can still call them.
            default:
                addDeviceInfo = new AddDeviceInfo("") {
                    @Override
                    public void initWifiAddDeviceStep() {

                    }

                    @Override
                    public void initWifiConfigLogic() {

                    }

                    @Override
                    public void initWiredAddDeviceStep() {

                    }
                };
        }
        return addDeviceInfo;
    }

}
