package com.melsatra.mynetvue4.ui.adddev2.pojo;

/**
 * States a device passes through while it is being put on the network.
 */
public enum DeviceConnectStaus {
    UNKNOWN, // 未知
    CONNECTING, // 联网中
    DEVICE_REGISTERING, // 设备注册中
    SUCCESS, // 配网成功
    FAILED, // 配网失败
    OFFLINE_FAILED, // 配网后离线
}
