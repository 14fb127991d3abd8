package com.belvenix.echocancelling.utils;

/**
 * A voice activity detector: tells whether a frame of 16-bit audio holds speech.
 */
public interface IVad {
    void create();

    void destroy();

    /** 1 when the frame holds speech, 0 when not, below 0 on error. */
    int process(short[] audio_frame, int frame_length);
}
