package com.ai.addxbind.devicebind.entity;

import com.ai.addxbase.bluetooth.APRequestKey;
import com.ai.addxbase.bluetooth.request.BaseRequestData;

/**
 * Asks a device in AP mode to take a new password for its own Wi-Fi.
 */
public class SetPasswordMessage extends BaseRequestData {
    private String password;

    public SetPasswordMessage() {
        super(APRequestKey.REQUEST_SET_PASSWORD);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
