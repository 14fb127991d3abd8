/*
 * Event of type CAMERA_PLUGIN_AVAILABLE whose plugin payload is attached after construction
 * through withPlugin. withPlugin returns the same event, so it can be chained onto the
 * constructor.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

public class NvCameraServicePluginEvent extends NvCameraServiceEvent {

	private NvCameraPluginInfo<?> pluginInfo;

	public NvCameraServicePluginEvent(NvCameraServiceConfig config) {
		super(config, ENvCameraServiceEventType.CAMERA_PLUGIN_AVAILABLE);
	}

	public NvCameraServicePluginEvent withPlugin(NvCameraPluginInfo<?> pluginInfo) {
	    this.pluginInfo = pluginInfo;
	    return this;
	}

	/**
	 * Null until withPlugin is called, and a later withPlugin call replaces it.
	 */
	public NvCameraPluginInfo<?> getPlugin() {
	    return pluginInfo;
	}
}
