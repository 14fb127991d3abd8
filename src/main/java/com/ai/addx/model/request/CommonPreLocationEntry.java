/*
 * Request body naming a device serial number and a stored zero-point id.
 */
package com.ai.addx.model.request;

/**
 * PTZ云台设备校准需要保存一个点作为校正零点，在转动云台设备前必须先校准一次。
 */
public class CommonPreLocationEntry extends BaseEntry {
    public String serialNumber;
    /**
     * 零点ID
     */
    public int pointId;
}
