package com.melsatra.mynetvue4.ui.adddev;

import android.graphics.drawable.Drawable;

import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeImageModel;

/**
 * The first add-device screens' name for the QR code model: network credentials, device type and
 * action, or just a status drawable.
 */
public class ScanQrCodeModel extends AddDeviceQrCodeImageModel {

    public ScanQrCodeModel(String ssid, String pwd, DeviceType type, ActionType action) {
        super(ssid, pwd, type, action);
    }

    public ScanQrCodeModel(Drawable statusDrawable) {
        super(statusDrawable);
    }
}
