/*
 * Base for audio frame producers that gets byte rate and one second of silence from two values
 * each subclass supplies: the size of one frame buffer and the number of frames per second.
 * fillOneSecSilenceFrames checks its arguments and the fixed sample-rate and channel sets. It then
 * writes the zeroed buffer once per frame, either raw or passed through the AAC encoder, and
 * flushes after each write.
 */
package com.melsatra.client.media.track;

import com.melsatra.client.media.NVAudioCodec;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NVAudioFrameProducerTpl implements NVAudioFrameProducer {
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass().getSimpleName());
    private final int sampleRate;
    private final int channels;


    NVAudioFrameProducerTpl(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    protected int getSampleRate() {
        return sampleRate;
    }

    protected int getChannels() {
        return channels;
    }

    protected abstract int getMiniBuffer();
    protected abstract int getFramesPerSecond();

    @Override
    public final int getBytesPerSecond(){
        int mini = getMiniBuffer();
        int fps  = getFramesPerSecond();
        // Returns 0 instead of a negative or meaningless product when either value is unset; for
        // example, 320-byte buffers at 50 frames per second give 16000.
        return (mini > 0 && fps > 0) ? mini * fps : 0;
    }

    @Override
    public final boolean fillOneSecSilenceFrames(FileOutputStream fos, NVAudioCodec encoder, boolean isATFormat) throws IOException {
        if (fos == null) {
            LOGGER.error("output null !!!");
            return false;
        }

        // The encoder is only used on the encoded path, so a null encoder is accepted when raw
        // bytes are written.
        if (isATFormat && encoder == null) {
            LOGGER.error("aac encoder null !!!");
            return false;
        }

        // 支持的采样率和通道数
        if (!isValidSampleRate(sampleRate) || !isValidChannel(channels)) {
            LOGGER.warn("unsupported: sampleRate:{}, channels:{}", sampleRate, channels);
            return false;
        }

        int miniSize = getMiniBuffer();
        int fps      = getFramesPerSecond();
        if (miniSize <= 0 || fps <= 0) {
            LOGGER.warn("miniSize:{}, fps:{}", miniSize, fps);
            return false;
        }

        // One zeroed buffer is reused for every frame. On the encoded path, each input may yield
        // several output frames, and null or empty entries are skipped.
        final byte[] audioBuffer = new byte[miniSize];
        Arrays.fill(audioBuffer, (byte) 0);
        for (int index = 0; index < fps; index++) {
            if (isATFormat) {
                final byte[][] frameArray = encoder.aacEncOneFrame(audioBuffer);
                for (final byte[] frame : frameArray)
                    if ((frame != null) && (frame.length != 0)) {
                        fos.write(frame);
                        fos.flush();
                    }
            } else {
                fos.write(audioBuffer);
                fos.flush();
            }
        }

        return true;
    }

    protected final boolean isValidChannel(final int channels) {
        return (channels == 1) || (channels == 2);
    }

    protected final boolean isValidSampleRate(final int sampleRate) {
        return (sampleRate == 8000) || (sampleRate == 16000) || (sampleRate == 44100);
    }
}
