/*
 * Shared state for the schedule screen: the layout binds to the observable strings and schedule,
 * while the presenter fills the plain date, time and timestamp fields from the pickers and then
 * builds the request from them. The constructor derives the time zone from the node and seeds the
 * schedule from the item, leaving either unset when its source is null.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.utils.NvTimeZoneUtils;

import java.util.TimeZone;

/**
 * description: Both for model and view model
 */

public class ScheduleDetailModel {

    public  ObservableField<String>             mName           = new ObservableField<>("");
    public  ObservableField<String>             mDate           = new ObservableField<>("");
    public  ObservableField<String>             mStartTime      = new ObservableField<>("");
    public  ObservableField<String>             mEndTime        = new ObservableField<>("");
    public  ObservableField<NVLocalOpenDoorSchedule> mSchedule  = new ObservableField<>();

    public NVLocalDeviceNode                    mNode;
    public TimeZone                             mTimeZone;

    public ScheduleListItem mItem;
    /**
     * Month is one-based; the presenter adds one to the picker's zero-based month.
     */
    public int mYear, mMonth, mDay;
    public int mStartHour, mStartMin;
    public int mEndHour, mEndMin;
    public long mStartTimeStamp, mEndTimeStamp;

    public ScheduleDetailModel(NVLocalDeviceNode node, ScheduleListItem item) {
        mNode = node;
        if (node != null) {
            mTimeZone = NvTimeZoneUtils.getTimezoneCompat(node);
        }
        if (item != null) {
            mSchedule.set(item.mSchedule);
        }
    }
}
