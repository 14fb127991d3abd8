package com.ai.addxvideo.addxvideoplay.addxplayer;

/**
 * States of a player connection, from creation through release.
 */
public enum ConnectionState {
    // 状态
    NEW,//刚创建
    CONNECTING,//正在连接
    CONNECTED,//已连接
    DISCONNECT,//已断开
    CONNECT_RELEASEING,//连接正在释放
    CONNECT_RELEASED,//连接已经被释放
}
