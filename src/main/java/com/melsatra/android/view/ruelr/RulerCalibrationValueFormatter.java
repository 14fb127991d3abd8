package com.melsatra.android.view.ruelr;

/**
 * Turns a calibration counter into a label string.
 */
public interface RulerCalibrationValueFormatter {
    String  format(int counter);
}
