package com.belvovia.common.utils;

import java.util.Calendar;

/**
 * Local-time calendar helpers; times are in milliseconds.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The seconds in a duration label such as "10s"; 0 when it holds no number.
     */
    public static int getTimeByStr(String text) {
        String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * The month of the time as yyyyMM, e.g. 202612 for December 2026, so months of different years
     * differ.
     */
    public static int getMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Midnight that starts the first day of the time's month.
     */
    public static long getFirstDayInMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDayBeginTime(time));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * The number of days of the time's month, e.g. 29 for February 2028.
     */
    public static int getDayCountByMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Midnight that starts the time's day.
     */
    public static long getDayBeginTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
