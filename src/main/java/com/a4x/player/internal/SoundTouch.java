package com.a4x.player.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Voice changer for the microphone's 16-bit PCM: input is queued by processAudio and read back by
 * getProcessedAudio, resampled so that the pitch moves by the given semitones and the speed by the
 * tempo factor (linear interpolation between samples).
 */
public class SoundTouch {
    private short[] mInput = new short[0];
    private int mInputCount = 0;
    private double mReadPos = 0;
    private double mPitch = 1.0;
    private double mTempo = 1.0;
    private int mBytesPerSample = 2;

    public void setAudioParam(int sampleRate, int bits, int channels, String dumpPath) {
        mBytesPerSample = Math.max(1, bits / 8) * Math.max(1, channels);
    }

    public void setPitchSemiTones(float semitones) {
        mPitch = Math.pow(2.0, semitones / 12.0);
    }

    public void setTempo(float tempo) {
        mTempo = tempo > 0 ? tempo : 1.0;
    }

    /**
     * Queues size bytes from the start of buffer; the buffer's position is left where it is.
     */
    public synchronized void processAudio(ByteBuffer buffer, int size) {
        int samples = size / mBytesPerSample;
        if (mInputCount + samples > mInput.length) {
            short[] grown = new short[(mInputCount + samples) * 2];
            System.arraycopy(mInput, 0, grown, 0, mInputCount);
            mInput = grown;
        }
        ByteBuffer in = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            mInput[mInputCount++] = in.getShort(i * mBytesPerSample);
        }
    }

    /**
     * Writes up to maxSize bytes of changed audio into out, flipped for reading, and returns how
     * many; 0 while not enough input is queued.
     */
    public synchronized int getProcessedAudio(ByteBuffer out, int maxSize) {
        out.clear();
        out.order(ByteOrder.LITTLE_ENDIAN);
        double step = mPitch * mTempo;
        int written = 0;
        while (written + 2 <= maxSize && mReadPos + 1 < mInputCount) {
            int i = (int) mReadPos;
            double frac = mReadPos - i;
            out.putShort((short) (mInput[i] * (1 - frac) + mInput[i + 1] * frac));
            written += 2;
            mReadPos += step;
        }
        int consumed = Math.min((int) mReadPos, mInputCount);
        System.arraycopy(mInput, consumed, mInput, 0, mInputCount - consumed);
        mInputCount -= consumed;
        mReadPos -= consumed;
        out.flip();
        return written;
    }

    public synchronized void close() {
        mInput = new short[0];
        mInputCount = 0;
        mReadPos = 0;
    }
}
