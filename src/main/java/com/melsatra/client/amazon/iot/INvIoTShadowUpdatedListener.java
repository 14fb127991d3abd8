package com.melsatra.client.amazon.iot;

import com.melsatra.client.packet.iot.message.NvIoTShadowUpdate;

/**
 * Told of each device shadow update that arrives.
 */
public interface INvIoTShadowUpdatedListener {
    void onIoTShadowUpdated(NvIoTShadowUpdate update);
}
