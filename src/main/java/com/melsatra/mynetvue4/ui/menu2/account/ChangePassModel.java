/*
 * Holds the change-password form's bindable state: the old, new and confirmation passwords and a
 * tips text.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import androidx.databinding.ObservableField;

public class ChangePassModel {
    /**
     * Each field starts as an empty string, so get returns empty text, not null, before any input.
     */
    public final ObservableField<String> oldPass = new ObservableField<>("");
    public final ObservableField<String> newPass = new ObservableField<>("");
    public final ObservableField<String> confirmPass = new ObservableField<>("");
    public final ObservableField<String> tips = new ObservableField<>("");
}
