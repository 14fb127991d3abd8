package com.melsatra.mynetvue4.ui.device.player.view.presenter;

import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;

/**
 * Answers a doorbell call from the audio-only button.
 */
public interface AudioOnlyButtonPresenter {
    void answerTheDoorBellCalling(ENvConnectionMediaType mediaType);
}
