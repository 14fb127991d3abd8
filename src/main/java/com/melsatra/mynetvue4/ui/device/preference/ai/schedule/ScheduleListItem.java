/*
 * Turns one open-door schedule into the display strings and status category that a schedule list
 * row shows. The constructor picks the type from the status code and end time, then formats the
 * start date and a start-to-end time range in the given time zone.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.utils.NvDateTimeUtils;

import java.util.TimeZone;

public class ScheduleListItem {
    public NVLocalOpenDoorSchedule schedule;
    public String                  date;
    public String                  time;
    public String                  dateTime;
    public ScheduleType            type;

    public ScheduleListItem() { }
    public ScheduleListItem(Context context, NVLocalOpenDoorSchedule schedule, TimeZone timeZone) {
        this.schedule = schedule;
        // A null schedule gives an EXPIRED item whose date, time and dateTime stay null.
        if (schedule == null) {
            type = ScheduleType.EXPIRED;
            return;
        }
        if (schedule.status == 2) {
            type = ScheduleType.EXPIRED;
        } else if (schedule.status == 1) {
            type = ScheduleType.COMPLETED;
        } else {
            // Status codes other than 1 and 2 are judged by time. An end time before the current
            // epoch milliseconds gives EXPIRED, otherwise SCHEDULED.
            type = schedule.endTime < System.currentTimeMillis() ? ScheduleType.EXPIRED : ScheduleType.SCHEDULED;
        }

        long start = schedule.startTime;
        long end = schedule.endTime;

        String startTimeStr = NvDateTimeUtils.formatTime(start, timeZone);
        String endTimeStr   = NvDateTimeUtils.formatTime(end, timeZone);

        // The date comes from the start time only, so dateTime is that date, a line break, then
        // the time range.
        date = NvDateTimeUtils.formatDate(schedule.startTime, timeZone);
        time = String.format("%s -- %s", startTimeStr, endTimeStr);
        dateTime = String.format("%s\n%s", date, time);
    }

    @Override
    public String toString() {
        return String.format("%s[d:%s, t:%s, type:%s, s:%s]", getClass().getSimpleName(), date, time, type, schedule);
    }
}
