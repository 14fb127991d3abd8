/*
 * Wraps a native H.264 encoder and a native H.264/HEVC decoder, each tracked by a long handle
 * where zero means none exists. Both codecs share one decoder slot: the init methods pass codec
 * type 1 or 2 to the same native init, so the handle carries the codec. The HEVC decode and finish
 * methods therefore just delegate to the H.264 ones. Init throws IllegalStateException when a
 * handle is already set. Encode calls return null without an encoder, and each finish releases the
 * native instance and zeroes its handle.
 */
package com.melsatra.client.media;

public class NVVideoCodec {

    private long decInstance = 0;
    private long encInstance = 0;

    /**
     * Only a width is passed to the native encoder.
     */
    public void h264EncInit(int width)
    {
        if (encInstance != 0) {
            throw new IllegalStateException("Decoder has already been initialized!!");
        }
        encInstance = nvH264EncInit(width);
    }

    /**
     * ret is passed to the native encoder and the native return value is handed back; without an
     * encoder the result is null.
     */
    public H264EncodeResult h264EncOneFrame(byte[] rgb, H264EncodeResult ret)
    {
        if(encInstance != 0){
            return nvH264EncOneFrame(encInstance, rgb, ret);
        }
        return null;
    }

    /**
     * Like h264EncOneFrame, this yields null when no encoder exists.
     */
    public H264EncodeResult h264EncRemaining(H264EncodeResult ret)
    {
        if(encInstance != 0){
            return nvH264EncRemaining(encInstance, ret);
        }
        return null;
    }

    public void h264EncFinish() {
        if(encInstance != 0) {
            nvH264EncFinish(encInstance);
            encInstance = 0;
        }
    }

    public void h264DecInit( int width, int height) {
        // Since H.264 and HEVC share decInstance, opening either while the other is open throws
        // here too, so the open one must be finished first.
        if (decInstance != 0) {
            throw new IllegalStateException("Decoder has already been initialized!!");
        }
        // The literal 1 equals CODEC_H264.
        decInstance = nvH264DecInit(1, width, height);

    }

    /**
     * len is passed separately from the buffer, so the input array may be larger than the data; 0
     * is returned when no decoder exists.
     */
    public int h264DecOneFrame(byte[] h264, int len, byte[] yuv) {
        if (decInstance != 0) {
            return nvH264DecOneFrame(decInstance, h264, len, yuv);
        }

        return 0;
    }

    public void h264DecFinish() {
        if (decInstance != 0) {
            nvH264DecFinish(decInstance);
             decInstance = 0;
        }
    }

    public void hevcDecInit(int width, int height) {
        if (decInstance != 0) {
            throw new IllegalStateException("Decoder has already been initialized!!");
        }
        // The literal 2 equals CODEC_HEVC, selecting HEVC in the shared native init.
        decInstance = nvH264DecInit(2, width, height);
    }

    /**
     * Delegation works because the native handle already holds the codec type chosen at init.
     */
    public int hevcDecOneFrame(byte[] hevc, int len, byte[] yuv) {
        return h264DecOneFrame(hevc, len, yuv);
    }

    public void hevcDecFinish() {
        h264DecFinish();
    }

    public static final int CODEC_H264 = 1;
    public static final int CODEC_HEVC = 2;

    /**
     * Result holder passed into the native encode calls along with the handle.
     */
    public static class H264EncodeResult{
        public byte [] data;
        public boolean keyFrame;
        public int curPacket;
    }
    private static native long nvH264EncInit(int width);
    private static native H264EncodeResult nvH264EncOneFrame(final long instance, byte[] rgb, H264EncodeResult ret);
    private static native H264EncodeResult nvH264EncRemaining(final long instance, H264EncodeResult ret);
    private static native void nvH264EncFinish(final long instance);
    private static native long nvH264DecInit(final int codecType, final int width, final int height);
    private static native int nvH264DecOneFrame(final long instance, final byte[] in, final int in_len, final byte[] out_rgb);
    private static native void nvH264DecFinish(final long instance);
}
