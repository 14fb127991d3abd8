/*
 * An owner-level message whose action is chosen by the caller and whose payload carries the mobile
 * user name and a write-only token. Unlike NvIoTControl, its direction is always CLIENT_TO_DEVICE
 * whatever the version or ownership, while its target still follows formatTarget.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class NvIoTOwnerControl extends NvIoTMessagePacket{
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.USER_NAME)
    private String ownerName;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.TOKEN, opt = ENvIoTOperation.WRITE_ONLY)
    private String token;

    /**
     * Uses the device's local key as the token, as NvIoTControl does.
     */
    public NvIoTOwnerControl(ENvIoTAction action, String mobileUserName, NVLocalDeviceNode device) {
        this(action, mobileUserName, device.getSerialNumber(), device.getLocalKey(), device.getProtocolVersion());
    }

    public NvIoTOwnerControl(ENvIoTAction action, String mobileUserName, String serialNumber, String token, int version) {
        this.withType(ENvIoTPacketDirection.CLIENT_TO_DEVICE);
        this.withVersion(ENvIoTVersion.V1);
        this.withAction(action);
        // With share control disabled for the version, the target is the bare serial; otherwise it
        // is "mobileUserName_serial".
        this.withTarget(NvIoTTopicUtils.formatTarget(mobileUserName, serialNumber, version));

        this.token = token;
        this.ownerName = mobileUserName;
    }

}
