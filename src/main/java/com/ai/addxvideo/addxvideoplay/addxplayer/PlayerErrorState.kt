/*
 * Holds integer error codes for player and device failures and maps codes to short labels for
 * display or logging. Every code is distinct, so each one matches at most one branch in
 * getErrorMsg.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

/**
 * 错误状态码
 */
class PlayerErrorState {
    companion object {
        const val ERROR_CONNECT_TIMEOUT = -120 //连接超时
        const val ERROR_CONNECT_EXCEPTION = -111 //连接异常
        const val WHOLE_P2P_CONNECT_TIMTOUT = -10009 //直播网关超时
        const val ERROR_CONNECT_GET_TICKET_EXCEPTION = -112 //获取ticket异常
        const val ERROR_PLAYER_TIMEOUT = -10003 //直播超时
        const val ERROR_LIVE_EXCEPTION = -10008 //直播异常
        const val ERROR_PHONE_NO_INTERNET = -20001       // 手机没有网络
        const val ERROR_PHONE_NO_AP_CONNECT = -40022
        const val ERROR_DEVICE_OFFLINE = -40000       // 设备离线
        const val ERROR_DEVICE_NO_ACCESS = -40001       // 无权访问
        const val ERROR_DEVICE_UNACTIVATED = -40002       // 未激活
        const val ERROR_DEVICE_AUTH_LIMITATION = -40003       // 设备认证异常限制
        const val ERROR_UNKNOWN = -10007      // 未知错误
        const val ERROR_UDP_AWAKE_FAILED = -99940
        const val ERROR_DEVICE_SHUTDOWN_LOW_POWER = -40005 //低电量关机
        const val ERROR_DEVICE_SHUTDOWN_PRESS_KEY = -40006 //按键关机
        const val ERROR_DEVICE_SLEEP = -40004 //低功耗休眠
        const val ERROR_DEVICE_NEED_OTA= -40020 //需要ota
        const val ERROR_DEVICE_IS_OTA_ING= -40021 //ota中
        const val ERROR_DEVICE_MAX_CONNECT_LIMIT = -120000 //单个设备的直播上限

        /**
         * Looks the code up in the when table; some entries return the constant's own name or a
         * short English word instead of Chinese text. Codes with no branch, namely
         * WHOLE_P2P_CONNECT_TIMTOUT, ERROR_CONNECT_GET_TICKET_EXCEPTION, ERROR_PHONE_NO_AP_CONNECT
         * and ERROR_DEVICE_SLEEP, fall to else, so getErrorMsg(-40004) returns an empty string
         * just like an unknown code would.
         */
        fun getErrorMsg(errorCode: Int): String {
            return when (errorCode) {
                ERROR_CONNECT_TIMEOUT -> "连接超时"
                ERROR_CONNECT_EXCEPTION -> "连接异常"
                ERROR_PLAYER_TIMEOUT -> "直播超时"
                ERROR_LIVE_EXCEPTION -> "直播异常"
                ERROR_PHONE_NO_INTERNET -> "手机没有网络"
                ERROR_DEVICE_OFFLINE -> "离线"
                ERROR_DEVICE_NO_ACCESS -> "无权访问"
                ERROR_DEVICE_UNACTIVATED -> "未激活"
                ERROR_DEVICE_AUTH_LIMITATION -> "ERROR_DEVICE_AUTH_LIMITATION"
                ERROR_UNKNOWN -> "ERROR_UNKNOWN"
                ERROR_UDP_AWAKE_FAILED -> "ERROR_UDP_AWAKE_FAILED"
                ERROR_DEVICE_SHUTDOWN_LOW_POWER -> "低电量关机"
                ERROR_DEVICE_SHUTDOWN_PRESS_KEY -> "按键关机"
                ERROR_DEVICE_NEED_OTA -> "ota"
                ERROR_DEVICE_IS_OTA_ING -> "otaing"
                ERROR_DEVICE_MAX_CONNECT_LIMIT -> "单个设备的直播上限"
                else -> ""
            }
        }
    }
}
