/*
 * Represents a device-to-client SYS_UPGRADE reply whose only state is the owner name captured from
 * the decoded topic, which getUserName returns.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.SYS_UPGRADE, direction = ENvIoTPacketDirection.DEVICE_TO_CLIENT)
public class NvIoTSysUpgradeResponse extends NvIoTMessagePacket {
    private String userName;

    /**
     * Calls the base handling before storing the owner name. Until then, getUserName returns null.
     */
    @Override
    protected void onTopicDecoded(ENvIoTPacketDirection direction, String ownerName, ENvIoTAction action, List<String> params) {
        super.onTopicDecoded(direction, ownerName, action, params);
        this.userName = ownerName;
    }

    public String getUserName() {
        return userName;
    }
}
