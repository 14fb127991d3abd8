/*
 * Request body pairing a device serial number with a resolution string.
 */
package com.ai.addx.model.request;

public class ResolutionEntry extends BaseEntry{
    /**
     * 设备SN
     */
    public String serialNumber;
    /**
     * 分辨率
     */
    public String recResolution;
}
