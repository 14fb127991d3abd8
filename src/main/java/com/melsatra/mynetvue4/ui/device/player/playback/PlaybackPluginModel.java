package com.melsatra.mynetvue4.ui.device.player.playback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.service.camera.PlaybackType;

/**
 * State of the playback controls panel for one source (cloud or SD card): the time of the seek
 * bar, the event marks and full screen.
 */
public class PlaybackPluginModel {
    private final PlaybackType type;
    public final ObservableField<String> timestamp = new ObservableField<>("");
    public final ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public final ObservableBoolean eventsMarkVisible = new ObservableBoolean(false);
    public final ObservableBoolean seekBarModifiable = new ObservableBoolean(true);
    public final ObservableBoolean downloadSupported = new ObservableBoolean(false);

    public PlaybackPluginModel(PlaybackType type) {
        this.type = type;
    }

    public PlaybackType getType() {
        return type;
    }
}
