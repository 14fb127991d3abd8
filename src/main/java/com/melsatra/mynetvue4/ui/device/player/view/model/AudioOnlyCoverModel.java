package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableField;

/**
 * The cover shown while a doorbell call is answered with audio only: the visitor's name and avatar
 * url.
 */
public class AudioOnlyCoverModel {
    public final ObservableField<String> visitorName = new ObservableField<>("");
    public final ObservableField<String> avatar = new ObservableField<>("");
}
