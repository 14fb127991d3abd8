package com.melsatra.client.media;

/**
 * Voice activity detection of the native media library (WebRTC VAD). mode is its aggressiveness,
 * 0 to 3; frames are 10, 20 or 30 ms of 16-bit mono PCM at sampleRate.
 */
public class WebRtcVad {
    private final int sampleRate;
    /**
     * Zero means no native instance; release resets it.
     */
    private long instance;

    public WebRtcVad(int mode, int sampleRate) {
        this.sampleRate = sampleRate;
        this.instance = nvVadCreate(mode);
    }

    /**
     * 1 for voice, 0 for none, -1 for an invalid frame or a released detector.
     */
    public int process(short[] audioFrame, int frameLength) {
        if (instance == 0 || audioFrame == null) {
            return -1;
        }
        return nvVadProcess(instance, sampleRate, audioFrame, frameLength);
    }

    public void release() {
        if (instance != 0) {
            nvVadFree(instance);
            instance = 0;
        }
    }

    static native long nvVadCreate(int mode);
    static native int nvVadProcess(long instance, int sampleRate, short[] audioFrame, int frameLength);
    static native void nvVadFree(long instance);
}
