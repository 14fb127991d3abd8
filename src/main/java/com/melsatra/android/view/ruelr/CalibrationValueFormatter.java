package com.melsatra.android.view.ruelr;

/**
 * Text drawn under the calibration at the given index; null draws none.
 */
public interface CalibrationValueFormatter {
    String format(int index);
}
