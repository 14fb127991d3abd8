/*
 * A grouped shadow packet holding a voice name keyed VOICE_CHARACTER. The setter and getter pass
 * the String through untouched, null included, without checking it against any list.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * The voice the device speaks with.
 */
public class NvIoTDeviceVoiceCharacter extends NvIoTGroupedPacket {
    @INvIoTProperty(name = ENvIoTKeys.VOICE_CHARACTER)
    private String voiceCharacter;

    public void setVoiceCharacter(String voiceCharacter) {
        this.voiceCharacter = voiceCharacter;
    }

    public String getVoiceCharacter() {
        return voiceCharacter;
    }
}
