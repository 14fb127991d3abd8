/*
 * Tracks audio focus for one AudioTrack and acts on the track when focus changes. The owner sets
 * the track with setTrack, reports its focus request result through afterRequest and calls abandon
 * when it gives focus up; the system then calls onAudioFocusChange. Regaining focus starts a track
 * that is not playing, a transient loss pauses a playing track and flushes it, a permanent loss
 * stops it, and a loss that allows ducking only records the state.
 */
package com.melsatra.client.media.audio;

import android.media.AudioManager;
import android.media.AudioTrack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class OnAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    // Audio focus states:
    private static final int AUDIO_FOCUSED  = 2;
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;

    private static final Logger LOG = LoggerFactory.getLogger(OnAudioFocusChangeListener.class.getSimpleName());

    private AudioTrack track;

    /**
     * Holds one of the three private levels above, not an AudioManager code; it starts at no focus
     * until afterRequest reports a grant.
     */
    private int mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
    public OnAudioFocusChangeListener(){

    }

    /**
     * The track may be unset; every focus handler returns early in that case.
     */
    void setTrack(AudioTrack track){
        this.track = track;
    }

    /**
     * Any result other than AUDIOFOCUS_REQUEST_GRANTED counts as no focus, including a delayed
     * grant.
     */
    void afterRequest(int requestResult) {
        if (requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
             // Focus gained
            mCurrentAudioFocusState = AUDIO_FOCUSED;
        } else {
             // Could not gain focus
            mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
        }
    }

    void abandon(){
        mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LOG.warn("audio focus changed:{}", focusChange);
        // Unknown codes reach default and change nothing.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mCurrentAudioFocusState = AUDIO_FOCUSED;
                handleAudioFocusGain();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                handleAudioFocusLoss();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                handleAudioFocusLossTransient();
                break;
            // Ducking only records the state; the track keeps playing at its current volume.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_CAN_DUCK;
                break;
            default:
        }
    }

    /**
     * Sets the track volume depending on the focus state:
     *
     * - Focused - volume 1.0
     * - Ducking - volume 0.2
     * - No focus - volume unchanged
     */
    private void configurePlayerState() {
        LOG.info("configurePlayerState. mCurrentAudioFocusState={}", mCurrentAudioFocusState);
        if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_NO_DUCK) {
            // leave volume unchanged
        } else if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_CAN_DUCK) {
            AudioCompat.setVolumeInternal(track, 0.2f);
        } else {

            AudioCompat.setVolumeInternal(track, 1.0f);
        }
    }

    private void handleAudioFocusGain() {
        LOG.info("Track gain audio focus, resume playing");
        if (track == null) return;
        // start playing again when received focus
        if (track.getState() == AudioTrack.STATE_INITIALIZED && track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            track.play();
        }
    }
    private void handleAudioFocusLossTransient() {
        LOG.info("Track loss audio focus transient, pause playing");
        if (track == null) return;
        if (track.getState() == AudioTrack.STATE_INITIALIZED && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            // flush discards audio written but not yet played, so playback after a later gain
            // starts with newly written data.
            track.pause();
            track.flush();
        }
    }
    private void handleAudioFocusLoss() {
        LOG.info("Track loss audio focus permanently, stop playing");
        if (track == null) return;
        // Skipped if the track is already stopped; a paused track is stopped as well.
        if (track.getState() == AudioTrack.STATE_INITIALIZED && track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            track.stop();
        }
    }
}
