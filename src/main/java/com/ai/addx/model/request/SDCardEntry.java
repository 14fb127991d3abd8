/*
 * Request body pairing a device serial number with a queue id string.
 */
package com.ai.addx.model.request;

/**
 * SD卡录像请求参数
 */
public class SDCardEntry extends BaseEntry{
    public String serialNumber;
    /**
     * 请求队列ID
     */
    public String queueId;
}
