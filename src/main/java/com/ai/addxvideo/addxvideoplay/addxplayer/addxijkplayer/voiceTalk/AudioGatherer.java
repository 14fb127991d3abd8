/*
 * Captures microphone audio. initAudioDevice opens an AudioRecord with the smallest buffer the
 * platform allows, start begins recording and spawns a reader thread, and stop and release end it.
 * start does nothing until initAudioDevice has succeeded, and release also stops. The reader
 * copies each filled part of the buffer into a new array before handing it to the current
 * callback, so the callback may keep the array.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Reads the microphone with AudioRecord on its own thread and hands each buffer to the callback.
 */
public class AudioGatherer {
    private AudioRecord mAudioRecord;
    private Callback mCallback;
    private Thread mThread;
    /**
     * Volatile so the reader thread sees stop's false and leaves its loop.
     */
    private volatile boolean mRunning;
    private int mBufferSize;

    public interface Callback {
        void onGathererData(byte[] data);
    }

    /**
     * The capture format that initAudioDevice opened.
     */
    public static class Params {
        public final int sampleRate;
        public final int audioFormat;
        public final int channelConfig;
        public final int bufferSize;

        Params(int sampleRate, int audioFormat, int channelConfig, int bufferSize) {
            this.sampleRate = sampleRate;
            this.audioFormat = audioFormat;
            this.channelConfig = channelConfig;
            this.bufferSize = bufferSize;
        }
    }

    public static AudioGatherer newInstance() {
        return new AudioGatherer();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Opens the microphone; null when the format is not supported or the device cannot be opened.
     */
    public Params initAudioDevice(int sampleRate, int audioFormat, int channelConfig) {
        // Error results are negative, so anything not above zero means the format was rejected.
        mBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if (mBufferSize <= 0) {
            return null;
        }
        try {
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate,
                    channelConfig, audioFormat, mBufferSize);
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        }
        // A constructed AudioRecord can still fail to initialise; it is released here so it does
        // not hold the microphone.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.release();
            mAudioRecord = null;
            return null;
        }
        return new Params(sampleRate, audioFormat, channelConfig, mBufferSize);
    }

    public synchronized void start() {
        if (mAudioRecord == null || mRunning) {
            return;
        }
        mRunning = true;
        mAudioRecord.startRecording();
        mThread = new Thread(() -> {
            byte[] buffer = new byte[mBufferSize];
            while (mRunning) {
                int read = mAudioRecord.read(buffer, 0, buffer.length);
                // Read once per loop, so a callback swapped in by setCallback takes effect on the
                // next buffer, and a null callback drops the data.
                Callback callback = mCallback;
                if (read > 0 && callback != null) {
                    byte[] data = new byte[read];
                    System.arraycopy(buffer, 0, data, 0, read);
                    callback.onGathererData(data);
                }
            }
        }, "AudioGatherer");
        mThread.start();
    }

    public synchronized void stop() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        try {
            // Waits up to 500 ms for the reader's blocking read to return before the recorder is
            // stopped.
            mThread.join(500);
        } catch (InterruptedException ignored) {
        }
        mAudioRecord.stop();
    }

    public synchronized void release() {
        stop();
        if (mAudioRecord != null) {
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }
}
