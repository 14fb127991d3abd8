package com.melsatra.mynetvue4.ui.login;

import android.databinding.ObservableField;

public class LoginModel {

    public final ObservableField<String> username = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");

    /**
     * Trimmed copy of the bound username, used for validation and the request.
     */
    String getUsernameVal() {
        String value = username.get();
        return value == null ? "" : value.trim();
    }

    String getPasswordVal() {
        String value = password.get();
        return value == null ? "" : value;
    }
}
