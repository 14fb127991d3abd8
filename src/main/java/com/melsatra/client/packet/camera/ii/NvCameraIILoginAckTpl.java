/*
 * Abstract base for login acknowledgement packets that passes the packet type code up to the base
 * packet.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NetviewAbstractPacket;

public abstract class NvCameraIILoginAckTpl extends NetviewAbstractPacket {

    public NvCameraIILoginAckTpl(final int type) {
        super(type);
    }

}
