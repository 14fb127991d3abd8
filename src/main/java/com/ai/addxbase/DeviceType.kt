package com.ai.addxbase

/** 设备类型
 * - CAMERA：摄像机
 * - DOORBELL：门铃
 * - INDOOR：室内云台
 */
enum class DeviceType(var proValue: Int) {
    /**
     * proValue is the numeric code for each type, e.g. DOORBELL is 2.
     */
    CAMERA(1), DOORBELL(2), INDOOR(3);
}
