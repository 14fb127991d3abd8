/*
 * Lists the camera plugin kinds, each pairing a wire code with the parameter class that carries
 * its settings. Incoming codes resolve to a constant by position, and parameter objects resolve
 * back to their type through that class. NvCameraPluginInfo uses both directions to pick the
 * parameter class of a record and to name the type of a given parameter.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum ENvCameraPluginType {

    /**
     * 错误类型,默认类型
     */
    UNKNOWN(null, 0),

    /**
     * 摄像头声音
     */
    AUDIO(NvCameraPluginParamAudio.class, 1),

    /**
     * 摄像头翻转
     */
    FLIP(NvCameraPluginParamFlip.class, 2),

    /**
     * 摄像头灯
     */
    LIGHT(NvCameraPluginParamLight.class, 3),

    /**
     * SD卡
     */
    SDCARD(NvCameraPluginParamSDCard.class, 4),

    /**
     * wifi
     */
    WIFI(NvCameraPluginParamWiFi.class, 5),

    /**
     * 温度和湿度
     */
    TH(NvCameraPluginParamTH.class, 6),

    /**
     * 云台
     */
    PTZ(NvCameraPluginParamPTZ.class, 7),

    /**
     * 摇篮曲播放
     */
    LULLABY(NvCameraPluginParamLullaby.class, 8),

    /**
     * 获取当前wifi列表
     */
    WIFILIST(NvCameraPluginParamWiFiList.class, 9),

    /**
     * 时间同步
     */
    SYNCTIME(NvCameraPluginParamSyncTime.class, 10),

    /**
     * 时区
     */
    TIMEZONE(NvCameraPluginParamTimeZone.class, 11),

    /**
     * 摄像头锁定
     */
    LOCK(NvCameraPluginParamLock.class, 12),

    /**
     * 音量
     */
    VOLUME(NvCameraPluginParamVolume.class, 13),

    /**
     * 动态曝光
     */
    DYNAMIC_EXPOSURE(NvCameraPluginParamDynamicExposure.class, 14),;

    /**
     * Compared by identity in the class lookup; UNKNOWN holds null, so it has no parameter class
     * to instantiate.
     */
    final Class<? extends INvCameraPluginParam> mapClass;

    ENvCameraPluginType(Class<? extends INvCameraPluginParam> mapClass, int code) {
        this.mapClass = mapClass;
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }
    private final int code;

    public static List<ENvCameraPluginType> getAll() {
        // Arrays.asList gives a fixed-size list over the fresh array from values(), so add and
        // remove throw and callers cannot change the enum itself.
        return Arrays.asList(ENvCameraPluginType.values());
    }

    @JsonCreator
    public static ENvCameraPluginType parse(int code) {

        // Indexes values() by the code, which works only because each constant's code equals its
        // ordinal: 8 returns LULLABY, while 15 or -1 return UNKNOWN. Inserting or reordering
        // constants without keeping codes in step would break this lookup.
        if(code < 0 || code >= values().length){
            return UNKNOWN;
        }

        return ENvCameraPluginType.values()[code];
    }

    public static ENvCameraPluginType parse(INvCameraPluginParam param) {
        if(param == null){
            return UNKNOWN;
        }

        // Uses the runtime class of param, not its declared type.
        return parse(param.getClass());
    }

    private static ENvCameraPluginType parse(Class<? extends INvCameraPluginParam> mapClass){
        if(mapClass == null){
            return UNKNOWN;
        }

        for (ENvCameraPluginType type : values()) {
            // Needs an exact class match, so an instance of a subclass of a parameter class
            // resolves to UNKNOWN.
            if (type.mapClass == mapClass) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public Class<? extends INvCameraPluginParam> getMapClass(){
        return mapClass;
    }
}
