/*
 * Stand-in for the native H.264 decoder behind NVVideoCodec (in the app's native codec library,
 * which the test host does not have): the host runs NVVideoCodec's own Java and this takes its
 * three decoder calls, handing the decoding to jcodec's H.264 decoder. A decoder of the given
 * picture size gets Annex-B access units and writes each decoded picture as RGB_565 (two bytes a
 * pixel, low byte first), the layout NVVideoHandler copies into its bitmaps. jcodec has no HEVC
 * decoder, so an HEVC decoder is not made (a zero handle, as a failed start).
 */
package com.melsatra.client.media;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NVVideoCodec.class)
public class ShadowNVVideoCodec {
    private static final Map<Long, Decoder> DECODERS = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    @Implementation
    protected static long nvH264DecInit(int codecType, int width, int height) {
        if (codecType != NVVideoCodec.CODEC_H264) {
            return 0;
        }
        long handle = HANDLES.incrementAndGet();
        DECODERS.put(handle, new Decoder(width, height));
        return handle;
    }

    /** The bytes written, 0 when the unit gave no picture, -1 for an unknown decoder or a broken unit. */
    @Implementation
    protected static int nvH264DecOneFrame(long instance, byte[] in, int length, byte[] outRgb) {
        Decoder decoder = DECODERS.get(instance);
        return decoder == null ? -1 : decoder.decode(in, length, outRgb);
    }

    @Implementation
    protected static void nvH264DecFinish(long instance) {
        DECODERS.remove(instance);
    }

    private static final class Decoder {
        private final H264Decoder h264 = new H264Decoder();
        private final int width;
        private final int height;
        /** Planes of whole macroblocks. */
        private final byte[][] planes;

        Decoder(int width, int height) {
            this.width = width;
            this.height = height;
            planes = Picture.create((width + 15) & ~15, (height + 15) & ~15, ColorSpace.YUV420J).getData();
        }

        int decode(byte[] in, int length, byte[] out) {
            Picture picture;
            try {
                picture = h264.decodeFrame(ByteBuffer.wrap(in, 0, length), planes);
            } catch (RuntimeException broken) {
                return -1;
            }
            if (picture == null) {
                return 0;
            }
            Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
            ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
            // jcodec keeps samples less 128.
            byte[] samples = rgb.getPlaneData(0);
            int rows = Math.min(height, picture.getHeight());
            int columns = Math.min(width, picture.getWidth());
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    int at = 3 * (y * picture.getWidth() + x);
                    int r = samples[at] + 128;
                    int g = samples[at + 1] + 128;
                    int b = samples[at + 2] + 128;
                    int pixel = (r >> 3) << 11 | (g >> 2) << 5 | b >> 3;
                    out[2 * (y * width + x)] = (byte) pixel;
                    out[2 * (y * width + x) + 1] = (byte) (pixel >> 8);
                }
            }
            return 2 * width * height;
        }
    }
}
