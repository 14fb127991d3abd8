package com.ai.addxsettings.utils;

import android.content.Context;

import com.ai.addx.model.ZoneBean;
import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.view.ZoneView;

/**
 * Converts the activity zones the server keeps ("x,y,x,y,..." fractions of the picture) into the
 * zones the player draws.
 */
public class ZoneUtils {

    private static final int[] BORDER_COLORS = {R.color.zone_border_color_1, R.color.zone_border_color_2, R.color.zone_border_color_3};
    private static final int[] FILL_COLORS = {R.color.zone_fill_color_1, R.color.zone_fill_color_2, R.color.zone_fill_color_3};

    /**
     * Points that do not parse are left out; a bean without vertices gives a zone without points.
     */
    public static ZoneView.Zone parseZone(ZoneBean zoneBean) {
        ZoneView.Zone zone = new ZoneView.Zone();
        zone.setZoneId(zoneBean.getId());
        zone.setZoneName(zoneBean.getZoneName());
        float[] values = parseVertices(zoneBean.getVertices());
        int count = values == null ? 0 : values.length / 2;
        ZoneView.ZonePoint[] points = new ZoneView.ZonePoint[count];
        for (int i = 0; i < count; i++) {
            points[i] = new ZoneView.ZonePoint();
            points[i].set(values[2 * i], values[2 * i + 1]);
        }
        zone.setZonePoints(points);
        return zone;
    }

    /**
     * The colours go round in threes by the zone's place in the list.
     */
    public static void setZoneColor(Context context, ZoneView.Zone zone, int index) {
        int i = Math.max(index, 0) % BORDER_COLORS.length;
        zone.setZoneBorderColor(context.getResources().getColor(BORDER_COLORS[i]));
        zone.setZoneFillColor(context.getResources().getColor(FILL_COLORS[i]));
    }

    /**
     * A zone is bad when its vertices do not make a polygon (fewer than three points, an odd count
     * of numbers, text that is no number) or a point lies outside the picture.
     */
    public static boolean checkZoneIsBad(ZoneBean zoneBean) {
        float[] values = parseVertices(zoneBean.getVertices());
        if (values == null || values.length < 6 || values.length % 2 != 0) {
            return true;
        }
        for (float v : values) {
            if (v < 0f || v > 1f) {
                return true;
            }
        }
        return false;
    }

    private static float[] parseVertices(String vertices) {
        if (vertices == null || vertices.trim().isEmpty()) {
            return null;
        }
        String[] parts = vertices.split(",");
        float[] values = new float[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                values[i] = Float.parseFloat(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return values;
    }
}
