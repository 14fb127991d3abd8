package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import java.util.List;

/**
 * A page of a device's alarm events.
 */
public class NVLocalWebGetDeviceAlarmEventsResponse {
    public List<NVLocalDeviceAlarmEvent> events;
    public String startKey;
}
