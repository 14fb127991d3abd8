/*
 * Delivers plugin info to a device node, returning whether a route accepted it and reporting
 * progress and errors through the given callback.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public interface INvCameraShortMessageSender {

    //config camera with local wifi or cloud
    boolean sendSetPluginInfo(NVLocalDeviceNode device, NvCameraPluginInfo pluginInfo, INvCameraShortMessageCallback callBack);

}
