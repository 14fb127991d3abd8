/*
 * Holds one page of schedules together with its startKey string.
 */
package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import java.util.List;

/**
 * A page of open-door periods.
 */
public class NVLocalWebGetOpenDoorScheduleResponse {
    public List<NVLocalOpenDoorSchedule> schedules;
    public String startKey;

    /**
     * Treats a null list like an empty one, so a missing schedules key also counts as empty.
     */
    public boolean isEmpty() {
        return schedules == null || schedules.isEmpty();
    }
}
