/*
 * Carries a speaker volume inside the shadow's grouped speaker object. The volume stays null until
 * setVolume, which takes a primitive int and so can't clear it again.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceSpeaker extends NvIoTGroupedPacket {

    @INvIoTProperty(name = ENvIoTKeys.SPEAKER_VOLUME)
    private Integer volume;

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public Integer getVolume() {
        return volume;
    }
}
