package com.melsatra.mynetvue4.ui.esp;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the smart socket's home screen: online, on or off, the running countdown, and whether
 * the user owns the socket.
 */
public class SocketHomeModel {
    public ObservableBoolean online = new ObservableBoolean(false);
    public ObservableBoolean on = new ObservableBoolean(false);
    public ObservableBoolean owner = new ObservableBoolean(false);
    public ObservableField<String> countdownText = new ObservableField<>("");
}
