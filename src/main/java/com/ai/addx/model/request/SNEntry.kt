/*
 * Request entry pairing serialNumber with reason; Java callers may omit reason.
 */
package com.ai.addx.model.request

/**
 * 设备上报原因, 默认 0
 */
class SNEntry @JvmOverloads constructor(sn: String, error: Int = 0) : BaseEntry() {
    var serialNumber: String = sn
    var reason: Int = error
}
