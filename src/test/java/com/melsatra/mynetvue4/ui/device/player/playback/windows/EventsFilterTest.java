/*
 * Checks that EventsFilter.Companion.match picks a device event's playback filter from its type
 * code and whether a person was seen, and returns null for a type that has no filter.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent;

import org.junit.Test;

public class EventsFilterTest {

    /**
     * Sets only the two inputs these cases vary: the type's numeric code, not the enum itself, and
     * the person flag.
     */
    private static SimpleDeviceEvent event(NVDeviceEventTypeV2 type, boolean human) {
        SimpleDeviceEvent event = new SimpleDeviceEvent();
        event.type = type.getCode();
        event.hasHuman = human;
        return event;
    }

    @Test
    public void playbackEventMarksTakeTheFilterOfTheirEvent() {
        assertEquals(EventsFilter.MOTION, EventsFilter.Companion.match(event(NVDeviceEventTypeV2.SOUND_DETECTION, false)));
        assertEquals(EventsFilter.RING, EventsFilter.Companion.match(event(NVDeviceEventTypeV2.SMART_GUARD_CALL_V4, false)));
        // A person seen in a ring event counts as an AI detection.
        assertEquals(EventsFilter.AI_DETECTION, EventsFilter.Companion.match(event(NVDeviceEventTypeV2.DOOR_BELL_V4, true)));
        assertNull(EventsFilter.Companion.match(event(NVDeviceEventTypeV2.BATTERY_POWER, false)));
    }
}
