package com.ai.addx.model.request;

/**
 * 上报客户端手动中断直播
 */
public class ReporLiveInterruptEntry extends ReporLiveCommonEntry {
    /**
     * 手动中断点
     */
    public String endWay;
}
