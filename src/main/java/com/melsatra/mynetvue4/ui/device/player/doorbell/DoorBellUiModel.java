/*
 * Adds doorbell-call state to the shared player model; every field is observable so layouts can
 * follow it. The answer state comes in through setDoorBellAnswered, which sets the answered and
 * audio-only flags together. A full-screen change is passed to the superclass and then also
 * reaches the audio-only button model.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel;

/**
 * Player state of a doorbell call: the caller's message and picture, whether and how the call was
 * answered, and whether it was hung up.
 */
public class DoorBellUiModel extends PlayerModel {
    /**
     * The audio-only button model. Its full-screen flag is kept in step by setIsFullScreen.
     */
    public final AudioOnlyButtonModel audioOnly = new AudioOnlyButtonModel();
    /**
     * Not touched by setIsFullScreen, so it does not follow full-screen changes.
     */
    public final AudioOnlyCoverModel audioOnlyCover = new AudioOnlyCoverModel();
    public final ObservableField<String> doorBellCallingMessage = new ObservableField<>("");
    public final ObservableField<String> doorBellImageUrl = new ObservableField<>("");
    public final ObservableBoolean doorBellCallingSimulating = new ObservableBoolean(false);
    public final ObservableBoolean doorBellAlreadyAnswered = new ObservableBoolean(false);
    public final ObservableBoolean isDoorBellAnswered = new ObservableBoolean(false);
    public final ObservableBoolean isDoorBellAnsweredAudioOnly = new ObservableBoolean(false);
    public final ObservableBoolean hasBeenHangUp = new ObservableBoolean(false);

    public DoorBellUiModel(boolean multiScreensEnabled) {
        // The multi-screen flag is passed unchanged to the superclass.
        super(multiScreensEnabled);
    }

    /**
     * The audio-only flag follows how the call was answered, even when isAnswered is false.
     */
    public void setDoorBellAnswered(ENvConnectionMediaType answerOrigin, boolean isAnswered) {
        isDoorBellAnswered.set(isAnswered);
        // The constant sits on the left, so a null answerOrigin gives false instead of throwing.
        // For example, AUDIO_ONLY with isAnswered false sets answered to false and audio-only to
        // true.
        isDoorBellAnsweredAudioOnly.set(ENvConnectionMediaType.AUDIO_ONLY == answerOrigin);
    }

    public void setDoorBellAlreadyAnswered(boolean alreadyAnswered) {
        doorBellAlreadyAnswered.set(alreadyAnswered);
    }

    @Override
    public void setIsFullScreen(boolean isFull) {
        super.setIsFullScreen(isFull);
        // Runs after the superclass has updated its own models.
        audioOnly.isFullScreen.set(isFull);
    }
}
