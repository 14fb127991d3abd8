package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;

/**
 * Loading overlay over the video: shown while visible, spinning while loading, and the thumbnail
 * replaces the cover once it has loaded.
 */
public class VideoLoadingViewModel {
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean thumbnailLoaded = new ObservableBoolean(false);
}
