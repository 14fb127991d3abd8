/*
 * Observable state that the connect layout is bound to. The defaults are the FAILED status, empty
 * tip and button texts, both buttons visible and an UNKNOWN action, until code sets other values.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus;

public class BaseDeviceConnectModel {

    public ObservableField<DeviceConnectStaus> mStatus = new ObservableField<>(DeviceConnectStaus.FAILED);//提示图片
    public ObservableField<String> mTips = new ObservableField<>("");//提示文字
    public ObservableField<String> mTopButtonText = new ObservableField<>("");
    public ObservableField<String> mBottomButtonText = new ObservableField<>("");
    /**
     * Both buttons start visible; a screen must clear these flags to hide one.
     */
    public ObservableBoolean needTopButton = new ObservableBoolean(true);
    public ObservableBoolean needBottomButton = new ObservableBoolean(true);
    public ObservableField<ActionType> mAction = new ObservableField<>(ActionType.UNKNOWN);
}
