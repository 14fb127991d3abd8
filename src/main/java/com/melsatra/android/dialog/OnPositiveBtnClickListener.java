/*
 * Adds no methods; it marks positive-button handlers by type alone.
 */
package com.melsatra.android.dialog;

public interface OnPositiveBtnClickListener extends OnDialogBtnClickListener {
}
