/*
 * createAccEncoder only stores the input path. encodeToFile initialises the codec, reads the PCM
 * in 2048-byte chunks, passes each chunk as one frame and writes every non-empty frame returned.
 * It finishes the codec in every case, including failure.
 */
package com.melsatra.client.media.mux;

import com.melsatra.client.media.NVAudioCodec;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encodes a raw PCM file (16-bit, 16000 Hz mono) into an AAC (ADTS) file.
 */
public class AudioEncoder {
    private static final Logger LOG = LoggerFactory.getLogger("AudioEncoder");
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    /**
     * 2048 bytes are 1024 16-bit mono samples, which is one AAC frame, or 64 ms at 16000 Hz.
     */
    private static final int BUFFER_SIZE = 2048;

    private final String pcmPath;

    private AudioEncoder(String pcmPath) {
        this.pcmPath = pcmPath;
    }

    public static AudioEncoder createAccEncoder(String pcmPath) {
        return new AudioEncoder(pcmPath);
    }

    /**
     * Returns false when the input can't be read or the output can't be written.
     */
    public boolean encodeToFile(String outputPath) {
        NVAudioCodec codec = new NVAudioCodec();
        codec.aacEncInit(SAMPLE_RATE, CHANNELS);
        try (InputStream is = new FileInputStream(pcmPath); OutputStream os = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = is.read(buffer)) > 0) {
                byte[] pcm = buffer;
                // A short last read is zero-padded: 500 bytes read give a 2048-byte frame with
                // 1548 bytes of silence at its end.
                if (read < buffer.length) {
                    pcm = new byte[buffer.length];
                    System.arraycopy(buffer, 0, pcm, 0, read);
                }
                byte[][] frames = codec.aacEncOneFrame(pcm);
                // A null result writes nothing for this chunk and the loop goes on.
                if (frames == null) continue;
                for (byte[] frame : frames) {
                    if (frame != null && frame.length > 0) os.write(frame);
                }
            }
            return true;
        } catch (IOException e) {
            LOG.error("encode {} failed: {}", pcmPath, e.getMessage());
            return false;
        } finally {
            // Runs after success and after an IOException, including a failure to open either
            // file.
            codec.aacEncFinish();
        }
    }
}
