/*
 * Request body with a device serial number and its current yaw and pitch as floats.
 */
package com.ai.addx.model.request;

public class RockerPositionEntry extends BaseEntry{
    /**
     * 设备SN
     */
    public String serialNumber;
    /**
     * 设备当前旋转角度值yaw
     */
    public float yaw;
    /**
     * 设备当前俯仰角pitch
     */
    public float pitch;
}
