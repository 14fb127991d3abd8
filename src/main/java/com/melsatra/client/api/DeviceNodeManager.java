package com.melsatra.client.api;

import com.melsatra.client.amazon.iot.NvIoTClientManager;
import com.melsatra.client.auth.NvSTSAuthProvider;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;

import java.util.List;

/**
 * The signed-in user's device nodes: one in-memory list, persisted through a DeviceNodeCache, kept
 * up to date from REST and from IoT shadows.
 */
public interface DeviceNodeManager {
    void setCache(DeviceNodeCache cache);

    void setListener(DeviceNodeListChangedListener listener);

    void updateNodes(List<NVLocalDeviceNode> nodes);

    void clearOnLogout();

    List<NVLocalDeviceNode> getNodes();

    List<NVLocalDeviceNode> getNodesFromCache();

    List<String> getSerialNumbers();

    void deleteNode(NVLocalDeviceNode node);

    NVLocalDeviceNode getNodeById(long deviceID);

    NVLocalDeviceNode getNode(String serialNumber);

    NvIoTClientManager getIoTClientManager();

    /** Assigns the node's IoT shadow; with useAWSControl its controls go through IoT too. */
    void prepareIoTShadowInfo(NVLocalDeviceNode node, boolean useAWSControl);

    NvSTSAuthProvider getS3STSProvider(NVLocalDeviceNode node);

    NvSTSAuthProvider getS3STSProvider(NvLocalWebClientSTSRequest request);

    void save();
}
