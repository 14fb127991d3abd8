/*
 * Package-only callback that receives a width and height computed from a ratio.
 */
package com.melsatra.android.view.fitratio;

interface ResultHandler {
    void handleRatioCalculateResult(int width, int height);
}
