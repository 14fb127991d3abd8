/*
 * Shared public fields for live-stream report requests, reused by the interrupt and P2P-connect
 * report entries that extend this class. Every field is a bare public field with no accessors,
 * defaults or checks, so unset strings stay null and numbers stay 0.
 */
package com.ai.addx.model.request;

/**
 * 直播上报的公共参数
 */
public class ReporLiveCommonEntry extends BaseEntry {
    /**
     * camelCase here, while most report fields below are snake_case; each name is kept exactly as
     * written.
     */
    public String serialNumber;
    /**
     * 客户端sdk当前版本号
     */
    public String version_code;
    /**
     * 客户端当前版本号
     */
    public String version_name;
    /**
     * 用户ID
     */
    public String user_id;
    /**
     * 设备名称
     */
    public String device_name;
    /**
     * 客户端型号
     */
    public String connect_device;
    /**
     * 客户端系统版本号
     */
    public String connect_device_version;
    /**
     * 客户端机型
     */
    public String connect_device_model;
    /**
     * 国家
     */
    public String country;
    /**
     * 唯一通话 ID
     */
    public String clickid;
    /**
     * 0成功；1失败；2中断
     */
    public int live_result;
    /**
     * 上报的命令
     */
    public String cmd;
    /**
     * 错误信息
     */
    public String error_msg;
    /**
     * p2p 连接类型
     */
    public String p2p_connection_type;
    /**
     *  数据接受次数
     */
    public String download_speeds;
    /**
     *  等待时间（从开始连接 p2p 服务器到开始接受数据的时间）
     */
    public long wait_time;
    /**
     * 客户端设备网络状态
     */
    public String network;
    /**
     * 网络连接类型
     */
    public String connect_device_state;
    /**
     * 流终端
     */
    public String live_player_type;
    /**
     * 是否全屏
     */
    public String current_is_fullscreen;
    /**
     * stream_protocol 流协议
     */
    public String stream_protocol;
    /**
     * No documentation; like every unset boolean field, it starts false.
     */
    public boolean isClick;

    /**
     * 直播Id
     */
    public String liveId;
    /**
     * 当前日志ID
     */
    public String connectLog;
}
