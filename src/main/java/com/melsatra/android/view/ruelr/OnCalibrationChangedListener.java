package com.melsatra.android.view.ruelr;

/**
 * Gets the index of the calibration at the selection, the progress (0..1) towards the next one,
 * and whether scrolling has settled (summary) rather than still moving.
 */
public interface OnCalibrationChangedListener {
    void onSelectedCalibrationChanged(int index, float progress, boolean summary);
}
