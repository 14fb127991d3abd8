package com.ai.addxbase.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the SDK shows them.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * True when the time (ms) falls on today's date.
     */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String getCurrentDateFormatDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The time (ms) as hours and minutes, HH:mm.
     */
    public static String formatHourMinuteFriendly(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The time (ms) in full for logs, yyyy-MM-dd HH:mm:ss.SSS.
     */
    public static String formatLogDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    /**
     * The day (ms) as month and day in the phone's language, e.g. "Mar 05".
     */
    public static String formatMonthDay(long millis) {
        return new SimpleDateFormat("MMM dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The time (ms) with year and seconds, yyyy-MM-dd HH:mm:ss.
     */
    public static String formatYearSecondFriendly(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
