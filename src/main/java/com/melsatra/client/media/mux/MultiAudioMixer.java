/*
 * mixAudios works on the caller's thread. It opens every input, then repeats: read one chunk from
 * each input, add the samples into an int array, clip, and hand the result to onMixing. When it
 * stops it calls onMixComplete. Errors go to onMixError instead, and every opened stream is closed
 * in finally. The listener may be null, in which case nothing is reported.
 */
package com.melsatra.client.media.mux;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Mixes raw 16-bit little-endian PCM files (16000 Hz mono) into one stream by adding their samples,
 * clipped to the 16-bit range. The mix ends with the longest input, or after duration ms when
 * duration is positive.
 */
public class MultiAudioMixer {
    public static final int ERROR_INVALID_INPUT = 1;
    public static final int ERROR_IO = 2;

    /**
     * 16000 samples per second times 2 bytes, divided by 1000: 32 bytes per ms.
     */
    private static final int BYTES_PER_MS = 16000 * 2 / 1000;
    private static final int CHUNK_SIZE = 2048;

    private OnAudioMixListener listener;

    public static MultiAudioMixer createAudioMixer() {
        return new MultiAudioMixer();
    }

    public void setOnAudioMixListener(OnAudioMixListener listener) {
        this.listener = listener;
    }

    public void mixAudios(File[] waves, long duration) {
        if (waves == null || waves.length == 0) {
            onError(ERROR_INVALID_INPUT);
            return;
        }
        InputStream[] inputs = new InputStream[waves.length];
        try {
            for (int i = 0; i < waves.length; i++) {
                // Returning here still runs finally, which closes the inputs already opened.
                if (waves[i] == null || !waves[i].isFile()) {
                    onError(ERROR_INVALID_INPUT);
                    return;
                }
                inputs[i] = new FileInputStream(waves[i]);
            }
            // Example: a duration of 500 ms allows 16000 bytes; a duration of 0 or less is
            // unlimited.
            long remaining = duration > 0 ? duration * BYTES_PER_MS : Long.MAX_VALUE;
            byte[] buffer = new byte[CHUNK_SIZE];
            while (remaining > 0) {
                // Sums are ints, so several shorts added together cannot overflow before clipping.
                int[] sum = new int[CHUNK_SIZE / 2];
                int longest = 0;
                for (InputStream input : inputs) {
                    // An input that has ended reads fewer bytes or 0 and adds nothing to the rest
                    // of the chunk, so the others continue alone.
                    int read = readFully(input, buffer);
                    for (int s = 0; s < read / 2; s++) {
                        // Little-endian: the masked low byte plus the sign-keeping high byte, so
                        // bytes 0x00, 0x80 give -32768.
                        sum[s] += (short) ((buffer[2 * s] & 0xff) | (buffer[2 * s + 1] << 8));
                    }
                    // An odd trailing byte is dropped from the length.
                    longest = Math.max(longest, read - read % 2);
                }
                // Every input is at its end.
                if (longest == 0) {
                    break;
                }
                // The last chunk is cut to what the duration allows: 1000 bytes remaining give a
                // 1000-byte chunk.
                int size = (int) Math.min(longest, remaining);
                byte[] mixed = new byte[size];
                for (int s = 0; s < size / 2; s++) {
                    // Example: 20000 + 20000 = 40000 is clipped to 32767.
                    int v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum[s]));
                    mixed[2 * s] = (byte) v;
                    mixed[2 * s + 1] = (byte) (v >> 8);
                }
                if (listener != null) {
                    listener.onMixing(mixed);
                }
                remaining -= size;
            }
            if (listener != null) {
                listener.onMixComplete();
            }
        } catch (IOException e) {
            // Covers open, read and the listener's own onMixing; onMixComplete is then not called.
            onError(ERROR_IO);
        } finally {
            for (InputStream input : inputs) {
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Loops because read may return fewer bytes than asked; a result below the buffer size means
     * the stream has ended.
     */
    private static int readFully(InputStream input, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int read = input.read(buffer, total, buffer.length - total);
            if (read < 0) break;
            total += read;
        }
        return total;
    }

    private void onError(int code) {
        if (listener != null) {
            listener.onMixError(code);
        }
    }

    public interface OnAudioMixListener {
        void onMixing(byte[] data) throws IOException;

        void onMixError(int errorCode);

        void onMixComplete();
    }
}
