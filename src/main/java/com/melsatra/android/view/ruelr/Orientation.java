package com.melsatra.android.view.ruelr;

public enum Orientation {
    /**
     * draw ruler in HORIZONTAL direction
     */
    HORIZONTAL(1),
    /**
     * draw ruler in VERTICAL direction
     */
    VERTICAL(2);

    final int code;
    Orientation(int code) {
        this.code = code;
    }

    /**
     * Any code other than VERTICAL's 2 yields HORIZONTAL.
     */
    public static Orientation parse(int code) {
        return code == VERTICAL.code ? VERTICAL : HORIZONTAL;
    }
}
