/*
 * Holds a flip flag inside the shadow's grouped video object, under the same FLIP key the
 * top-level shadow uses for its own flip field. It stays null until setFlip is called.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceVideo extends NvIoTGroupedPacket {

    @INvIoTProperty(name = ENvIoTKeys.FLIP)
    private Boolean flip;

    public Boolean isFlip() {
        return flip;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }
}
