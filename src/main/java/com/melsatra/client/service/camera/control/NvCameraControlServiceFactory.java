package com.melsatra.client.service.camera.control;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * Picks how controls reach a camera: through IoT when its firmware speaks it, over a direct link
 * while it is online, else as messages through the cloud.
 */
public class NvCameraControlServiceFactory {
    public static NvCameraControlService createService(NVLocalDeviceNode node) {
        if (node != null && node.supportVersionIoT()) {
            return new NvCameraIoTControlService(node);
        }
        if (node != null && node.isOnline()) {
            return new NvCameraLiveControlService(node);
        }
        return new NvCameraShortMessageControlService(node);
    }
}
