/*
 * Receives progress of a plugin-info send: a start notice, the info on success, or an API error on
 * failure.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.service.rest.NVAPIException;

public interface INvCameraShortMessageCallback {
    public void sendStarting();
    public void sendSuccess(NvCameraPluginInfo info);
    public void onError(NVAPIException exception);
}
