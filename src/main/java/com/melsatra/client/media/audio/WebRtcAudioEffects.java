package com.melsatra.client.media.audio;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

/**
 * The platform's echo canceler, noise suppressor and gain control, on the audio session given to
 * enable, as far as the device has them and they were asked for.
 */
class WebRtcAudioEffects {
    private boolean aecWanted;
    private boolean nsWanted;
    private boolean agcWanted;
    private AcousticEchoCanceler aec;
    private NoiseSuppressor ns;
    private AutomaticGainControl agc;

    static WebRtcAudioEffects create() {
        return new WebRtcAudioEffects();
    }

    void setAEC(boolean enable) {
        aecWanted = enable;
    }

    void setNS(boolean enable) {
        nsWanted = enable;
    }

    void setAGC(boolean enable) {
        agcWanted = enable;
    }

    /**
     * Effects already on another session are released first.
     */
    void enable(int audioSession) {
        release();
        if (aecWanted && AcousticEchoCanceler.isAvailable()) {
            aec = turnOn(AcousticEchoCanceler.create(audioSession));
        }
        if (nsWanted && NoiseSuppressor.isAvailable()) {
            ns = turnOn(NoiseSuppressor.create(audioSession));
        }
        if (agcWanted && AutomaticGainControl.isAvailable()) {
            agc = turnOn(AutomaticGainControl.create(audioSession));
        }
    }

    void release() {
        if (aec != null) aec.release();
        if (ns != null) ns.release();
        if (agc != null) agc.release();
        aec = null;
        ns = null;
        agc = null;
    }

    private static <T extends AudioEffect> T turnOn(T effect) {
        if (effect != null) effect.setEnabled(true);
        return effect;
    }
}
