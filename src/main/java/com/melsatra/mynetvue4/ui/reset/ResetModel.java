/*
 * Holds the reset form's username as an observable field and returns it trimmed.
 */
package com.melsatra.mynetvue4.ui.reset;

import android.databinding.ObservableField;

public class ResetModel {

    public final ObservableField<String> username           = new ObservableField<>("");

    String getUserNameVal() {
        return username.get().trim();
    }
}
