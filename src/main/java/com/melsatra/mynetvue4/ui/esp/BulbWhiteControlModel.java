package com.melsatra.mynetvue4.ui.esp;

import androidx.databinding.ObservableInt;

/**
 * State of the bulb's white light control: brightness and warm/cold ratio in percent, and the
 * resulting ring colour.
 */
public class BulbWhiteControlModel {
    public ObservableInt brightness = new ObservableInt(0);
    public ObservableInt ratio = new ObservableInt(0);
    public ObservableInt ringColor = new ObservableInt(0);
}
