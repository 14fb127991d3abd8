/*
 * Request carrying a serial number and cooldown setting: disabled, value 10 by default.
 */
package com.ai.addx.model.request

import java.io.Serializable

open class CooldownEntry(
    val serialNumber: String?,
    var cooldown: Cooldown,
) : BaseEntry() {
    class Cooldown:Serializable {
        var userEnable = false
        var value = 10
    }
}
