/*
 * Only voiceCharacter goes into a Jackson-written body; serialNumber is marked @JsonIgnore and is
 * kept on the object beside it.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Sets the voice a device speaks with.
 */
public class NVLocalWebUpdateDeviceVoiceCharacterRequest {
    @JsonIgnore
    public String serialNumber;
    public String voiceCharacter;

    public NVLocalWebUpdateDeviceVoiceCharacterRequest(String serialNumber, String voiceCharacter) {
        this.serialNumber = serialNumber;
        this.voiceCharacter = voiceCharacter;
    }
}
