package com.belvenix.echocancelling.utils;

/**
 * Thin adapter over the client media WebRtcVad. The native detector is built in the constructor
 * and freed by destroy.
 */
public class WebRtcVad implements IVad {
    private com.melsatra.client.media.WebRtcVad vad;

    public WebRtcVad(int mode, int smapleRate) {
        vad = new com.melsatra.client.media.WebRtcVad(mode, smapleRate);
    }

    @Override
    public void create() {
        //if WebRtcVad, it is not necessary implement create,
        //because the new operation has already created.
    }

    @Override
    public void destroy() {
        vad.release();
    }

    @Override
    public int process(short[] audio_frame, int frame_length) {
        return vad.process(audio_frame, frame_length);
    }
}
