package com.ai.addx.model.request;

/**
 * 唤醒设备
 */
public class WakeUpEntry extends BaseEntry{
    /**
     * 设备SN
     */
    public String serialNumber;
}
