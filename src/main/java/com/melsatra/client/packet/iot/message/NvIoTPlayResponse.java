/*
 * Holds a server-to-client PLAY reply. It keeps the owner name taken from the decoded topic and a
 * ticket manager bound to the GROUP_OBJECT key.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.PLAY, direction = ENvIoTPacketDirection.SERVER_TO_CLIENT)
public class NvIoTPlayResponse extends NvIoTMessagePacket {
    private String userName;

    /**
     * Created eagerly, so a ticket manager exists before any decoding fills it.
     */
    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvTicketManager ticketManager = new NvTicketManager();

    /**
     * Base handling runs first, and the owner name then becomes the user name.
     */
    @Override
    protected void onTopicDecoded(ENvIoTPacketDirection direction, String ownerName, ENvIoTAction action, List<String> params) {
        super.onTopicDecoded(direction, ownerName, action, params);
        this.userName = ownerName;
    }

    public String getUserName() {
        return userName;
    }

    public NvTicketManager getTicketManager() {
        return ticketManager;
    }
}
