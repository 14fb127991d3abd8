/*
 * Precondition checks that throw IllegalArgumentException with a message built from the parameter
 * name when a condition fails, and otherwise return without effect.
 */
package com.melsatra.client.utils;

public class ArgumentUtils {

    public static void required(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkStringNotEmpty(String param, String paramName) {
        // Both null and empty strings fail, and the message says "is null" in either case.
        if (StringUtils.isNullOrEmpty(param)) {
            throw new IllegalArgumentException(paramName + " is null");
        }
    }

    public static void checkObjNotNull(Object param, String paramName) {
        if (param == null) {
            throw new IllegalArgumentException(paramName + " is null");
        }
    }


    public static void checkIDNotZero(long param, String paramName) {
        if (param == 0L) {
            throw new IllegalArgumentException(paramName + " is 0");
        }
    }

    public static void checkTimePeriod(long startTime, long endTime) {
        // Equal start and end times pass; only an end before the start throws.
        if (endTime < startTime) {
            throw new IllegalArgumentException("endTime must latter than startTime");
        }
    }

    public static void checkNumberGtZero(int param, String paramName) {
        // Zero fails along with negatives; for example, 0 or -3 throws and 1 passes.
        if (param <= 0) {
            throw new IllegalArgumentException(paramName + " not greater than 0");
        }
    }

    public static void checkNumberGtZero(long param, String paramName) {
        if (param <= 0) {
            throw new IllegalArgumentException(paramName + " not greater than 0");
        }
    }

    public static void checkNumberGeZero(int param, String paramName) {
        // Zero passes here; only negative values throw.
        if (param < 0) {
            throw new IllegalArgumentException(paramName + " not greater than 0");
        }
    }

    public static void checkNumberGeZero(long param, String paramName) {
        if (param < 0) {
            throw new IllegalArgumentException(paramName + " not greater than 0");
        }
    }

}
