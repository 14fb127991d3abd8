/*
 * Ruler layout axes with integer codes.
 */
package com.melsatra.android.view.ruelr;

public enum ENvRulerOrientation {
    HORIZONTAL  (1),
    VERTICAL    (2);

    final int code;
    ENvRulerOrientation(int code) {
        this.code = code;
    }

    public static ENvRulerOrientation parse(int code) {
        // Only code 2 gives VERTICAL; 1, 0 and any other value give HORIZONTAL.
        if (code == VERTICAL.code) {
            return VERTICAL;
        } else {
            return HORIZONTAL;
        }
    }
}
