/*
 * Holds the state of one device-registration screen. It keeps fixed inputs such as the key id, key
 * secret, device type and connection type. It also keeps observable status, tip texts, action and
 * visibility flags that data binding can watch. The presenter writes these observables as
 * registration goes on, and bound views react to each set.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev.pojo.RegisterDeviceStatus;

public class RegisterDeviceModel {

    /**
     * Status and action go into observable fields so bound views see them at once. The other
     * arguments are stored as plain fields that views read directly.
     */
    public RegisterDeviceModel(String mKeyId, String mKeySecret, RegisterDeviceStatus status,
                               DeviceType mType, ConnectType mConnectType, ActionType type) {
        this.mKeyId = mKeyId;
        this.mKeySecret = mKeySecret;
        this.mStatus.set(status);
        this.mType = mType;
        this.mConnectType = mConnectType;
        this.mAction.set(type);
    }

    /**
     * Each field starts as UNKNOWN or an empty string until the constructor or presenter sets it.
     * Each set notifies bound views.
     */
    public final ObservableField<RegisterDeviceStatus> mStatus = new ObservableField<>(RegisterDeviceStatus.UNKNOWN);
    public final ObservableField<String> mTips = new ObservableField<>("");
    public final ObservableField<String> mDownTimeTips = new ObservableField<>("");
    public final ObservableField<String> mTipsTitle = new ObservableField<>("");
    public final ObservableField<ActionType> mAction = new ObservableField<>(ActionType.UNKNOWN);

    /**
     * Stays null until the presenter fills it from a broadcast ack or from the manual-entry
     * result.
     */
    public String mSerialNumber;
    public String mKeyId;
    public String mKeySecret;
    public DeviceType mType;
    public ConnectType mConnectType;
    public String ssid;
    public String wifiPasss;
    public Drawable mDrawable;
    public ObservableBoolean mVisableBottomBtn = new ObservableBoolean(false);
    public ObservableBoolean mVisableDownTimeView = new ObservableBoolean(false);

    public void setSmartLinkParm(String ssid, String wifiPasss){
        this.ssid = ssid;
        this.wifiPasss = wifiPasss;
    }

    public ActionType getActionTyp(){
        return mAction.get();
    }

    public void setGUIDrawable(Drawable d){
        this.mDrawable = d;
    }

    public void setVisableBottomBtn(boolean visable){
        mVisableBottomBtn.set(visable);
    }

    public Drawable getDrawable(){
        return this.mDrawable;
    }
}
