package com.ai.addx.model.request;

/**
 * The package push switch for one device, sent as a 1/0 int rather than a boolean.
 */
public class PackagePushSwitchEntry extends BaseEntry{
    /**
     * 设备 SN
     */
    public String serialNumber;
    /**
     * 开关参数， 1 表‘开’， 0 表‘关’
     */
    public int packagePush;
}
