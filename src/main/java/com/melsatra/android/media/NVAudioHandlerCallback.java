package com.melsatra.android.media;

/**
 * Gets each encoded frame of the microphone recording.
 */
public interface NVAudioHandlerCallback {
    void onAudioRecorded(byte[] data);
}
