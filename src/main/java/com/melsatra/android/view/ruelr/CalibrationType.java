/*
 * Tick sizes with integer codes; parse maps any unknown code to SHORT instead of failing.
 */
package com.melsatra.android.view.ruelr;

public enum CalibrationType {
    SHORT(1), MIDDLE(2), LONG(3);

    final int code;
    CalibrationType(int code) {
        this.code = code;
    }

    public static CalibrationType parse(int code) {
        for (CalibrationType t : values()) {
            if (t.code == code)
                return t;
        }
        return SHORT;
    }
}
