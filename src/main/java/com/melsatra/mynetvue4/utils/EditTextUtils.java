package com.melsatra.mynetvue4.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Input helpers for the app's text fields: password visibility, hiding the keyboard on a touch
 * outside the focused field, and a watcher that keeps only input its checkers accept.
 */
public class EditTextUtils {

    /**
     * Shows the text in clear when visible, masked otherwise, keeping the cursor at the end.
     */
    public static void setEditTextVisibility(EditText editText, boolean visible) {
        if (editText == null) {
            return;
        }
        editText.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
    }

    /**
     * On a touch down outside the focused text field, hides the soft keyboard.
     */
    public static void hideKeyboard(MotionEvent ev, View focused, Activity activity) {
        if (ev == null || activity == null || ev.getAction() != MotionEvent.ACTION_DOWN || !(focused instanceof EditText)) {
            return;
        }
        final Rect bounds = new Rect();
        focused.getGlobalVisibleRect(bounds);
        if (!bounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    /** Says whether a text may stand in the field. */
    public interface NVTextChecker {
        boolean isValid(CharSequence text);
    }

    /** Receives each accepted text. */
    public interface NVTextListener {
        void onTextChanged(String text);
    }

    /** A Wi-Fi passphrase: at most 64 printable ASCII characters. */
    public static class NVWiFiPasswdChecker implements NVTextChecker {
        private static final int MAX_LENGTH = 64;

        @Override
        public boolean isValid(CharSequence text) {
            if (text.length() > MAX_LENGTH) {
                return false;
            }
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c < 0x20 || c > 0x7e) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Puts back the previous text when a change fails any checker; otherwise hands the new text to
     * the listener.
     */
    public static class NVTextWatcher implements TextWatcher {
        private final NVTextListener listener;
        private final NVTextChecker[] checkers;
        private String before = "";
        private boolean restoring;

        public NVTextWatcher(NVTextListener listener, NVTextChecker[] checkers) {
            this.listener = listener;
            this.checkers = checkers == null ? new NVTextChecker[0] : checkers;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!restoring) {
                before = s.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (restoring) {
                return;
            }
            for (NVTextChecker checker : checkers) {
                if (!checker.isValid(s)) {
                    restoring = true;
                    s.replace(0, s.length(), before);
                    restoring = false;
                    return;
                }
            }
            if (listener != null) {
                listener.onTextChanged(s.toString());
            }
        }
    }
}
