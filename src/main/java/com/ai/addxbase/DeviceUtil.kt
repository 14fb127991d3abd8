package com.ai.addxbase

import com.ai.addx.model.DeviceBean

object DeviceUtil {

    const val TAG = "DeviceUtil"

    /**
     * The device's kind as the texts name it: camera, doorbell or device.
     */
    @JvmStatic
    fun getDeviceCategray(bean: DeviceBean?): String {
        return GlobalSwap.getDeviceCategray(bean)
    }

    /**
     * The picture's width:height for a ConstraintLayout dimension ratio, from the recording
     * resolution ("1920x1080" gives "1920:1080"); 16:9 when it is not known.
     */
    @JvmStatic
    fun getDeviceScreenRatio(bean: DeviceBean): String {
        val parts = bean.recResolution?.split("x", "X", "*")
        val width = parts?.getOrNull(0)?.trim()?.toIntOrNull()
        val height = parts?.getOrNull(1)?.trim()?.toIntOrNull()
        return if (width != null && height != null && width > 0 && height > 0) "$width:$height" else "16:9"
    }
}
