/*
 * Holds optional numeric limits for a device service; each is nullable and mutable.
 */
package com.melsatra.client.packet.rest.api

import com.melsatra.client.utils.NVObjectMapperFactory

@Suppress("UNUSED")
class DeviceServiceExtra(
        /**
         * 检测间隔最小值
         */
        var minDtInterval: Int? = null,
        /**
         * 回看时间，单位天
         */
        var expireDays: Int? = null,
        /**
         * 事件视频最大时长
         */
        var maxDuration: Int? = null,
        /**
         * 检测后无人超时时长
         */
        var noTriggerTimeout: Int? = null,
        var resolution: Int? = null,
        /**
         * 事件触发间隔
         */
        var silenceTime: Int? = null
) {

    /**
     * Serializes through the shared object mapper, so the string is this object's JSON form as
     * that mapper configures it.
     */
    override fun toString(): String {
        return NVObjectMapperFactory.getObjectMapper().writeValueAsString(this)
    }
}
