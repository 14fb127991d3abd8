/*
 * Java binding to the native a4xaudiomixer library, loaded on class initialisation: a mixer handle
 * is created, fed samples per input index, drained of mixed samples, then destroyed.
 */
package com.a4x.player.internal;

import java.nio.ByteBuffer;

public class A4xAudioMixer {
    static {
        System.loadLibrary("a4xaudiomixer");
    }

    public native static long createAudioMixer(int audioSampleRate, int audioChannels, int outChannels, int msDelay);
    public native static int feedAudioSamples(long handle, int index, ByteBuffer samples, int length);
    public native static int getMixedAudioSamples(long handle, ByteBuffer samples, int length);

    public native static void setLogLevel(int level, String path);
    public native static void destroy(long handle);
}
