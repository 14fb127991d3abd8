/*
 * Ruler tick lengths, each with an integer code; parse maps a code back to its constant.
 */
package com.melsatra.android.view.ruelr;

public enum  ENvRulerCalibrationType {
    SHORT   (1),
    MIDDLE  (2),
    LONG    (3);

    final int code;
    ENvRulerCalibrationType(int code) {
        this.code = code;
    }

    public static ENvRulerCalibrationType parse(int code) {
        for (ENvRulerCalibrationType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        // Any code other than 1, 2 or 3, e.g. 7, falls back to SHORT.
        return SHORT;
    }
}
