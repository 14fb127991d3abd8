/*
 * Metadata for the two sides of a shadow document, keyed DESIRED and REPORTED. Each side is an
 * NvIoTDeviceShadowInfoMetaData, which in turn holds per-value timestamps. Both getters return the
 * nested object as read, or null when it is absent.
 */
package com.melsatra.client.packet.iot.metadata;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * Metadata of both sides of a shadow document.
 */
public class NvIoTDeviceShadowDocumentMetaData extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.DESIRED)
    private NvIoTDeviceShadowInfoMetaData desired;

    @INvIoTProperty(name = ENvIoTKeys.REPORTED)
    private NvIoTDeviceShadowInfoMetaData reported;

    public NvIoTDeviceShadowInfoMetaData getDesired() {
        return desired;
    }

    public NvIoTDeviceShadowInfoMetaData getReported() {
        return reported;
    }
}
