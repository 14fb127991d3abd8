/*
 * Device-scoped state for the schedule list: the node, its serial number and time zone, and the
 * paging key for the next request.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.NvTimeZoneUtils;

import java.util.TimeZone;

public class ScheduleListModel {
    protected NVLocalDeviceNode    mNode;
    private String  serialNumber;
    public TimeZone mTimeZone;
    /**
     * The presenter updates this from each response; null means there is no further page.
     */
    protected String mStartKey;

    protected ScheduleListModel(NVLocalDeviceNode node) {
        mNode = node;
        // A null node leaves the serial number and time zone null.
        if (node != null) {
            serialNumber = node.serialNumber;
            mTimeZone = NvTimeZoneUtils.getTimezoneCompat(node);
        }
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
