package com.melsatra.client.media.audio;

import com.melsatra.client.media.NVAudioCodec;

/**
 * Two-way audio of a talk: records the microphone into the callback and plays the remote audio
 * given to setPlayData.
 */
public abstract class VoiceService {
    protected volatile VoiceServiceCallback callback;

    protected void setCallback(VoiceServiceCallback callback) {
        this.callback = callback;
    }

    public abstract void init() throws VoiceServiceException;

    public abstract void release();

    public abstract void reset();

    public abstract boolean isMicMute();

    public abstract void setMicMute(boolean mute);

    /**
     * Returns what the audio track took, or a negative error.
     */
    public abstract int setPlayData(byte[] data, int size);

    public abstract void handleVolumeAction(NVAudioCodec codec, boolean volumeDown);
}
