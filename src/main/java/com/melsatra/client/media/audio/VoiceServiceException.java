package com.melsatra.client.media.audio;

/**
 * The voice service cannot record or play, e.g. without the microphone permission.
 */
public class VoiceServiceException extends Exception {

    public VoiceServiceException(String message) {
        super(message);
    }
}
