package com.melsatra.mynetvue4.view.item;

import androidx.databinding.ObservableField;

/**
 * Texts of one NVItem row: left label and tip, right text and the red badge count ("" hides it).
 */
public class NVItemModel {
    public final ObservableField<String> nvLeftText = new ObservableField<>("");
    public final ObservableField<String> nvLeftTips = new ObservableField<>("");
    public final ObservableField<String> nvRightText = new ObservableField<>("");
    public final ObservableField<String> nvRedPointNum = new ObservableField<>("");
}
