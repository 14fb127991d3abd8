package com.melsatra.mynetvue4.ui.adddev;

import android.databinding.ObservableField;

import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

/**
 * Holds the SSID and password typed on SsidPwdActivity with the device type, action and connect
 * type. Null arguments become empty strings.
 */
public class SsidPwdModel {

    public String mSSid;
    public final ObservableField<String> mPwd = new ObservableField<>("");
    public DeviceType mType;
    public ConnectType connectType;
    public ActionType mAction;

    public SsidPwdModel(String ssid, String pwd, DeviceType type, ActionType action, ConnectType connectType) {
        mSSid = ssid == null ? "" : ssid;
        mPwd.set(pwd == null ? "" : pwd);
        mType = type;
        mAction = action;
        this.connectType = connectType;
    }
}
