package com.melsatra.android.view.fitratio;

/**
 * The side whose size is given; the other side follows from the 16:9 ratio.
 */
public enum FitRatioBase {
    WIDTH,
    HEIGHT
}
