/*
 * Gives preference streams the device values they use, namely serial number, endpoint, ID and
 * whether the device is reached over IoT or LAN, all read from one local device node.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.rest.local.device.ClientVersionUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.preference.INvPreferenceServiceParams

class NvCameraPreferenceServiceParams(val device: NVLocalDeviceNode) : INvPreferenceServiceParams {
    /**
     * Support is computed once at construction, while the getters below read the device on every
     * access.
     */
    private val isFunctionSettingSupported: Boolean = ClientVersionUtils.supportFunctionSettings(device)

    @Deprecated("")
    fun isFunctionSettingSupported(): Boolean {
        return isFunctionSettingSupported
    }

    val serialNumber: String
        get() = device.serialNumber
    val endpoint: String
        get() = device.webEndpoint
    val deviceID: Long
        get() = device.deviceID
    val isOnIoT: Boolean
        get() = device.supportVersionIoT()
    val isLAN: Boolean
        get() = device.isLAN
}
