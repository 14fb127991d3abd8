package com.melsatra.client.media.audio;

/**
 * Gets the PCM the voice service records, and its release.
 */
public interface VoiceServiceCallback {
    void onServiceRelease();

    void onChunkRec(byte[] pcm);
}
