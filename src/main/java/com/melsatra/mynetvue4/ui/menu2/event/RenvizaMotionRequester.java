/*
 * Fetches one page of motion-detection events for a single device and converts them to
 * RenvizaMotionEvent objects. doRequest reads the device's saved page key from the shared
 * startKeys map and sends a motion-category request with the time range and limit. It then stores
 * the key from the response for the next call. Load-more calls for a device with no saved key
 * return null without sending a request.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.rest.api.DeviceEventCategory;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarm;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent;
import com.melsatra.mynetvue4.utils.PagingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenvizaMotionRequester implements PagingUtils.PagingRequester<RenvizaMotionEvent> {

    private static final Logger LOG = LoggerFactory.getLogger(RenvizaMotionRequester.class.getSimpleName());

    private HistoryManager mHistoryManager;

    public RenvizaMotionRequester(HistoryManager historyManager) {
        mHistoryManager = historyManager;
    }

    @Override
    public List<RenvizaMotionEvent> doRequest(NVLocalDeviceNode node, Map<String, String> startKeys, int limit,
                                             boolean isMyDevice, final boolean isLoadMore, long startTime, long endTime)
            throws NVAPIException {
        // A new format is made per call because its time zone is set to this device's, so date
        // text is device-local and no format state is shared between nodes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault()) ;
        dateFormat.setTimeZone(NvTimeZoneUtils.getTimezoneCompat(node));

        final String sn = node.serialNumber;
        String startKey = getStartKey(startKeys, sn);
        // getStartKey gives null both for a device never requested and for one whose last response
        // stored a null key, so load-more skips either case.
        if(isLoadMore && startKey == null) {
            return null;
        }
        LOG.info("get motion events, serialNumber:{}, startTime:{}, startTime:{}, endTime:{}", sn, startKey, startTime, endTime);
        NVLocalWebGetDeviceAllEventResponse response =
                mHistoryManager.getAllEvents(
                        new DeviceAllEventRequest(node).withStartKey(startKey)
                                .withTime(startTime, endTime)
                                .withCategory(DeviceEventCategory.MOTION_DETECTIONS)
                                .withLimit(limit));
        // Saved before the events are converted, and it overwrites any earlier key, even with
        // null.
        setStartKey(startKeys, sn, response.startKey);

        RenvizaMotionEvent event;
        List<RenvizaMotionEvent> list = new ArrayList<>();
        for (NVLocalDeviceAllEvent e : response.events) {
            try {
                NVLocalDeviceAlarm alarm = HistoryUtils.parseDeviceAlarmByAllEvent(e);
                event = new RenvizaMotionEvent(node,
                        alarm,
                        dateFormat,
                        isMyDevice);
                list.add(event);
                LOG.info("event alarmId: {}, date: {}, time: {}, alertTime: {}", alarm.alarmID, event.mDate, event.mTime, alarm.alertTime);
            } catch (NumberFormatException e1) {
                LOG.error(Throwables.getStackTraceAsString(e1));
            }
        }
        return list;
    }

    private void setStartKey(Map<String, String> startKeys, String serialNumber, String startKey) {
        startKeys.put(serialNumber, startKey);
    }

    /**
     * The containsKey guard yields the same null as a plain get for a missing serial number.
     */
    private String getStartKey(Map<String, String> startKeys, String serialNumber) {
        if(startKeys.containsKey(serialNumber)) return startKeys.get(serialNumber);
        return null;
    }
}
