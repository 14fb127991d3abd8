/*
 * Holds the state of one event detail screen: the device node, the current alarm event, an alarm
 * id and a position label. The event's alert time is formatted in a time zone derived from the
 * node into an observable date-time string. The title is that string followed by the position
 * label.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.util.TimeZone;

public class EventDetailModel implements EventDetailModelInterface {
    private NVLocalDeviceNode mNode;

    private NVLocalDeviceAlarmEvent mEvent;
    private String                  mAlarmId;
    public  String                  mPositionStr;
    public  String                  mTitleStr;
    public ObservableField<String> mDateTime  = new ObservableField<>("");

    public EventDetailModel(NVLocalDeviceNode node,  NVLocalDeviceAlarmEvent event, Context context, String alarmId, String positionStr) {
        mNode = node;
        mEvent = event;
        // setTime reads mNode, so the node must be assigned before this call.
        setTime(context);
        mAlarmId = alarmId;
        mPositionStr = positionStr;
        // The title is computed once here. setEvent refreshes mDateTime but leaves mTitleStr as it
        // was until setPositionStr is called.
        mTitleStr = mDateTime.get() + " " + mPositionStr;
    }

    private void setTime(Context context) {
        // Both the date part and the clock part use this zone taken from the node, not the phone's
        // default zone.
        TimeZone zone = NvTimeZoneUtils.getTimezoneCompat(mNode);
        String date = HistoryUtils.getDate(context, zone, mEvent.alertTime);
        String time = HistoryUtils.getTimeFromTimestamp(mEvent.alertTime, zone);
        // The date part and the time part are joined with one space, and the ObservableField
        // notifies any bound views.
        mDateTime.set(date + " " + time);
    }

    @Override
    public void setNode(NVLocalDeviceNode node) {
        // Does not reformat mDateTime; call setEvent afterwards to show the time in the new node's
        // zone.
        mNode = node;
    }

    @Override
    public void setEvent(NVLocalDeviceAlarmEvent event, Context context) {
        mEvent = event;
        setTime(context);
    }

    @Override
    public NVLocalDeviceAlarmEvent getEvent() {
        return mEvent;
    }

    @Override
    public String getDateTime() {
        return mDateTime.get();
    }

    @Override
    public String getAlarmId() {
        return mAlarmId;
    }

    @Override
    public String getTitleStr() {
        return mTitleStr;
    }

    @Override
    public void setPositionStr(String str) {
        mPositionStr = str;
        // Rebuilt from the current date-time, so a date-time "D T" with str "3/10" gives the title
        // "D T 3/10".
        mTitleStr = mDateTime.get() + " " + str;
    }

    @Override
    public NVLocalDeviceNode getNode() {
        return mNode;
    }
}
