/*
 * A shadow change notice holding the NvIoTShadowState before and after the change, plus a value
 * keyed TIMESTAMP. Each getter returns its nested state as read, or null when absent. Nothing in
 * this class calls notifyMetaDataChanged on them.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * A shadow's state before and after a change.
 */
public class NvIoTDeviceShadowUpdate extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.CURRENT)
    private NvIoTShadowState current;

    @INvIoTProperty(name = ENvIoTKeys.PREVIOUS)
    private NvIoTShadowState previous;

    @INvIoTProperty(name = ENvIoTKeys.TIMESTAMP)
    private Long timestamp;

    public NvIoTShadowState getCurrent() {
        return current;
    }

    public NvIoTShadowState getPrevious() {
        return previous;
    }
}
