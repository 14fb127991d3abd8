/*
 * Builds a client-to-device WIFI_LIST request from a local device node. The payload carries the
 * given user name and the node's local key as a token, both write-only. The owner name, serial
 * number and protocol version stay out of the payload and only shape the target topic. getTarget
 * rejects a missing owner name or serial number.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.WIFI_LIST, direction = ENvIoTPacketDirection.CLIENT_TO_DEVICE)
public class NvIoTWiFiListRequest extends NvIoTMessagePacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.USER_NAME, opt= ENvIoTOperation.WRITE_ONLY)
    private final String username;
    private final String ownerName;
    private final String serialNumber;
    private int          protocolVersion;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.TOKEN, opt= ENvIoTOperation.WRITE_ONLY)
    private  String token;

    /**
     * Node values are read once, here, and a null node throws.
     */
    public NvIoTWiFiListRequest(String clientID, String username, NVLocalDeviceNode node) {
        setClientID(clientID);
        this.username        = username;
        this.ownerName       = node.getOwnerName();
        this.serialNumber    = node.getSerialNumber();
        this.protocolVersion = node.getProtocolVersion();
        this.token           = node.getLocalKey();
    }

    @Override
    protected String getTarget() {
        if (StringUtils.isNullOrEmpty(ownerName)) {
            throw new IllegalStateException("ownerName not set!");
        } else if (StringUtils.isNullOrEmpty(serialNumber)) {
            throw new IllegalStateException("serialNumber not set!");
        } else {
            // The protocol version read from the node is passed along with the owner and serial to
            // build the target.
            return NvIoTTopicUtils.formatTarget(ownerName, serialNumber, protocolVersion);
        }
    }

    /**
     * Returns null, because this request supplies no action parameters.
     */
    @Override
    protected List<String> getActionParams() {
        return null;
    }
}
