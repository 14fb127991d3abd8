/*
 * Draws zones as closed polygons over the view, each filled and then outlined in its own colors.
 * Point coordinates are fractions of the view's width and height, so the zones scale with the
 * view. setZones replaces the drawn set and redraws, while getZones returns the same live list,
 * whose changes show only on the next redraw. Zone and ZonePoint only hold data.
 */
package com.ai.addxvideo.addxvideoplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ZoneView extends View {
    /**
     * Created once in init and afterwards only cleared and refilled, never replaced.
     */
    private List<Zone> zones;
    /**
     * One paint shared by all zones; its color and style are reset before every fill and every
     * outline.
     */
    private Paint linePaint;

    public ZoneView(Context context) {
        super(context);
        init();
    }

    public ZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ZoneView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setZones(List<Zone> list) {
        // Copies the caller's elements, not the list itself, so the Zone objects stay shared;
        // passing the list from getZones empties it, because it is cleared before the copy.
        zones.clear();
        zones.addAll(list);
        invalidate();
    }

    private void init() {
        zones = new ArrayList<>();
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        // 3 px outline width, used for every zone's border.
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawZoneArea(canvas);
    }

    private void drawZoneArea(Canvas canvas){
        for (Zone zone : zones) {
            int borderColor = zone.getZoneBorderColor();
            ZonePoint[] points = zone.getZonePoints();
            // Zones without points are skipped.
            if (points == null || points.length == 0) {
                continue;
            }
            Path path = new Path();
            // Fractions become pixels, e.g. point (0.5, 0.25) on an 800 x 600 view lands at (400,
            // 150).
            path.moveTo(points[0].x * getWidth(), points[0].y * getHeight());
            // The loop revisits the first point as well, adding a zero-length segment, and close
            // joins the last point back to the first.
            for (ZonePoint point : points) {
                path.lineTo(point.x * getWidth(), point.y * getHeight());
            }
            path.close();
            // Fill comes first and the outline is drawn on top, so the border stays visible over
            // the fill.
            linePaint.setColor(zone.getZoneFillColor());
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, linePaint);
            linePaint.setColor(borderColor);
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, linePaint);
        }
    }

    public List<Zone> getZones() {
        return zones;
    }

    /**
     * Holds a zone's id, name, outline points and colors; both colors default to 0, which is fully
     * transparent, so an unset color draws nothing.
     */
    public static class Zone {
        /**
         * Id a zone keeps until setZoneId is called.
         */
        public static final int ZONE_ID_DEFAULT = -1000;
        /**
         * 描绘区域id
         */
        private int zoneId = ZONE_ID_DEFAULT;
        /**
         * 区域坐标
         */
        private ZonePoint[] zonePoints;
        /**
         * 区域边缘颜色
         */
        private int zoneBorderColor;
        /**
         * 区域填充颜色
         */
        private int zoneFillColor;
        /**
         * 区域名称
         */
        private String zoneName;

        public int getZoneId() {
            return zoneId;
        }

        public void setZoneId(int zoneId) {
            this.zoneId = zoneId;
        }

        public ZonePoint[] getZonePoints() {
            return zonePoints;
        }

        public void setZonePoints(ZonePoint[] zonePoints) {
            this.zonePoints = zonePoints;
        }

        public int getZoneBorderColor() {
            return zoneBorderColor;
        }

        public void setZoneBorderColor(int zoneBorderColor) {
            this.zoneBorderColor = zoneBorderColor;
        }

        public int getZoneFillColor() {
            return zoneFillColor;
        }

        public void setZoneFillColor(int zoneFillColor) {
            this.zoneFillColor = zoneFillColor;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }
    }

    /**
     * A zone vertex; drawZoneArea reads the public fields directly and treats them as fractions of
     * the view size.
     */
    public static class ZonePoint {
        public float x;
        public float y;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public void set(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
