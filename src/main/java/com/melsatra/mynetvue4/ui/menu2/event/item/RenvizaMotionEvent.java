/*
 * Snapshot of one motion alarm for a list row, copying device and alarm fields and preformatting
 * its date and time.
 */
package com.melsatra.mynetvue4.ui.menu2.event.item;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarm;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Pair;

public class RenvizaMotionEvent  {

    public String mSerialNumber;

    public String mDeviceName;

    public String mKey;

    public String mDate;

    public String mTime;

    public long mAlertTime;

    public String mAlarmId;

    public String mBucket;

    public boolean mIsMyDevice;

    /**
     * dateFormat must already carry the device's time zone: mDate is formatted with it and the
     * same zone goes to getTimeFromTimestamp, so both show device-local time. HistoryUtils splits
     * the alarm's pic value into bucket and key.
     */
    public RenvizaMotionEvent(NVLocalDeviceNode node, NVLocalDeviceAlarm alarm, DateFormat dateFormat, boolean isMyDevice) {
        mSerialNumber = node.serialNumber;
        mDeviceName = node.deviceName;
        mIsMyDevice = isMyDevice;
        mAlarmId = alarm.alarmID;
        mAlertTime = alarm.alertTime;
        TimeZone tz = dateFormat.getTimeZone();
        mDate = dateFormat.format(new Date(alarm.alertTime));
        String rawKey = alarm.pic;
        mTime = HistoryUtils.getTimeFromTimestamp(mAlertTime, tz);

        Pair<String, String> pair = HistoryUtils.getBucketAndKey(node, rawKey);
        mBucket = pair.getFirst();
        mKey = pair.getSecond();
    }
}
