/*
 * Checks ZoneUtils on ZoneBean vertex strings. parseZone reads comma-separated x,y pairs into
 * ZoneView points and keeps the zone's id and name. checkZoneIsBad rejects strings that do not
 * give a polygon inside the picture. Per the asserts, fewer than three points, an odd count, a
 * coordinate above 1, non-numbers and null are bad, while a triangle with corners at 0 and 1 is
 * accepted.
 */
package com.ai.addxsettings.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ai.addx.model.ZoneBean;
import com.ai.addxvideo.addxvideoplay.view.ZoneView;

import org.junit.Test;

public class ZoneUtilsTest {

    private static ZoneBean zone(String vertices) {
        ZoneBean bean = new ZoneBean();
        bean.setId(7);
        bean.setZoneName("Porch");
        bean.setVertices(vertices);
        return bean;
    }

    @Test
    public void parsesServerVerticesIntoPlayerPoints() {
        // The space after the second comma is tolerated, giving three pairs: (0.1,0.2), (0.5,0.2),
        // (0.5,0.9).
        ZoneView.Zone zone = ZoneUtils.parseZone(zone("0.1,0.2, 0.5,0.2,0.5,0.9"));
        assertEquals(7, zone.getZoneId());
        assertEquals("Porch", zone.getZoneName());
        ZoneView.ZonePoint[] points = zone.getZonePoints();
        assertEquals(3, points.length);
        assertEquals(0.5f, points[1].getX(), 0f);
        assertEquals(0.9f, points[2].getY(), 0f);
    }

    @Test
    public void zonesThatAreNoPolygonInsideThePictureAreBad() {
        assertFalse(ZoneUtils.checkZoneIsBad(zone("0,0,1,0,1,1")));
        assertTrue(ZoneUtils.checkZoneIsBad(zone("0.1,0.1,0.2,0.2")));
        assertTrue(ZoneUtils.checkZoneIsBad(zone("0.1,0.1,0.2,0.2,0.3")));
        // The y value 1.2 lies outside the 0 to 1 range.
        assertTrue(ZoneUtils.checkZoneIsBad(zone("0.1,0.1,0.2,1.2,0.3,0.3")));
        assertTrue(ZoneUtils.checkZoneIsBad(zone("a,b,c,d,e,f")));
        assertTrue(ZoneUtils.checkZoneIsBad(zone(null)));
        // Unparseable vertices give an empty point array rather than an exception.
        assertEquals(0, ZoneUtils.parseZone(zone("a,b,c,d,e,f")).getZonePoints().length);
    }
}
