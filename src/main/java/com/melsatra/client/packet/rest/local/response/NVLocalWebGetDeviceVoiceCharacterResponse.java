package com.melsatra.client.packet.rest.local.response;

import java.util.List;

/**
 * The voice a device speaks with, and the voices it can speak with.
 */
public class NVLocalWebGetDeviceVoiceCharacterResponse {
    public String voiceCharacter;
    public VoiceCharacters voiceCharacters;

    public static class VoiceCharacters {
        public List<String> voiceCharactersList;
    }
}
