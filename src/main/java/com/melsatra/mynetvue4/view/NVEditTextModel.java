/*
 * Holds the observable state that NVEditText's layout binds to (text, hint, tips, tips visibility,
 * icon and input type), plus the logic that turns type and the show-password flag into an EditText
 * input type.
 */
package com.melsatra.mynetvue4.view;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class NVEditTextModel {
    public final ObservableField<String> text = new ObservableField<>("");
    public final ObservableField<String> hint = new ObservableField<>("");
    public final ObservableField<String> tips = new ObservableField<>("");
    public final ObservableInt tipsVisibility = new ObservableInt(View.GONE);
    public final ObservableInt iconResID = new ObservableInt(0);
    public final ObservableInt type = new ObservableInt(0);

    /**
     * Show-password flag, changed only through the two-argument refreshTextType; when true,
     * password fields show plain text.
     */
    private boolean boxChecked = false;

    public void refreshTextType(EditText editText, boolean showPassword) {
        if (showPassword != boxChecked) {
            boxChecked = showPassword;
        }

        refreshTextType(editText);
    }

    public void refreshTextType(EditText editText) {
        // The selection start is saved before setInputType and restored afterwards, so switching
        // between masked and plain input keeps the cursor where it was.
        final int start = editText.getSelectionStart();
        if (type.get() == NVEditText.TYPE_TEXT || boxChecked) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        editText.setSelection(start);
    }
}
