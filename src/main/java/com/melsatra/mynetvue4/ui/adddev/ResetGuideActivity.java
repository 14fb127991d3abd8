/*
 * Shows a device-reset guide whose image and tip text are looked up from the device type,
 * connection type and action type. The bottom button then routes the user onward. When adding a
 * device it goes to the Wi-Fi guide for WIRELESS or SMARTLINK and to device ID entry otherwise;
 * for any other action it opens the Wi-Fi list for the device given by the serial number. The
 * serial number comes in through the start extras and is written back on state save so it survives
 * recreation.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.base.AddDevImageGuideBaseActivity;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListActivity;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

public class ResetGuideActivity extends AddDevImageGuideBaseActivity {
    /**
     * Serial number from the extras; it is null when started through the four-argument start and
     * is only used on the non-add path.
     */
    String serialNumber;
    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        // Read after the base class has parsed its own extras, and restored from what
        // onSaveInstanceState writes.
        this.serialNumber = parser.serialNum();
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver ss) {
        super.onSaveInstanceState(ss);
        ss.serialNum(serialNumber);
    }

    @DrawableRes
    @Override
    protected int getGuideImage(DeviceType type) {
        // When no connect type was given, WIRELESS is stored rather than just used, so later calls
        // in this class, including button routing, read WIRELESS too.
        if (getConnectType() == null){
            setConnectType(ConnectType.WIRELESS);
        }
        return DeviceType.getResetGuideImage(type, getConnectType());
    }

    @Override
    protected String getTipsText(DeviceType type) {
        if (getConnectType() == null){
            setConnectType(ConnectType.WIRELESS);
        }
        // A missing action is treated as ADD_DEV for the tip lookup only; the stored action stays
        // null.
        return getString(DeviceType.getResetGuideTips(type, getConnectType(), getActionType() == null ? ActionType.ADD_DEV : getActionType()));
    }

    @Override
    public void onCancelClick(View view) {
        // Any action other than ADD_DEV, including null, returns to settings with the back stack
        // cleared.
        if(getActionType() == ActionType.ADD_DEV)
            HomeActivity.startClearTop(view.getContext());
        else
            SettingsActivity.startClearTop(view.getContext());
    }

    @Override
    public void onBottomBtnClick(View view) {
        if(getActionType() == ActionType.ADD_DEV){
            // Any connect type other than WIRELESS or SMARTLINK, including null, goes to manual
            // device ID entry.
            if(getConnectType() == ConnectType.WIRELESS || getConnectType() == ConnectType.SMARTLINK){
                ConnWifiGuideActivity.start(view.getContext(), getDeviceType(), getConnectType());
            }else{
                EnterDeviceIdActivity.start(this, getDeviceType());
            }
        } else{
            // Outside the add flow, the existing device named by serialNumber goes straight to
            // Wi-Fi selection.
            WifiListActivity.start(view.getContext(), getDeviceType(), false, serialNumber);
        }
    }

    public static void start(Context context, DeviceType type, ActionType action, ConnectType connectType) {
        // Passes a null serial number, which is enough for the add flow.
        start(context, type, action, connectType, null);
    }

    public static void start(Context context, DeviceType type, ActionType action, ConnectType connectType, String serialNum) {
        // The device type is put in the intent as its product type, not as the enum itself.
        new IntentBuilder(context, ResetGuideActivity.class)
                .deviceType(DeviceType.toProductType(type)).actionType(action).connectType(connectType).serialNum(serialNum)
                .start(context);
    }
}
