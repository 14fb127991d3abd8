/*
 * Wraps one schedule for list display and, at construction, precomputes its creation time as "date
 * time" text in the given time zone. The no-argument constructor leaves both fields null.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.util.TimeZone;

public class ScheduleListItem extends com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem {
    public String mDateTime;
    public NVLocalOpenDoorSchedule mSchedule;

    public ScheduleListItem(Context context, NVLocalOpenDoorSchedule schedule, TimeZone timezone) {
        mSchedule = schedule;
        mDateTime = String.format("%s %s", HistoryUtils.getDate(context, timezone, mSchedule.createdAt),
                HistoryUtils.getTimeFromTimestamp(mSchedule.createdAt, timezone));
    }

    public ScheduleListItem() {}
}
