/*
 * Shows an editable polygon zone over the view and lets the user reshape or move it by touch. Zone
 * vertices are held as fractions of the view's width and height and scaled to pixels on every draw
 * and hit test. onDraw fills and outlines the polygon, then marks each vertex with a round dot. A
 * touch-down picks a mode: dragging one vertex (rejected if an edge next to it would cross another
 * edge) or translating the whole polygon, clamped inside the view. Edits change the Zone's point
 * objects in place, and isChanged reports whether any move happened since the last setZone.
 */
package com.ai.addxvideo.addxvideoplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ai.addxvideo.addxvideoplay.view.ZoneView.Zone;
import com.ai.addxvideo.addxvideoplay.view.ZoneView.ZonePoint;

public class CustomerAiView extends View {

    private Paint paint;
    private Paint linePaint;
    private Zone zone;
    /**
     * Half-width, in pixels, of the square hit box around each vertex; the vertex dot's stroke
     * width is half of this.
     */
    private float pointRadius = 60;
    private Path path = new Path();
    /**
     * Set on every ACTION_MOVE the view receives and cleared only by setZone, so it records
     * whether the user touched the zone since it was handed in.
     */
    private boolean changed = false;
    private int touchedIndex = -1;
    /**
     * Drag mode chosen on touch-down: -1 none, 1 moving the vertex at touchedIndex, 2 translating
     * the whole polygon.
     */
    private int type = -1;
    private float lastX;
    private float lastY;

    /**
     * Extreme vertices used to clamp a whole-polygon drag; found on the first move of a drag and
     * kept for its rest, since a uniform shift cannot change which vertex is extreme.
     */
    private ZonePoint minLeftPoint;
    private ZonePoint maxRightPoint;
    private ZonePoint minTopPoint;
    private ZonePoint maxBottomPoint;

    public CustomerAiView(Context context) {
        super(context);
        init();
    }

    public CustomerAiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomerAiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomerAiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private void init() {
        paint = new Paint();
        paint.setColor(0xFFFF0000);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // With a round cap, drawPoint renders each vertex as a filled dot 30 px across.
        paint.setStrokeWidth(pointRadius / 2);
        paint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The area is drawn first so the vertex dots land on top of it; it also rebuilds path,
        // which the touch-down region test reads.
        drawZoneArea(canvas);

        if (zone == null || zone.getZonePoints() == null) {
            return;
        }

        paint.setColor(zone.getZoneBorderColor());
        for (ZonePoint p : zone.getZonePoints()) {
            canvas.drawPoint(p.x * getWidth(), p.y * getHeight(), paint);
        }
    }

