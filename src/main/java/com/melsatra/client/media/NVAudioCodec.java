/*
 * Wraps a native AAC encoder and decoder, each tracked by a long handle where zero means none
 * exists. Init creates the handle, and a repeated init only logs a warning and keeps the existing
 * one. Frame and volume calls forward the handle to the static natives only while it is nonzero,
 * and otherwise return an empty result. Finish releases the native instance and resets the handle
 * to zero so init can run again. Encoder and decoder have separate handles and lifecycles.
 */
package com.melsatra.client.media;

import android.util.Log;

public class NVAudioCodec {

    private static final String TAG = "NVAudioCodec";

    private long encInstance = 0;
    private long decInstance = 0;

    public void aacEncInit(int sample_rate, int channel_num) {
        if (encInstance != 0) {
            Log.w(TAG, "AAC encoder has already been initialized!");
            return;
        }
        encInstance = nvAACEncInit(sample_rate, channel_num);
    }

    /**
     * Without an encoder this returns an empty outer array, not null, so callers can loop over the
     * result unconditionally.
     */
    public byte[][] aacEncOneFrame(byte[] pcm) {
        if (encInstance != 0) {
            return nvAACEncOneFrame(encInstance, pcm);
        }
        return new byte[0][];
    }

    public void aacEncFinish() {
        if(encInstance != 0) {
            nvAACEncFinish(encInstance);
            encInstance = 0;
        }
    }

    public void aacDecInit() {
        if (decInstance != 0) {
            Log.w(TAG, "AAC decoder has already been initialized!");
            return;
        }
        decInstance = nvAACDecInit();

    }

    /**
     * Ignored silently until aacDecInit has run, so settings made earlier are lost.
     */
    public void aacDecSetVolumeFilterEnable(boolean enable) {
        if (decInstance == 0) return;
        nvAACDecSetVolumeFilterEnable(decInstance, enable);
    }

    public void aacDecSetVolume(final float volume) {
        if (decInstance == 0) return;
        nvAACDecSetVolume(decInstance, volume);
    }

    /**
     * Returns 0 when no decoder exists; otherwise ret is handed to the native decoder along with
     * the input frame.
     */
    public int aacDecOneFrame(byte[] aac, AACDecodeResult ret) {
        if (decInstance != 0) {
            return nvAACDecOneFrame(decInstance, aac, ret);
        }

        return 0;
    }

    /**
     * Zeroing the handle after release makes a second finish a no-op and lets aacDecInit create a
     * fresh decoder.
     */
    public void aacDecFinish() {
        if (decInstance != 0) {
            nvAACDecFinish(decInstance);
            decInstance = 0;
        }
    }

    public static class AACDecodeResult{
        public byte [] data;
        public int samplerate;
        public int channel;
    }

    static native long nvAACEncInit(int sample_rate, int channel_num);
    static native byte[][] nvAACEncOneFrame(long instance, byte[] pcm);
    static native void nvAACEncFinish(long instance);

    static native long nvAACDecInit();
    static native void nvAACDecSetVolume(final long instance, final float volume);
    static native void nvAACDecSetVolumeFilterEnable(final long instance, boolean enable);
    static native int nvAACDecOneFrame(long instance, byte[] aac, AACDecodeResult ret);
    static native void nvAACDecFinish(long instance);
}
