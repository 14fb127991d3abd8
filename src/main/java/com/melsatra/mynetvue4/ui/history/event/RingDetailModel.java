/*
 * Holds three data-binding flags, all starting false, for download progress, the on-screen display
 * and watermark visibility.
 */
package com.melsatra.mynetvue4.ui.history.event;

import androidx.databinding.ObservableBoolean;

public class RingDetailModel {
    public ObservableBoolean downloading = new ObservableBoolean(false);
    public ObservableBoolean showOsd = new ObservableBoolean(false);
    public ObservableBoolean showWatermark = new ObservableBoolean(false);
}
