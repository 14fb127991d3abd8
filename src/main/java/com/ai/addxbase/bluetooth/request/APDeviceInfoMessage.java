package com.ai.addxbase.bluetooth.request;

import com.ai.addxbase.bluetooth.APRequestKey;

/**
 * Asks the device for its info and settings; the reply parses as a DeviceInfo.
 */
public class APDeviceInfoMessage extends BaseRequestData {
    public APDeviceInfoMessage() {
        super(APRequestKey.REQUEST_GET_INFO);
    }
}
