package com.ai.addx.model.request;

/**
 * 上报P2P连接
 */
public class ReporLiveP2pConnectEntry extends ReporLiveCommonEntry {
    /**
     * 注册 P2P 连接返回的标识
     */
    public String sessionid;
}
