/*
 * Represents a device-to-client EXT_FORMAT message bound through its annotation. Its only state is
 * the owner name captured when the topic is decoded, which getUserName returns.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.EXT_FORMAT, direction = ENvIoTPacketDirection.DEVICE_TO_CLIENT)
public class NvIoTExtFormatResponse extends NvIoTMessagePacket {
    private String  userName;

    /**
     * Runs the base topic handling first, then keeps the owner name as the user name. getUserName
     * returns null until this has run.
     */
    @Override
    protected void onTopicDecoded(ENvIoTPacketDirection direction, String ownerName, ENvIoTAction action, List<String> params) {
        super.onTopicDecoded(direction, ownerName, action, params);
        userName = ownerName;
    }

    public String getUserName() {
        return userName;
    }
}
