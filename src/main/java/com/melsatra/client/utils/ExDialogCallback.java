package com.melsatra.client.utils;

import com.melsatra.android.dialog.NVDialogFragment;

/**
 * Told which button closed an error dialog: true for "got it", false for "back".
 */
public interface ExDialogCallback {
    void onExceptionResult(NVDialogFragment dialog, boolean result);
}
