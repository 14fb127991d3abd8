package com.melsatra.client.packet.camera.ii.business;

import java.util.Calendar;

/**
 * A recording time as the camera counts it: year, month, day, hour, minute and second.
 */
public class NvCameraIIVideoTime {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    /** Takes the fields from a time in ms; null leaves them. */
    public void syncBy(Long mills) {
        if (mills != null) {
            syncBy(mills.longValue());
        }
    }

    public void syncBy(long mills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
