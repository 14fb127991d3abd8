/*
 * Adds no methods; it marks negative-button handlers by type alone.
 */
package com.melsatra.android.dialog;

public interface OnNegativeBtnClickListener extends OnDialogBtnClickListener {
}
