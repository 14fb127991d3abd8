package com.melsatra.client.utils;

import java.text.DecimalFormat;

/**
 * Turns a size into text in the largest unit that keeps it at 1 or more, e.g. "1.5 GB".
 */
public enum SizeConverter {
    /**
     * The size is in KB; trailing zeros of the fraction are trimmed.
     */
    KBTrim {
        @Override
        public String convert(long size) {
            return trim(size * 1024L);
        }
    };

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public abstract String convert(long size);

    static String trim(long bytes) {
        double value = Math.max(bytes, 0L);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(value) + " " + UNITS[unit];
    }
}
