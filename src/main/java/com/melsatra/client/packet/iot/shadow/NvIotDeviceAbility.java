/*
 * Holds three integer ability values under the CN, CN2 and VI keys. Each getter returns null until
 * its setter, which takes a primitive int, has been called.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIotDeviceAbility extends NvIoTPacket {

    /**
     * The accessor names follow the key names (getCN, getCN2, getVI) rather than the field names.
     */
    @INvIoTProperty(name = ENvIoTKeys.CN)
    private Integer commonV1;
    @INvIoTProperty(name = ENvIoTKeys.CN2)
    private Integer commonV2;
    @INvIoTProperty(name = ENvIoTKeys.VI)
    private Integer videoISP;

    public void setVI(int vi) {
        videoISP = vi;
    }

    public Integer getVI() {
        return videoISP;
    }

    public void setCN2(int cn) {
        commonV2 = cn;
    }

    public Integer getCN2() {
        return commonV2;
    }

    public void setCN(int cn) {
        commonV1 = cn;
    }

    public Integer getCN() {
        return commonV1;
    }

}
