package com.melsatra.android.media;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.audio.VoiceServiceException;

/**
 * The audio of a live camera stream: plays what the camera sends and, once initialised, records the
 * microphone for a talk.
 */
public interface NVAudioHandlerInterface {
    void init(NVAudioCodec codec, NVAudioHandlerCallback callback) throws VoiceServiceException;

    void handleVolumeAction(boolean isPressVolumeUp);

    int getAndroidAudioStreamType();

    void close();

    void onAudioDataSunk(NVTMediaType mediaType, byte[] data, long pts);
}
