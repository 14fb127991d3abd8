/*
 * Static helpers for open-door schedule entries. They sort a schedule into active, completed or
 * expired against the current clock to pick a description string and an icon. They turn picked
 * calendar fields into epoch milliseconds in a given zone, and they format timestamps as date and
 * time text. Each method that takes a zone falls back to the device default zone when it is null.
 * The two formatters are shared static instances whose zone is reset on every call, so each format
 * call uses the zone set just before it.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.mynetvue4.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ScheduleUtils {
    /**
     * Shared by every call to getDateString; its zone is overwritten each time.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    // status 0: active, status 1: completed
    public static boolean isScheduleActive(NVLocalOpenDoorSchedule data) {
        // A null schedule is never active, and the end time must be strictly in the future, so an
        // entry whose end equals the current millisecond counts as inactive.
        return data!=null && data.status == 0 && data.endTime > System.currentTimeMillis();
    }

    public static String getScheduleItemDescription(Context context, NVLocalOpenDoorSchedule data, String message) {
        // Checks run in order: null gives the add tip, status 1 gives the completed tip whatever
        // the time, an end before now gives the expired tip, and anything else gives the update
        // text.
        return null == data ? context.getString(R.string.schedule_add_tips) : (
                data.status == 1 ? context.getString(R.string.schedule_complete_tips) : (data.endTime < System.currentTimeMillis() ? context.getString(R.string.schedule_expired_tips) : context.getString(R.string.schedule_update))
        );
    }

    public static Drawable getScheduleItemIcon(Context context, NVLocalOpenDoorSchedule data) {
        // Follows the same order as getScheduleItemDescription; a null schedule and a
        // still-pending one share the upcoming icon.
        return null == data ? ContextCompat.getDrawable(context, R.drawable.visit_upcoming) : (
                data.status == 1 ? ContextCompat.getDrawable(context, R.drawable.visit_completed) : (data.endTime < System.currentTimeMillis() ? ContextCompat.getDrawable(context, R.drawable.visit_expired) : ContextCompat.getDrawable(context, R.drawable.visit_upcoming))
        );
    }

    public static long getTimestampFromDateTime(int year, int month, int day, int hourOfDay, int minute, TimeZone tz) {
        Calendar calendar = Calendar.getInstance();
        // The picked minute starts at its first second, not at the current time's seconds.
        calendar.clear();
        // Callers pass a 1-based month while Calendar counts from 0, so month 3 becomes 2, which
        // is March.
        calendar.set(year, month - 1, day, hourOfDay, minute);
        // The fields are only turned into milliseconds inside getTimeInMillis, so they are read as
        // wall-clock time in this zone.
        calendar.setTimeZone(null==tz ? TimeZone.getDefault() : tz);
        return calendar.getTimeInMillis();
    }

    @Deprecated
    public static long getCurrTimeZoneTimestamp(TimeZone tz) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Reads the current wall-clock fields in the default zone and reinterprets them in tz,
        // dropping seconds: 10:30 on the device becomes 10:30 in tz.
        return ScheduleUtils.getTimestampFromDateTime(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                tz
        );
    }

    public static String getDateString(long timeInMills, TimeZone tz) {
        Date date = new Date(timeInMills);
        dateFormat.setTimeZone(null==tz ? TimeZone.getDefault() : tz);
        return dateFormat.format(date);
    }

    public static String getItemDateTimeString(long startTime, long endTime, TimeZone tz) {
        // Gives the start date, a newline, then "HH:mm - HH:mm"; the end's date is never shown,
        // even when it falls on another day.
        return ScheduleUtils.getDateString(startTime, tz) + "\n" +
                ScheduleUtils.getTimeString(startTime, tz) + " - " + ScheduleUtils.getTimeString(endTime, tz);
    }

    public static String getTimeString(long timestamp, TimeZone tz) {
        Date date = new Date(timestamp);
        timeFormat.setTimeZone(null==tz ? TimeZone.getDefault() : tz);
        return timeFormat.format(date);
    }

    public static boolean isNameValid(String name) {
        // Whitespace-only names are rejected because the text is trimmed before the emptiness
        // check.
        return name != null && !TextUtils.isEmpty(name.trim());
    }

}
