/*
 * Holds the state of the schedule detail form: observable fields for data binding, plus plain
 * fields for date and time parts. The constructor fills only the device node, its time zone and
 * the observed schedule. The strings start empty and the numeric fields start at zero.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;

import java.util.TimeZone;

public class ScheduleDetailModel {
    public ObservableField<String> mName = new ObservableField<>("");
    public ObservableField<String> mDate = new ObservableField<>("");
    public ObservableField<String> mStartTime = new ObservableField<>("");
    public ObservableField<String> mEndTime = new ObservableField<>("");
    public ObservableField<NVLocalOpenDoorSchedule> mSchedule = new ObservableField<>();

    public NVLocalDeviceNode        mNode;
    public ScheduleListItem         mItem;
    public TimeZone                 mTimeZone;

    public long    mStartTimeStamp;
    public long    mEndTimeStamp;

    public int mYear;
    public int mMonth;
    public int mDay;

    public int mStartHour;
    public int mEndHour ;
    public int mStartMin;
    public int mEndMin;

    public ScheduleDetailModel(NVLocalDeviceNode node, ScheduleListItem item) {
        // A null node leaves mNode and mTimeZone null.
        if (node != null) {
            mNode = node;
            mTimeZone = NvTimeZoneUtils.getTimezoneCompat(node);
        }
        // With no item, mSchedule stays unset, which is the add-schedule case.
        if (item != null) {
            mSchedule.set(item.schedule);
        }
    }
}
