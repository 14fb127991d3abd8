package com.melsatra.mynetvue4.ui.register;

import android.databinding.ObservableField;

public class RegisterModel {

    public final ObservableField<String> email              = new ObservableField<>("");
    public final ObservableField<String> password           = new ObservableField<>("");
    public final ObservableField<String> passwordConfirm    = new ObservableField<>("");

    /**
     * Trimmed copy of the bound email, used for validation and the request.
     */
    String getEmailVal() {
        return email.get().trim();
    }
}
