/*
 * Java binding to the native a4xmediakit library, loaded on class initialisation; each create
 * method returns a long handle that the later calls for that tool take as their first argument,
 * one tool converting from two paths with a frame size, the other writing buffers to an MP4 path.
 */
package com.a4x.player.internal;

import java.nio.ByteBuffer;

public class A4xMediaKit {
    static {
        System.loadLibrary("a4xmediakit");
    }

    public native static long createTsConverter(String h264, String aac, int width, int height);
    public native static int  ts2Mp4(long handle);
    public native static void done(long handle);
    public native static void destory(long handle);

    public native static long createMp4Writer(String path, int audioSampleRate, int audioChannles);
    public native static long writeAAC(long handle, ByteBuffer aac, int length);
    public native static long writePCM(long handle, ByteBuffer pcm, int length);
    public native static long writeH264(long handle, ByteBuffer h264, int length);
}
