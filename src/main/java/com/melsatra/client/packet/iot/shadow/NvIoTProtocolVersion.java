/*
 * A protocol version read from the shadow under the CLIENT key. The getter returns the boxed
 * value, which is null when nothing was read.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * The protocol versions the device speaks.
 */
public class NvIoTProtocolVersion extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.CLIENT)
    private Integer client;

    public Integer getClient() {
        return client;
    }
}
