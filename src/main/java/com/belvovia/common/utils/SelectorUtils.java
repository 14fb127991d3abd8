package com.belvovia.common.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawables made in code.
 */
public final class SelectorUtils {

    private SelectorUtils() {
    }

    /**
     * A rounded rectangle filled with a gradient from startColor through centerColor to endColor.
     */
    public static GradientDrawable getRectGraientDrawble(int startColor, int centerColor, int endColor, int radius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{startColor, centerColor, endColor});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
