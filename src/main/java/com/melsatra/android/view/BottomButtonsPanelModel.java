package com.melsatra.android.view;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of a BottomButtonsPanel: the text, visibility and enabled state of its positive and
 * negative buttons, and whether the bar shows at all. Both buttons start visible and enabled.
 * A target names what a button opens (an action or a page); null when it opens nothing.
 */
public class BottomButtonsPanelModel {
    public final ObservableBoolean        bottomBarVisible    = new ObservableBoolean(true);

    public final ObservableField<String>  positiveBtnText     = new ObservableField<>("");
    public final ObservableBoolean        positiveBtnVisible  = new ObservableBoolean(true);
    public final ObservableBoolean        positiveBtnEnabled  = new ObservableBoolean(true);

    public final ObservableField<String>  negativeBtnText     = new ObservableField<>("");
    public final ObservableBoolean        negativeBtnVisible  = new ObservableBoolean(true);
    public final ObservableBoolean        negativeBtnEnabled  = new ObservableBoolean(true);

    public String positiveTarget;
    public String negativeTarget;
}
