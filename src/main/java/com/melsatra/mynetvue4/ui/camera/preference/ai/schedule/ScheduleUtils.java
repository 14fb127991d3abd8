/*
 * Helpers for showing and editing schedules. The icon and description checks run in the same
 * order: no schedule gives the add state, status 1 gives completed, an end time already past gives
 * expired, and anything else is upcoming. Timestamps are built from calendar fields in a chosen
 * zone. They are formatted as dd/MM/yyyy and HH:mm by two shared formatters whose zone is set on
 * every call. A null zone falls back to the device default throughout.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.mynetvue4.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ScheduleUtils {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static Drawable getScheduleItemIcon(Context context, NVLocalOpenDoorSchedule item) {
        if (item == null) {
            return ContextCompat.getDrawable(context, R.drawable.visit_upcoming);
        }
        if (item.status == 1) {
            return ContextCompat.getDrawable(context, R.drawable.visit_completed);
        }
        // Status is checked first, so a completed schedule keeps its completed icon after its end
        // time has passed; an end exactly equal to now is not yet expired.
        if (item.endTime < System.currentTimeMillis()) {
            return ContextCompat.getDrawable(context, R.drawable.visit_expired);
        }
        return ContextCompat.getDrawable(context, R.drawable.visit_upcoming);
    }

    public static boolean isScheduleActive(NVLocalOpenDoorSchedule item) {
        // Stricter than the icon: only status 0 counts, and an end equal to now is already
        // inactive.
        return item != null
                && item.status == 0
                && item.endTime > System.currentTimeMillis();
    }

    public static String getScheduleItemDescription(Context context, NVLocalOpenDoorSchedule item, String serialNumber) {
        if (item == null) {
            return context.getString(R.string.schedule_add_tips);
        }
        if (item.status == 1) {
            return context.getString(R.string.schedule_complete_tips);
        }
        if (item.endTime < System.currentTimeMillis()) {
            return context.getString(R.string.schedule_expired_tips);
        }
        return context.getString(R.string.schedule_update);
    }

    /**
     * month is 1-based (3 becomes Calendar index 2). The fields are read in the given zone, or the
     * default zone when null. Seconds and milliseconds are zero.
     */
    public static long getTimestampFromDateTime(int year, int month, int day, int hour, int minute, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month  - 1, day, hour, minute);
        if (timeZone != null) {
            calendar.setTimeZone(timeZone);
        } else {
            calendar.setTimeZone(TimeZone.getDefault());
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Interprets the current local date and time in the given time zone.
     */
    public static long getCurrTimeZoneTimestamp(TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Example: at 14:30 on the device clock this returns the instant of 14:30 in timeZone; the
        // +1 undoes the -1 applied to the month in getTimestampFromDateTime.
        return getTimestampFromDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), timeZone);
    }

    public static String getDateString(long timestamp, TimeZone timeZone) {
        Date date = new Date(timestamp);
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        // The formatter is shared, so its zone is set on each call; otherwise the zone from the
        // previous call would be used.
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    public static String getItemDateTimeString(long startTime, long endTime, TimeZone timeZone) {
        return getDateString(startTime, timeZone) + "\n" + getTimeString(startTime, timeZone) + " - " + getTimeString(endTime, timeZone);
    }

    public static String getTimeString(long timestamp, TimeZone timeZone) {
        Date date = new Date(timestamp);
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        timeFormat.setTimeZone(timeZone);
        return timeFormat.format(date);
    }

    public static boolean isNameValid(String name) {
        // A name made only of spaces is rejected, since it is trimmed before the empty check.
        return name != null && !TextUtils.isEmpty(name.trim());
    }
}
