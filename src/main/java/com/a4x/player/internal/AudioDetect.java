package com.a4x.player.internal;

/**
 * Loads the native audiodetect library and exposes one static detect call that returns a float.
 */
public class AudioDetect {
    static {
        System.loadLibrary("audiodetect");
    }

    public native static float detect(int sampleRate, int channels, String audioFile);
}
