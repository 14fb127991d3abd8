/*
 * Request body pairing a device serial number with a boolean push switch.
 */
package com.ai.addx.model.request;

public class PushSwitchEntry extends BaseEntry{

    public String serialNumber;
    /**
     * 推送开关
     */
    public boolean switchOn;
}
