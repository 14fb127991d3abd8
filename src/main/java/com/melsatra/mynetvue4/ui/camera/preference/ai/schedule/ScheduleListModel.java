/*
 * Per-device state shared by the list presenter and adapter: the device node, its serial number
 * and time zone, and mStartKey, the paging key for the next page. A null node leaves the serial
 * number and time zone null.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.NvTimeZoneUtils;

import java.util.TimeZone;

public class ScheduleListModel {
    protected NVLocalDeviceNode mNode;
    private String serialNumber;
    protected String mStartKey;
    public TimeZone mTimeZone;

    protected ScheduleListModel(NVLocalDeviceNode node) {
        mNode = node;
        if (mNode != null) {
            serialNumber = node.serialNumber;
            mTimeZone = NvTimeZoneUtils.getTimezoneCompat(mNode);
        }
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
