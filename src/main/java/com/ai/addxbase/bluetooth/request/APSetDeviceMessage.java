package com.ai.addxbase.bluetooth.request;

import com.ai.addx.model.UserConfigBean;
import com.ai.addxbase.bluetooth.APRequestKey;

/**
 * Writes the device settings; they travel under "settings", as the info reply carries them.
 */
public class APSetDeviceMessage extends BaseRequestData {
    private UserConfigBean settings;

    public APSetDeviceMessage(UserConfigBean settings) {
        super(APRequestKey.REQUEST_SET_INFO);
        this.settings = settings;
    }

    public UserConfigBean getSettings() {
        return settings;
    }

    public void setSettings(UserConfigBean settings) {
        this.settings = settings;
    }
}
