package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;

/**
 * Loading indicator over a whole player page.
 */
public class PageLoadingViewModel {
    public final ObservableBoolean visible = new ObservableBoolean(false);
}
