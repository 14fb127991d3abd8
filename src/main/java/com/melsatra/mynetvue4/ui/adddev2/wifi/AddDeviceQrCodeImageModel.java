/*
 * A mutable holder for Wi-Fi QR data: network name, password, device type and action, plus an
 * optional key id and secret and a status drawable. One constructor fills the four network values,
 * the other only the drawable; setParm overwrites the four network values later. Fields are public
 * and unchecked, so any of them may be null.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import android.graphics.drawable.Drawable;

import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public class AddDeviceQrCodeImageModel {
    public String mSSid;
    public String mPwd;
    public DeviceType mType;
    public ActionType mAction;
    public Drawable statusDrawable;
    public String mQrKeyId;
    public String mQrKeySecret;

    public AddDeviceQrCodeImageModel(String mSSid, String mPwd, DeviceType mType, ActionType mAction) {
        this.mSSid = mSSid;
        this.mPwd = mPwd;
        this.mType = mType;
        this.mAction = mAction;
    }

    public AddDeviceQrCodeImageModel(Drawable statusDrawable) {
        this.statusDrawable = statusDrawable;
    }

    public void setParm(String mSSid, String mPwd, DeviceType mType, ActionType mAction) {
        this.mSSid = mSSid;
        this.mPwd = mPwd;
        this.mType = mType;
        this.mAction = mAction;
    }
}
