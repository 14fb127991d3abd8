/*
 * Declares a camera service's controls: starting for a task type, stopping, registering a callback
 * and setting silent mode. It also covers sending media frames, with the service status and
 * whether a connection ever succeeded readable by callers.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.service.camera.enums.ENvCameraTaskType

interface INvCameraService {
    val status: ENvCameraServiceStatus
    val hasBeenConnectedSuccess: Boolean
    var isSilent: Boolean
    fun setCallback(callback: INvCameraServiceCallback)
    fun start(taskType: ENvCameraTaskType)
    fun stop()
    /**
     * The two plugin info calls are deprecated, and both may throw.
     */
    @Deprecated("")
    @Throws(Exception::class)
    fun readPluginInfo(type: ENvCameraPluginType)
    @Deprecated("")
    @Throws(Exception::class)
    fun writePluginInfo(pluginInfo: NvCameraPluginInfo<*>): Boolean
    @Throws(Exception::class)
    fun sendMediaFrame(mediaFrame: NvCameraMediaFrame)
}
