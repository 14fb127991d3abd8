package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;

/**
 * The answer-with-audio-only button of a doorbell call; a tap on its label shows the tip.
 */
public class AudioOnlyButtonModel {
    public final ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public final ObservableBoolean tipVisible = new ObservableBoolean(false);
}
