package com.melsatra.mynetvue4.ui.esp;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

/**
 * State of the smart bulb's home screen: online, on or off, brightness in percent and the colour
 * of the ring around the switch.
 */
public class BulbHomeModel {
    public ObservableBoolean online = new ObservableBoolean(false);
    public ObservableBoolean on = new ObservableBoolean(false);
    public ObservableInt brightness = new ObservableInt(0);
    public ObservableInt ringColor = new ObservableInt(0);
}
