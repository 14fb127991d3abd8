/*
 * Wraps an Android MediaCodec video decoder that renders straight to a Surface. The constructor
 * creates, configures and starts the codec. offerDecoder then feeds one compressed frame at a time
 * and releases each ready output buffer to the surface, and close stops and releases the codec.
 * Buffers are fetched per index, so the array fields stay null. Calls made after close, or after
 * creation failed with an IOException, see a null codec and return early.
 */
package com.melsatra.client.media.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.google.common.base.Throwables;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvVideoCodec {

    private static final Logger log = LoggerFactory.getLogger(NvVideoCodec.class);

    private static final boolean ENABLE_CODEC_DBG = false;

    /**
     * Counts offered frames so presentation times can be built when the caller passes a negative
     * timestamp.
     */
    private int mFrameIndex = 0;
    /**
     * Checked by the render loop in offerDecoder, so close can stop the draining of output
     * buffers.
     */
    private boolean mClosed = false;
    private boolean mFirstFrameReady = false;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mFrameRate;
    private MediaCodec mDecodCodec;
    ByteBuffer[] mOutputBuffers;
    ByteBuffer[] mInputBuffers;


    public NvVideoCodec(String mimeType, int mVideoWidth, int mVideoHeight, int mFrameRate, Surface surface) {
        this.mVideoWidth  = mVideoWidth;
        this.mVideoHeight = mVideoHeight;
        this.mFrameRate   = mFrameRate;

        log.info("size={}x{}, fps={}", mVideoWidth, mVideoHeight, mFrameRate);
        try {
            // If an IOException is thrown here, it is only logged and mDecodCodec stays null, so
            // offerDecoder returns false from then on.
            mDecodCodec = MediaCodec.createDecoderByType(mimeType);
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimeType, mVideoWidth, mVideoHeight);
            log.warn("mediaFormat={}, surface={}", mediaFormat, surface == null ? "NULL" : surface);
            mDecodCodec.configure(mediaFormat, surface, null, 0);
            mDecodCodec.start();
            this.mClosed = false;
            log.info("kim, decoder started...");
        } catch (IOException e) {
            log.error(Throwables.getStackTraceAsString(e));
        }
        // buffers are fetched per index through the codec, so no arrays are kept
        log.warn(">=21, getOutputBuffer[n]");
        this.mOutputBuffers = null;
        this.mInputBuffers  = null;
    }

    private final ByteBuffer getInputBuffer(final int index) {
        if (mDecodCodec == null)
            return null;

        return mDecodCodec.getInputBuffer(index);
    }

    private final ByteBuffer getOutputBuffer(final int index) {
        if (mDecodCodec == null)
            return null;

        return mDecodCodec.getOutputBuffer(index);
    }

    /**
     * mClosed is set first so the render loop in offerDecoder stops. A second call returns early,
     * and the codec is released and cleared even if stop throws.
     */
    void close() {
        mClosed = true;
        if (mDecodCodec == null )
            return;

        log.info("mDecodCodec release");
        try {
            mDecodCodec.stop();
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            mDecodCodec.release();
            mDecodCodec = null;
        }
    }

    /**
     * Returns false when the codec is gone, when no input buffer index is obtained, or when any
     * exception is thrown, including division by a zero frame rate.
     */
    boolean offerDecoder(byte[] input, int length, boolean key, long timestamp, byte[] sps_pps) {
        if (mDecodCodec == null)
            return false;
        try {
            // A timeout of -1 blocks until an input buffer is free, so this call can stall the
            // calling thread.
            int inputBufIndex = mDecodCodec.dequeueInputBuffer(-1);
            if (inputBufIndex >= 0) {
                ByteBuffer inputBuf = getInputBuffer(inputBufIndex);
                // This is the fallback timestamp in microseconds, taken from the frame counter. At
                // 25 fps, the frame with index 3 gets 3 * 1000000 / 25 = 120000. The counter
                // advances even when the caller supplies its own timestamp.
                long ts = mFrameIndex++ * 1000000L / mFrameRate;

                // clear sets position to 0 and limit to capacity. put then throws if length
                // exceeds the buffer's capacity, and the catch turns that into false.
                inputBuf.clear();
                inputBuf.rewind();

                inputBuf.put(input, 0, length);
                if (timestamp >= 0)
                    ts = timestamp;

                mDecodCodec.queueInputBuffer(inputBufIndex, 0, length, ts, 0);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // Waits up to 100 microseconds for the first output. The loop then polls with no
                // wait, rendering each buffer to the surface (true) until none is ready.
                int outputBufIndex = mDecodCodec.dequeueOutputBuffer(info, 100);

                if (!mFirstFrameReady && outputBufIndex >= 0) {
                    log.info("media codec first frame ready.");
                    mFirstFrameReady = true;
                }

                // render every decoded frame that is already available
                while (!mClosed && outputBufIndex >= 0) {
                    mDecodCodec.releaseOutputBuffer(outputBufIndex, true);
                    outputBufIndex = mDecodCodec.dequeueOutputBuffer(info, 0);
                }

                // Unless close ended the loop, the index here is a negative status code from the
                // last dequeue. It is only logged, since decoded frames go to the surface rather
                // than being read here.
                if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat newFormat = mDecodCodec.getOutputFormat();
                    log.info("kim,info-output-format-changed {}", newFormat.toString());
                } else if (outputBufIndex == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    log.warn("buffer-flag-end-of-stream");
                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    log.warn("kim, info-output-buffers-changed");
                    log.warn(">=21, getOutputBuffer[n]");
                    mOutputBuffers = null;
                    mInputBuffers  = null;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private final static String getMediaCodecBufferInfo(MediaCodec.BufferInfo bufferInfo) {
        if (bufferInfo == null)
            return "BufferInfo[null]";

        return String.format("BufferInfo[flags=%d, size=%d, offset=%d, playUs=%d]",
                bufferInfo.flags, bufferInfo.size, bufferInfo.offset, bufferInfo.presentationTimeUs);
    }
}
