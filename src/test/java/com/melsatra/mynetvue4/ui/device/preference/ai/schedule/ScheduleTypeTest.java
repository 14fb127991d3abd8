/*
 * Checks how ScheduleType.parse maps a filter-menu position to a type: positions 0 to 3 each give
 * their own type, and any other position, above or below that range, falls back to ALL.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScheduleTypeTest {

    @Test
    public void filterMenuPositionsPickTheirTypeAndOthersShowAll() {
        assertEquals(ScheduleType.ALL, ScheduleType.parse(0));
        assertEquals(ScheduleType.SCHEDULED, ScheduleType.parse(1));
        assertEquals(ScheduleType.EXPIRED, ScheduleType.parse(2));
        assertEquals(ScheduleType.COMPLETED, ScheduleType.parse(3));
        assertEquals(ScheduleType.ALL, ScheduleType.parse(4));
        assertEquals(ScheduleType.ALL, ScheduleType.parse(-1));
    }
}
