package com.belvovia.common.utils;

import android.graphics.Color;

/**
 * Colour helpers: hex text of a colour and the colour between two others.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * "RRGGBB" (or "AARRGGBB" with alpha) in upper case.
     */
    public static String toHexString(int color, boolean withAlpha) {
        String hex = String.format("%08X", color);
        return withAlpha ? hex : hex.substring(2);
    }

    /**
     * The colour at fraction (0..1) of the way from start to end.
     */
    public static int calculateColor(float fraction, int start, int end) {
        int a = (int) (Color.alpha(start) + (Color.alpha(end) - Color.alpha(start)) * fraction);
        int r = (int) (Color.red(start) + (Color.red(end) - Color.red(start)) * fraction);
        int g = (int) (Color.green(start) + (Color.green(end) - Color.green(start)) * fraction);
        int b = (int) (Color.blue(start) + (Color.blue(end) - Color.blue(start)) * fraction);
        return Color.argb(a, r, g, b);
    }
}
