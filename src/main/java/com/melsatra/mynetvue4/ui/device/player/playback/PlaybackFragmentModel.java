package com.melsatra.mynetvue4.ui.device.player.playback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the playback screen: title texts, the settings entry, whether both sources get tabs, and
 * full screen, which hides the title bar and the tabs.
 */
public class PlaybackFragmentModel {
    public final ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> leftTitle = new ObservableField<>("");
    public final ObservableBoolean hasSettingsEntry = new ObservableBoolean(false);
    public final ObservableBoolean hasTabs = new ObservableBoolean(false);
}
