/*
 * Contract for looking up and managing IoT clients by device node. It also covers the shared
 * status callback, shadow assignment for one node or a list, play tickets, and keep-alive and
 * release of all clients.
 */
package com.melsatra.client.amazon.iot;

import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.List;

/**
 * Keeps one IoT client per user, group and region.
 */
public interface NvIoTClientManager {
    void setClientCallback(INvIoTClientCallback clientCallback);

    void assignShadowInfo(List<NVLocalDeviceNode> nodeList);

    void assignShadowInfo(NVLocalDeviceNode node);

    NvIoTClient getClient(NVLocalDeviceNode node);

    /**
     * Addresses a client by region and group id rather than by node.
     */
    void reconnect(String region, long groupId);

    void requestPlayTicket(NvCameraAuthRequest request, INvIoTCameraCallback<NvIoTPlayResponse> cb);

    void checkAlive();

    void release();
}
