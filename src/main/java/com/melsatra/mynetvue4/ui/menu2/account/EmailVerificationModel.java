package com.melsatra.mynetvue4.ui.menu2.account;

import android.text.SpannableString;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The email verification screen: the address, the tip and button texts, the resend count-down,
 * the email state and which action each button runs.
 */
public class EmailVerificationModel {
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<SpannableString> tip = new ObservableField<>();
    public final ObservableField<String> positiveButton = new ObservableField<>("");
    public final ObservableField<String> negativeButton = new ObservableField<>("");
    public final ObservableBoolean useSingleButton = new ObservableBoolean(false);
    public final ObservableBoolean countingDown = new ObservableBoolean(false);

    public int emailState;
    public int positiveAction;
    public int negativeAction;

    public String getEmail() {
        return email.get();
    }
}
