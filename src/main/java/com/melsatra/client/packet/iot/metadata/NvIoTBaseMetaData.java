package com.melsatra.client.packet.iot.metadata;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * When a shadow value was last set.
 */
public class NvIoTBaseMetaData extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.TIMESTAMP)
    private Long timestamp;

    public long getTimestamp() {
        return timestamp == null ? 0 : timestamp;
    }

    /** The time the value was set, or now when the service gave none. */
    public long getOrGenerateTimestamp() {
        return timestamp == null || timestamp <= 0 ? System.currentTimeMillis() / 1000 : timestamp;
    }
}
