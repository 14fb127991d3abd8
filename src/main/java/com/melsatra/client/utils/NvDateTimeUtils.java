package com.melsatra.client.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time texts for file names, players and logs, and expiry checks.
 */
public class NvDateTimeUtils {
    private static volatile boolean is24Hours = true;

    public static void set24HoursEnabled(boolean enabled) {
        is24Hours = enabled;
    }

    public static boolean is24HoursEnabled() {
        return is24Hours;
    }

    private static String format(String pattern, TimeZone timeZone, long mills) {
        SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.ENGLISH);
        if (timeZone != null) {
            fmt.setTimeZone(timeZone);
        }
        return fmt.format(new Date(mills));
    }

    private static String clockPattern() {
        return is24Hours ? "HH:mm:ss" : "hh:mm:ss a";
    }

    /** Today as yyyyMMdd. */
    public static String getDate() {
        return format("yyyyMMdd", null, System.currentTimeMillis());
    }

    public static String getDateHour() {
        return format("yyyyMMddHH", null, System.currentTimeMillis());
    }

    /** Now, to the millisecond, for file names. */
    public static String getMills() {
        return getMills(System.currentTimeMillis());
    }

    /** The given time, to the millisecond, in the same form. */
    public static String getMills(long mills) {
        return format("yyyyMMdd_HHmmss_SSS", null, mills);
    }

    public static String currentDateTime() {
        return format("yyyy-MM-dd HH:mm:ss.SSS", null, System.currentTimeMillis());
    }

    public static String getDateTimeString(TimeZone timeZone, long mills) {
        return format("yyyy-MM-dd HH:mm:ss", timeZone, mills);
    }

    public static String getDateTimeString(TimeZone timeZone, long mills, SimpleDateFormat fmt) {
        if (timeZone != null) {
            fmt.setTimeZone(timeZone);
        }
        return fmt.format(new Date(mills));
    }

    /** Date and clock time as a player shows it over the video. */
    public static String getPlayerTime(TimeZone timeZone, long mills) {
        return format("yyyy-MM-dd " + clockPattern(), timeZone, mills);
    }

    /** Clock time in the named zone, always 24-hour. */
    public static String getClockTimeStrict(String timeZone, long mills) {
        return format("HH:mm:ss", StringUtils.isNullOrEmpty(timeZone) ? null : TimeZone.getTimeZone(timeZone), mills);
    }

    /** A day of the motion list (its midnight in ms) as a date text. */
    public static String getMotionTime(long dayMills) {
        return format("yyyy-MM-dd", null, dayMills);
    }

    public static String formatDate(long mills, TimeZone timeZone) {
        return format("yyyy-MM-dd", timeZone, mills);
    }

    /** month is 0-based, as the date pickers give it. */
    public static String formatDate(int year, int month, int dayOfMonth) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    public static String formatTime(long mills, TimeZone timeZone) {
        return format(is24Hours ? "HH:mm" : "hh:mm a", timeZone, mills);
    }

    /** A duration in ms as mm:ss, or h:mm:ss from one hour. */
    public static String formatTimestamp(long durationMills) {
        long seconds = Math.max(0, durationMills / 1000);
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s) : String.format(Locale.ENGLISH, "%02d:%02d", m, s);
    }

    /** A time span in ms as text, e.g. "1h2m3.004s". */
    public static String timeToString(long mills) {
        StringBuilder sb = new StringBuilder();
        if (mills < 0) {
            sb.append('-');
            mills = -mills;
        }
        long h = mills / 3600000, m = (mills % 3600000) / 60000;
        if (h > 0) sb.append(h).append('h');
        if (h > 0 || m > 0) sb.append(m).append('m');
        sb.append(String.format(Locale.ENGLISH, "%d.%03ds", (mills % 60000) / 1000, mills % 1000));
        return sb.toString();
    }

    /** True when more than `expires` ms have passed since `last`. */
    public static boolean isExpired(long last, long expires) {
        return System.currentTimeMillis() - last > expires;
    }

    /**
     * A token expiring at `expires` (ms) is still usable while more than its refresh margin is
     * left: the margin is `ratio` of the longest lifetime, kept between the least and the longest.
     */
    public static boolean isNotExpires(long expires, long maxExpireMills, long minExpireMills, float ratio) {
        long margin = Math.max(minExpireMills, Math.min(maxExpireMills, (long) (maxExpireMills * ratio)));
        return expires - System.currentTimeMillis() > margin;
    }

    /** Mondays to Fridays, 08:00 to 17:00 Pacific time. */
    public static boolean isCallWorkTime() {
        return isCustomerServiceTime("08:00;17:00;0111110;PST");
    }

    /**
     * serviceTime is "start;end;days;zone", e.g. "08:00;17:00;1111111;PST": days is a mask from
     * Sunday to Saturday.
     */
    public static boolean isCustomerServiceTime(String serviceTime) {
        try {
            String[] parts = serviceTime.split(";");
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone(parts[3]));
            int day = now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            if (parts[2].charAt(day) != '1') {
                return false;
            }
            int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            return minutes >= toMinutes(parts[0]) && minutes < toMinutes(parts[1]);
        } catch (Exception e) {
            return false;
        }
    }

    private static int toMinutes(String hhmm) {
        String[] hm = hhmm.split(":");
        return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
    }
}
