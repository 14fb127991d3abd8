/*
 * A grouped shadow packet holding one smart guard flag.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * The smart guard switch, grouped flat into the shadow.
 */
public class NvIoTDeviceSmartGuard extends NvIoTGroupedPacket {
    @INvIoTProperty(name = ENvIoTKeys.SMART_GUARD)
    private Boolean smartGuard;

    public void setSmartGuard(boolean smartGuard) {
        this.smartGuard = smartGuard;
    }

    /**
     * Null counts as off, so an unset flag and an explicit false read the same. Because the setter
     * takes a primitive, it cannot put null back.
     */
    public boolean isSmartGuard() {
        return smartGuard != null && smartGuard;
    }
}
