/*
 * Guide step that shows a power-up image and tips for the chosen device type, then opens the next
 * step. The base guide activity supplies the device and connect types, and the two overrides look
 * up the image and the tips text in DeviceType. The bottom button sends floodlights straight to
 * the Wi-Fi guide and every other type to the reset guide with an add-device action. In both cases
 * the connect type is passed on.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.base.AddDevImageGuideBaseActivity;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class PowerGuideActivity extends AddDevImageGuideBaseActivity {

    /**
     * Puts the device type, converted to a product type, and the connect type into the launch
     * intent.
     */
    public static void start(Context starter, DeviceType deviceType, ConnectType connectType) {
        new IntentBuilder(starter, PowerGuideActivity.class)
                .deviceType(DeviceType.toProductType(deviceType))
                .connectType(connectType)
                .start(starter);
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent builtComp, ExtrasParser extrasParser) throws Exception {
        builtComp.inject(this); /** you can inject your object here according the builtComp */
    }

    @Override
    @DrawableRes
    protected int getGuideImage(DeviceType deviceType) {
        return DeviceType.getPowerGuideImage(deviceType);
    }

    @Override
    protected String getTipsText(DeviceType deviceType) {
        // getPowerGuideTips gives a string resource id, which is turned into text here.
        return getString(DeviceType.getPowerGuideTips(deviceType));
    }

    @Override
    public void onBottomBtnClick(final View view) {
        if(getDeviceType() == DeviceType.RENVIZA_FLOODLIGHT) {
            //skip reset guide, go to connect wifi
            ConnWifiGuideActivity.start(view.getContext(), getDeviceType(), getConnectType());
        }
        else {
            // Every type other than the floodlight passes through the reset guide first, with
            // ADD_DEV as the action.
            ResetGuideActivity.start(view.getContext(), getDeviceType(), ActionType.ADD_DEV, getConnectType());
        }
    }

}
