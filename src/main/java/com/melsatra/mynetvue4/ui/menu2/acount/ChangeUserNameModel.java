/*
 * Bindable holder for the nickname being edited; it starts as an empty string, not null.
 */
package com.melsatra.mynetvue4.ui.menu2.acount;

import android.databinding.ObservableField;

public class ChangeUserNameModel {
    public ChangeUserNameModel() {
    }

    public final ObservableField<String> name = new ObservableField<>("");

}
