/*
 * Holds the SSID and password entered for a device together with its device, action and connection
 * types. The constructor turns a null SSID or password into "", so at construction neither is
 * null, and the password sits in an ObservableField for data binding.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import android.databinding.ObservableField;

import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceSsidPwdModel {

    public String mSSid;
    /**
     * Starts as "" and is then set from the constructor argument.
     */
    public final ObservableField<String> mPwd = new ObservableField<>("");
    public DeviceType mType;
    protected ConnectType connectType;
    protected ActionType mAction;

    public AddDeviceSsidPwdModel(String ssid, String pwd, DeviceType type, ActionType action, ConnectType connectType) {
        // A null password or SSID becomes "", so code reading these fields right after
        // construction needs no null check.
        if (pwd == null) {
            pwd = "";
        }

        if (ssid == null) {
            ssid = "";
        }

        mSSid = ssid;
        mPwd.set(pwd);
        mType = type;
        mAction = action;
        this.connectType = connectType;
    }
}
