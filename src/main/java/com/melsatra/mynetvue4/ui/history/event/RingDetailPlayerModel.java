/*
 * Observable player state that the presenter sets and flips. The time labels show 00:00 and 03:00
 * until the prepared video's real duration and the position polling replace them.
 */
package com.melsatra.mynetvue4.ui.history.event;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class RingDetailPlayerModel {

    public ObservableBoolean  showControl       = new ObservableBoolean(true);
    public ObservableBoolean  playing           = new ObservableBoolean(false);
    public ObservableBoolean  speakerOn         = new ObservableBoolean(true);
    public ObservableField<String> currentTimeString = new ObservableField<>("00:00");
    public ObservableField<String> totalTimeString = new ObservableField<>("03:00");
}
