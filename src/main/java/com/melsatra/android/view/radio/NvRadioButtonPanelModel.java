package com.melsatra.android.view.radio;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Title of a NvRadioButtonPanel, and whether its description views show.
 */
public class NvRadioButtonPanelModel {
    public final ObservableField<String>  title               = new ObservableField<>("");
    public final ObservableBoolean        descriptionVisible  = new ObservableBoolean(false);
}
