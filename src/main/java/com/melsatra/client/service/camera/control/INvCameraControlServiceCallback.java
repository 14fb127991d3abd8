/*
 * Listener that receives the info of a camera plugin once it becomes available.
 */
package com.melsatra.client.service.camera.control;

import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;

public interface INvCameraControlServiceCallback {
	void onCameraPluginAvailable(NvCameraPluginInfo<?> pluginInfo);
}
