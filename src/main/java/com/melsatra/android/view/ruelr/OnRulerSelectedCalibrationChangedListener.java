package com.melsatra.android.view.ruelr;

/**
 * Callback with the selected calibration counter, its offset, and whether touch caused it.
 */
public interface OnRulerSelectedCalibrationChangedListener {
    void onRulerSelectedCalibrationChanged(int counter, float offset, boolean fromTouch);
}
