/*
 * A ruler tick whose own rectangle holds its position relative to its ruler unit. locate asks the
 * config to fill that rectangle, and both draw methods translate a copy by the unit's offset plus
 * the given location before painting it.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

class Calibration extends RectF{
    private CalibrationType type = CalibrationType.LONG;
    private RectF absoluteRect = new RectF();

    Calibration(CalibrationType type) {
        setType(type);
    }

    void setType(CalibrationType type) {
        this.type = type;
    }

    CalibrationType getType() {
        return type;
    }

    void locate(RulerConfig config, RulerUnit unit, float selection, int index) {
        config.updateCalibrationLocation(unit, this, selection, index);
    }

    void draw(Canvas canvas, Paint paint, RulerUnitAttributes attributes, PointF location) {
        absoluteRect.set(this);
        absoluteRect.offset(attributes.x + location.x, attributes.y + location.y);
        // The rect is used as a pair of endpoints, so the line runs from its top-left corner to
        // its bottom-right corner.
        canvas.drawLine(absoluteRect.left, absoluteRect.top, absoluteRect.right, absoluteRect.bottom, paint);
    }

    void drawMark(Canvas canvas, Paint paint, RulerConfig config, RulerUnitAttributes attributes, PointF location, float topPadding, float bottomPadding) {
        final float corner = config.getCalibrationMarkRadius();
        absoluteRect.set(this);
        final float paddingTopOrLeft = absoluteRect.width() * topPadding;
        absoluteRect.left += paddingTopOrLeft;
        // The right edge is trimmed from the width already reduced by the left padding: width 100,
        // topPadding 0.2 and bottomPadding 0.5 move left by 20, then right by 40, leaving 40.
        if (bottomPadding < 1.0f)
            absoluteRect.right -= absoluteRect.width() * (1.0f - bottomPadding);
        absoluteRect.offset(attributes.x + location.x, attributes.y + location.y);
        config.updateCalibrationMarkLocation(type, absoluteRect, corner);
        canvas.drawRoundRect(absoluteRect, corner, corner, paint);
    }
}
