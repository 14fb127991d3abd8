/*
 * Defines the ruler scales of the time seek bar, each giving a unit length in milliseconds, a
 * calibration count and a divider count, and parses a scale from its constant name.
 */
package com.melsatra.android.view;

import android.text.TextUtils;

public enum PlayerTimeUnit {
    /**
     * Every scale has 12 calibrations and no dividers; for example, FIVE_MINUTES has 5 * 60 * 1000
     * = 300000 ms per unit.
     */
    ONE_MINUTE(60L * 1000L, 12, 0),
    FIVE_MINUTES(5 * 60L * 1000L, 12, 0),
    TEN_MINUTES(10 * 60L * 1000L, 12, 0),
    THIRTY_MINUTES(30 * 60L * 1000L, 12, 0),
    ONE_HOUR(60 * 60L * 1000L, 12, 0),
    TWO_HOURS(2 * 60 * 60L * 1000L, 12, 0);

    public final long       mills;
    public final int        count;
    public final int        dividers;

    private PlayerTimeUnit(long mills, int count, int dividers) {
        this.mills = mills;
        this.count = count;
        this.dividers = dividers;
    }

    /**
     * Matching is exact and case-sensitive against name(); a null, empty or unknown code falls
     * back to ONE_MINUTE.
     */
    public static PlayerTimeUnit parse(String code) {
        if (TextUtils.isEmpty(code)) {
            return PlayerTimeUnit.ONE_MINUTE;
        }
        for (PlayerTimeUnit playTime : PlayerTimeUnit.values()) {
            if (playTime.name().equals(code)) {
                return playTime;
            }
        }
        return PlayerTimeUnit.ONE_MINUTE;
    }
}
