/*
 * Declares, for one ruler orientation, every query and update a ruler needs; all members are
 * abstract and package-private, so only code in this package can implement it. The getters report
 * sizes, colours, counts and the current selection. The update methods take a unit or calibration
 * together with geometry objects such as RectF and PointF. Scrolling goes through the OverScroller
 * and VelocityTracker parameters of fling, flingToSelection and getVelocityCompat.
 */
package com.melsatra.android.view.ruelr;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.widget.OverScroller;

/**
 * Geometry and look of a RulerView for one orientation: unit and calibration sizes, colours,
 * where each unit, calibration, value and mark is drawn, and scrolling and flinging.
 */
interface RulerConfig {
    Orientation getOrientation();
    /**
     * Takes a Paint as input as well as returning one, with the result chosen per calibration
     * type.
     */
    Paint getPaintByCalibrationType(CalibrationType type, Paint paint);
    PointF getRulerOffset();
    PointF getStartPosition();
    RectF getSelectedCalibrationLocation();
    RectF getUnitRect();
    boolean fling(OverScroller scroller, VelocityTracker velocityTracker);
    float getAlpha();
    float getCalibrationLength(CalibrationType type);
    float getCalibrationLengthRatio(CalibrationType type);
    float getCalibrationMarkRadius();
    float getCalibrationSpacing();
    /**
     * This overload works from a given unit rectangle and calibration count, unlike the
     * no-argument form.
     */
    float getCalibrationSpacing(RectF rulerUnitRect, int calibrationCount);
    float getCalibrationStrokeWidth();
    float getCalibrationStrokeWidth(CalibrationType type);
    float getCalibrationValueOffset();
    float getCalibrationValueOffsetRatio();
    float getCalibrationValueSize();
    float getScrollDistance(boolean align2Unit);
    float getSelection();
    float getUnitLength();
    float getVelocityCompat(VelocityTracker velocityTracker);
    int getBackgroundColor();
    int getCalibrationColor();
    int getCalibrationLengthReference();
    int getCalibrationValueColor();
    int getCalibrationsPerUnit();
    /**
     * This overload is keyed by calibration type, unlike the no-argument count.
     */
    int getCalibrationsPerUnit(CalibrationType type);
    int getScrollIndex(boolean withInvisible);
    int getUnitCount();
    int getUnitHeight();
    int getUnitWidth();
    void fixBackgroundPadding(RectF backgroundRect);
    void flingToSelection(OverScroller scroller, float selection);
    /**
     * Receives the Context and AttributeSet that a view gets when it is built from XML.
     */
    void loadAttributeSet(Context context, AttributeSet attrs);
    void setCalibrationColor(int color);
    void setCalibrationValueColor(int color);
    void setCalibrationValueSize(float size);
    /**
     * Takes two counts at once, the calibrations per unit and the middle calibrations per unit.
     */
    void setCalibrationsPerUnit(int calibrationsPerUnit, int middleCalibrationsPerUnit);
    void updateCalibrationLocation(RulerUnit rulerUnit, Calibration calibration, float calibrationSpacing, int index);
    void updateCalibrationMarkLocation(CalibrationType calibrationType, RectF calibration, float nextCalibrationSpacing);
    void updateCalibrationValueLocation(RulerUnit rulerUnit, RulerUnitAttributes unitAttrs, PointF ruelrUnitOffset, PointF textPosition, float offset);
    void updateUnitAttributes(RulerUnitAttributes rulerUnitAttributes, PointF startPosition, int index);
}
