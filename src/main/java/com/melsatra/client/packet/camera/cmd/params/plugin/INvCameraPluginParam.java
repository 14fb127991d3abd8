package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

/**
 * The value of one camera plugin (light, flip, volume, ...).
 */
public interface INvCameraPluginParam extends INvCameraPacketParam {

}
