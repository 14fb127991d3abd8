/*
 * One ruler tick stored as a rectangle relative to its unit; draw shifts it by the unit's position
 * plus a ruler offset and draws a line from its top-left to its bottom-right corner.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

class RulerCalibration extends RectF {
    private ENvRulerCalibrationType type;
    private RectF absoluteRect;

    RulerCalibration(ENvRulerCalibrationType type) {
        super();
        // Overwritten right away by setType, so the passed type is the one that is kept.
        this.type = ENvRulerCalibrationType.LONG;
        this.absoluteRect = new RectF();
        setType(type);
    }

    void    setType(ENvRulerCalibrationType type) {
        this.type = type;
    }

    ENvRulerCalibrationType getType() {
        return type;
    }

    void    locate(INvRulerConfig config, RulerUnit owner, float previousX, int counter) {
        config.updateCalibrationLocation(owner, this, previousX, counter);
    }

    void    draw(Canvas canvas, Paint paint, RulerUnitAttributes attributes, PointF offset) {
        // Works on the reused absoluteRect, so this calibration's relative coordinates stay
        // unchanged; e.g. a tick at x 5 with attributes.x 100 and offset.x -20 is drawn at x 85.
        absoluteRect.set(this);
        absoluteRect.offset(attributes.x + offset.x, attributes.y + offset.y);
        canvas.drawLine(absoluteRect.left, absoluteRect.top, absoluteRect.right, absoluteRect.bottom, paint);
    }
}
