package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Stream and service details shown over the player; the panel toggles between collapsed and
 * expanded.
 */
public class MediaInfoViewModel {
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableBoolean collapse = new ObservableBoolean(false);
    public final ObservableField<String> stream = new ObservableField<>("");
    public final ObservableField<String> service = new ObservableField<>("");
}
