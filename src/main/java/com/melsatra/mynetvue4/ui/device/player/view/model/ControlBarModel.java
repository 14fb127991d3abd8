/*
 * Holds the observable state of a player control bar, so views bound to these fields update
 * whenever a value changes. The state covers stream quality and its display label, full-screen,
 * audio, microphone and siren flags, snapshot and recording availability, and menu visibility.
 * Callers change it through toggleAudio, setMediaQuality and setMicrophoneEnabled, or set the
 * public fields directly.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import android.content.res.Resources;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.mynetvue4.R;

public class ControlBarModel {
    public ObservableField<ENvMediaQuality> mediaQuality = new ObservableField<>(ENvMediaQuality.AUTO);
    public ObservableField<String> mediaQualityText = new ObservableField<>("");
    public ObservableBoolean isFullScreen = new ObservableBoolean(false);
    /**
     * Audio starts open, so the first toggleAudio call turns it off and returns false.
     */
    public ObservableBoolean isAudioOpen = new ObservableBoolean(true);
    public ObservableBoolean microphoneEnabled = new ObservableBoolean(false);
    public ObservableBoolean sirenEnabled = new ObservableBoolean(false);
    public ObservableBoolean captureSnapshotEnabled = new ObservableBoolean(true);
    public ObservableBoolean recordingEnabled = new ObservableBoolean(true);
    public ObservableBoolean streamModeVisible = new ObservableBoolean(false);
    public ObservableBoolean subMenuVisible = new ObservableBoolean(false);




    public ControlBarModel() {

    }

    /**
     * Reads the current flag, stores its inverse and returns the new value; for example, open
     * becomes closed and the call returns false.
     */
    public boolean toggleAudio() {
        boolean isAudioOpen = !this.isAudioOpen.get();
        this.isAudioOpen.set(isAudioOpen);
        return isAudioOpen;
    }

    /**
     * Updates the quality and its label together so the two fields stay matched; the label is
     * loaded from the given Resources.
     */
    public void setMediaQuality(Resources res, ENvMediaQuality mediaQuality) {
        int textId;
        // Only HD and SD have their own labels; AUTO and any other value fall to the Auto label,
        // and a null quality throws NullPointerException at this switch.
        switch (mediaQuality) {
            case HD:
                textId = R.string.LivePlay_Text_ResolutionHD;
                break;
            case SD:
                textId = R.string.LivePlay_Text_ResolutionSD;
                break;
            default:
                textId = R.string.LivePlay_Text_ResolutionAuto;
                break;
        }
        this.mediaQuality.set(mediaQuality);
        this.mediaQualityText.set(res.getString(textId));
    }

    /**
     * Returns this so calls can be chained.
     */
    public ControlBarModel setMicrophoneEnabled(boolean enabled) {
        this.microphoneEnabled.set(enabled);
        return this;
    }

    public boolean getMicrophoneStatus(){
        return this.microphoneEnabled.get();
    }
}
