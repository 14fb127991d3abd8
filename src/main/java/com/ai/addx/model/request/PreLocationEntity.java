package com.ai.addx.model.request;

/**
 * PTZ云台设备校准需要保存一个点作为校正零点，在转动云台设备前必须先校准一次。
 */
public class PreLocationEntity extends BaseEntry {
    /**
     * 设备SN
     */
    public String serialNumber;
    /**
     * 零点词条
     */
    public String rotationPointName;
    /**
     * 坐标
     */
    public String coordinate;
}
