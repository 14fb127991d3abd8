/*
 * Callback invoked with the dialog fragment whose button was clicked.
 */
package com.melsatra.android.dialog;

public interface OnDialogBtnClickListener {
    void onDialogButtonClicked(NVDialogFragment fragment);
}
