/*
 * Holds the sound-detection toggle and its sensitivity. Both are nullable, so an absent value
 * stays null.
 */
package com.melsatra.client.packet.iot.shadow

import com.melsatra.client.packet.iot.NvIoTPacket
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys
import com.melsatra.client.packet.iot.annotation.INvIoTProperty

class NvIotSoundDetection : NvIoTPacket() {
    @field:INvIoTProperty(name = ENvIoTKeys.ON) var on: Boolean? = null
    @field:INvIoTProperty(name = ENvIoTKeys.SENSITIVITY) var sensitivity: Double? = null
}