    private void drawZoneArea(Canvas canvas) {
        if (zone == null) {
            return;
        }

        ZonePoint[] points = zone.getZonePoints();
        if (points == null || points.length == 0) {
            return;
        }


        path.reset();
        // The loop below draws a zero-length segment back to the first point before close(), which
        // does not change the shape.
        path.moveTo(points[0].x * getWidth(), points[0].y * getHeight());

        for (ZonePoint p : points) {
            path.lineTo(p.x * getWidth(), p.y * getHeight());
        }

        path.close();

        // linePaint is reused for fill and outline, so its style and colour are set again before
        // each drawPath.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(zone.getZoneFillColor());
        canvas.drawPath(path, linePaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(zone.getZoneBorderColor());
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zone == null) {
            return super.onTouchEvent(event);
        }
        ZonePoint[] points = zone.getZonePoints();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchedIndex = -1;
                type = -1;
                minLeftPoint = null;
                maxRightPoint = null;
                minTopPoint = null;
                maxBottomPoint = null;
                lastX = event.getX();
                lastY = event.getY();
                // 判断是否触摸到某个顶点
                for (int i = 0; i < points.length; i++) {
                    // Vertices are tested before the interior, so a touch near a vertex inside the
                    // polygon moves that vertex, not the whole shape.
                    if (checkTouchPointer(points[i], pointRadius, event.getX(), event.getY())) {
                        touchedIndex = i;
                        type = 1;
                        return true;
                    }
                }

                RectF rectF = new RectF();
                path.computeBounds(rectF, true);
                Region region = new Region();
                // Clipping to the path's truncated integer bounds turns the polygon into a pixel
                // region; a touch at (x, y) is tested as the pixel (int x, int y).
                region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                if (region.contains((int) event.getX(), (int) event.getY())) {
                    type = 2;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // type is left as it was; the next touch-down resets it.
                touchedIndex = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                changed = true;
                if (type == 1) {
                    ZonePoint p1 = points[touchedIndex];
                    float x = event.getX();
                    float y = event.getY();
                    // A vertex drag uses the absolute finger position, clamped to the view; e.g. x
                    // = -15 in a 400 px wide view becomes 0, so the vertex can reach but not pass
                    // an edge.
                    if (event.getX() < 0) {
                        x = 0;
                    } else if (event.getX() > getWidth()) {
                        x = getWidth();
                    }
                    if (event.getY() < 0) {
                        y = 0;
                    } else if (event.getY() > getHeight()) {
                        y = getHeight();
                    }
                    // The new position is kept only if neither adjacent edge would cross another
                    // edge of the polygon.
                    if (!checkIntersection(touchedIndex, x, y)) {
                        p1.set(x / getWidth(), y / getHeight());
                    }

                } else if (type == 2) {
                    if (minLeftPoint == null) {
                        minLeftPoint = maxRightPoint = minTopPoint = maxBottomPoint = points[0];
                        for (ZonePoint p1 : points) {
                            if (p1.x < minLeftPoint.x) {
                                minLeftPoint = p1;
                            }
                            if (p1.x > maxRightPoint.x) {
                                maxRightPoint = p1;
                            }

                            if (p1.y < minTopPoint.y) {
                                minTopPoint = p1;
                            }
                            if (p1.y > maxBottomPoint.y) {
                                maxBottomPoint = p1;
                            }
                        }
                    }

                    // 计算x轴和y轴上的偏移量
                    float offsetX = (float) (event.getX() - lastX);
                    float offsetY = (float) (event.getY() - lastY);
                    // Offsets are clamped so the outermost vertex stops at the border; e.g. with
                    // the leftmost x at 0.1 in a 400 px view (40 px) and offsetX -60, offsetX
                    // becomes -40 and that vertex lands at 0.
                    if (minLeftPoint.x * getWidth() + offsetX < 0) {
                        offsetX = -minLeftPoint.x * getWidth();
                    }
                    if (maxRightPoint.x * getWidth() + offsetX > getWidth()) {
                        offsetX = getWidth() - maxRightPoint.x * getWidth();
                    }

                    if (minTopPoint.y * getHeight() + offsetY < 0) {
                        offsetY = -minTopPoint.y * getHeight();
                    }
                    if (maxBottomPoint.y * getHeight() + offsetY > getHeight()) {
                        offsetY = getHeight() - maxBottomPoint.y * getHeight();
                    }

                    // Every vertex moves by the same fraction, so the shape is kept while it
                    // translates.
                    for (ZonePoint point : points) {
                        point.x += offsetX / getWidth();
                        point.y += offsetY / getHeight();
                    }
                    // lastX and lastY advance only here, so each move applies just the delta since
                    // the previous event.
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
        }

        return false;
    }

    /**
     * Tests a candidate vertex position by writing it into the point, then checking the two edges
     * that meet there against the polygon's edges. It returns true and restores the old
     * coordinates on a crossing; otherwise the candidate stays written in.
     */
    private boolean checkIntersection(int index, float moveX, float moveY) {

        ZonePoint tmp = new ZonePoint();
        ZonePoint[] points = zone.getZonePoints();
        // The old coordinates are kept in a separate object because the array entry itself is
        // overwritten.
        tmp.set(points[index].x, points[index].y);
        points[index].x = moveX / getWidth();
        points[index].y = moveY / getHeight();

        int leftIndex = index - 1;
        int rightIndex = index + 1;
        if (leftIndex < 0) {
            leftIndex = points.length - 1;
        }
        if (rightIndex >= points.length) {
            rightIndex = 0;
        }
        ZonePoint leftPoint = points[leftIndex];
        ZonePoint rightPoint = points[rightIndex];
        Line line1 = new Line(leftPoint, points[index]);
        Line line2 = new Line(points[index], rightPoint);

        for (int i = 0; i < points.length; i++) {
            int next = i == points.length - 1 ? 0 : i + 1;
            Line line3 = new Line(points[i], points[next]);
            // Edges are matched by object identity, which skips the tested edge itself and the two
            // edges sharing its ends; in a triangle all three edges are skipped, so no position is
            // ever rejected.
            if (line3.p1 != line1.p1 && line3.p1 != line1.p2 && line3.p2 != line1.p1) {
                if (intersection(line1.p1.x * getWidth(), line1.p1.y * getHeight(), line1.p2.x * getWidth(), line1.p2.y * getHeight(),
                        line3.p1.x * getWidth(), line3.p1.y * getHeight(), line3.p2.x * getWidth(), line3.p2.y * getHeight())) {
                    points[index].x = tmp.x;
                    points[index].y = tmp.y;
                    return true;
                }
            }
        }

        for (int i = 0; i < points.length; i++) {
            int next = i == points.length - 1 ? 0 : i + 1;
            Line line3 = new Line(points[i], points[next]);
            if (line3.p1 != line2.p1 && line3.p1 != line2.p2 && line3.p2 != line2.p1) {
                if (intersection(line2.p1.x, line2.p1.y, line2.p2.x, line2.p2.y,
                        line3.p1.x, line3.p1.y, line3.p2.x, line3.p2.y)) {
                    points[index].x = tmp.x;
                    points[index].y = tmp.y;

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The hit area is a square, not a circle; e.g. a vertex at (0.5, 0.5) in a 400x300 view covers
     * x 140 to 260 and y 90 to 210.
     */
    public boolean checkTouchPointer(ZonePoint point, float pointRadius, float x, float y) {
        RectF rectF = new RectF();
        rectF.set(point.x * getWidth() - pointRadius, point.y * getHeight() - pointRadius, point.x * getWidth() + pointRadius, point.y * getHeight() + pointRadius);
        return rectF.contains(x, y);
    }


    public static boolean intersection(float ax, float ay, float bx, float by, float cx, float cy, float dx, float dy) {
        // Quick rejection when the two segments' bounding boxes do not overlap.
        if ((Math.max(ax, bx) < Math.min(cx, dx))
                || (Math.max(ay, by) < Math.min(cy, dy))
                || (Math.max(cx, dx) < Math.min(ax, bx))
                || (Math.max(cy, dy) < Math.min(ay, by))) {
            return false;
        }

        float u, v, w, z;
        // u and v are cross products showing which side of AB the points C and D lie on; w and z
        // do the same for A and B against CD.
        u = (cx - ax) * (by - ay) - (bx - ax) * (cy - ay);
        v = (dx - ax) * (by - ay) - (bx - ax) * (dy - ay);
        w = (ax - cx) * (dy - cy) - (dx - cx) * (ay - cy);
        z = (bx - cx) * (dy - cy) - (dx - cx) * (by - cy);
        // Segments intersect unless one pair lies strictly on the same side; a zero product, such
        // as a shared endpoint or collinear points, counts as intersecting.
        return !(u * v > 0) && !(w * z > 0);
    }

    private static class Line {
        ZonePoint p1;
        ZonePoint p2;

        public Line(ZonePoint p1, ZonePoint p2) {
            this.p1 = p1;
            this.p2 = p2;
        }
    }

    /**
     * The zone's points are edited in place by later touches, and the changed flag starts over for
     * the new zone.
     */
    public void setZone(Zone zone) {
        this.zone = zone;
        changed = false;
        invalidate();
    }

    public Zone getZone() {
        return zone;
    }

    public boolean isChanged() {
        return changed;
    }

}
