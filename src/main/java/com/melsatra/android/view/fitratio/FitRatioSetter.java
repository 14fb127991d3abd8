/*
 * Takes which side, width or height, is given and its size.
 */
package com.melsatra.android.view.fitratio;

public interface FitRatioSetter {
    void setRatioBase(FitRatioBase base, int baseSize);
}
