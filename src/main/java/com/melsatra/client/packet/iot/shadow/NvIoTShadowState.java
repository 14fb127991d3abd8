package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceShadowDocumentMetaData;

/**
 * A whole device shadow as the IoT service sends it: state, metadata, version and time.
 */
public class NvIoTShadowState extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.STATE)
    private NvIoTDeviceShadowDocument state;

    @INvIoTProperty(name = ENvIoTKeys.METADATA)
    private NvIoTDeviceShadowDocumentMetaData metadata;

    @INvIoTProperty(name = ENvIoTKeys.VERSION)
    private Long version;

    @INvIoTProperty(name = ENvIoTKeys.TIMESTAMP)
    private Long timestamp;

    public NvIoTDeviceShadowDocument getState() {
        return state;
    }

    /**
     * Hands the metadata to the state, once both are read.
     */
    public void notifyMetaDataChanged() {
        if (state != null) {
            state.notifyMetaDataChanged(metadata);
        }
    }
}
