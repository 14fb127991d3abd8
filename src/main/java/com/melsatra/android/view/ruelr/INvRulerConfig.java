/*
 * Package-private contract for the ruler's configuration: it supplies calibration colors, stroke
 * widths, spacing, per-unit counts and lengths per calibration type, the value label's color, size
 * and offset, unit size and count, and scroll and fling handling. The update methods take the
 * unit, attributes and calibration objects that are being laid out; RulerCalibration.locate
 * delegates its positioning to updateCalibrationLocation.
 */
package com.melsatra.android.view.ruelr;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.widget.OverScroller;

interface INvRulerConfig {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant for every
     * implementation.
     */
    boolean DRAW_BACKGROUND = true;

    /**
     * Reads the ruler's settings from XML view attributes.
     */
    void     loadAttributeSet(Context context, AttributeSet attrs);

    int      getCalibrationColor();
    void     setCalibrationColor(int color);
    float    getCalibrationStrokeWidth();
    float    getCalibrationStrokeWidth(ENvRulerCalibrationType type);
    float    getCalibrationSpacing();
    /**
     * Overload that takes the view's rectangle and a unit count instead of using stored spacing.
     */
    float    getCalibrationSpacing(RectF viewRect, int unitCount);
    int      getCalibrationsPerUnit();
    int      getCalibrationsPerUnit(ENvRulerCalibrationType type);
    void     setCalibrationsPerUnit(int index, int counts);
    float    getCalibrationLength(ENvRulerCalibrationType type);
    int      getCalibrationLengthReference();
    float    getCalibrationLengthRatio(ENvRulerCalibrationType type);
    int      getCalibrationValueColor();
    void     setCalibrationValueColor(int color);
    float    getCalibrationValueSize();
    void     setCalibrationValueSize(float size);
    float    getCalibrationValueOffset();
    float    getCalibrationValueOffsetRatio();
    int      getBackgroundColor();

    float    getAlpha();

    int      getUnitWidth();
    int      getUnitHeight();
    PointF   getStartPosition();
    PointF   getRulerOffset();
    float    getUnitLength();
    int      getUnitCount();
    /**
     * The boolean picks the vertical axis instead of the horizontal one.
     */
    int      getScrollIndex(boolean inVertical);
    float    getScrollDistance(boolean inVertical);
    RectF    getUnitRect();
    /**
     * Positions a unit's attributes from the start position and the unit's counter.
     */
    void     updateUnitAttributes(RulerUnitAttributes attributes, PointF startPosition, int unitCounter);
    void     updateCalibrationValueLocation(RulerUnit unit, RulerUnitAttributes attributes, PointF rulerOffset, PointF startPosition, float unitLength);
    /**
     * Receives the x of the previous calibration and a counter so that each calibration is placed
     * relative to the one before it.
     */
    void     updateCalibrationLocation(RulerUnit unit, RulerCalibration calibration, float previousCalibrationX, int calibrationCounter);

    float    getSelection();
    RectF    getSelectedCalibrationLocation();

    /**
     * Takes a Paint and returns one configured for the given calibration type.
     */
    Paint    getPaintByCalibrationType(ENvRulerCalibrationType type, Paint paint);
    void     flingToSelection(OverScroller scroller, float startX);
    /**
     * Starts a fling from the tracked velocity; the boolean result is reported to the caller.
     */
    boolean  fling(OverScroller scroller, VelocityTracker velocityTracker);

    float    getVelocityCompat(VelocityTracker velocityTracker);
}
