package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;

/**
 * Recording indicator over the player; its layout follows full screen.
 */
public class RecordingViewModel {
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableBoolean isFullScreen = new ObservableBoolean(false);
}
