/*
 * One unit of the ruler: a rectangle in unit-local coordinates holding a fixed number of
 * calibrations, which the orientation config lays out. resetCalibrations must run before drawing,
 * because it sets the bounds, fills the calibrations array and caches the text offset. The draw
 * methods take the unit's position from the RulerUnitAttributes passed in. They shift local
 * geometry by that position plus the ruler offset before drawing, and isMatched tells whether the
 * unit's counts still fit requested settings.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.melsatra.client.utils.MathUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RulerUnit extends RectF {
    private final static Logger LOG = LoggerFactory.getLogger(RulerUnit.class.getSimpleName());

    /**
     * Entries stay null until resetCalibrations fills them, so drawCalibrations and drawMark need
     * it to have run.
     */
    Calibration[] calibrations;
    float textOffset;
    /**
     * count is the number of calibrations, at least 1; middle + 1 is the number of sections the
     * MIDDLE calibrations split the unit into.
     */
    final int count, middle;
    /**
     * Scratch rect for drawBackground, kept separate so offsetting it never moves this unit's own
     * bounds.
     */
    private final RectF absoluteRect;
    private final PointF textPosition = new PointF();

    RulerUnit(int calibrationCount, int middleCalibrationCountPerSection) {
        // Clamping keeps count nonzero for the spacing division and middle + 1 at least one for
        // the section division in resetCalibrations.
        this.count = calibrationCount >= 1 ? calibrationCount : 1;
        this.middle = middleCalibrationCountPerSection >= 0 ? middleCalibrationCountPerSection : 0;
        this.calibrations = new Calibration[this.count];
        this.absoluteRect = new RectF();
    }

    void resetCalibrations(RulerConfig rulerConfig) {
        final RectF rulerUnitRect = rulerConfig.getUnitRect();
        set(rulerUnitRect);
        final float calibrationSpacing = rulerConfig.getCalibrationSpacing(rulerUnitRect, this.count);
        // Indexes that are multiples of this become MIDDLE: count 10 and middle 1 give 10 / 2 = 5,
        // so index 0 is LONG, index 5 is MIDDLE and the rest are SHORT. If middle + 1 exceeds
        // count this is zero, and with count above one the modulo in getCalibrationType throws
        // ArithmeticException.
        final int middleCalibrationSpacing = this.count / (middle + 1);
        for (int i = 0; i < this.count; i++) {
            Calibration calibration = this.calibrations[i];
            CalibrationType calibrationType = getCalibrationType(i, middleCalibrationSpacing);
            // Existing Calibration objects are retyped and reused; only empty slots get a new
            // instance.
            if (calibration == null) {
                calibration = new Calibration(calibrationType);
            } else {
                calibration.setType(calibrationType);
            }
            // locate receives this unit, whose bounds were set above, so the set call has to come
            // first.
            calibration.locate(rulerConfig, this, calibrationSpacing, i);
            this.calibrations[i] = calibration;
        }
        this.textOffset = rulerConfig.getCalibrationValueOffset();
    }

    void drawBackground(Canvas canvas, Paint Paint, RulerConfig rulerConfig, RulerUnitAttributes unitAttrs, PointF rulerUnitOffset) {
        // Copies the local bounds, moves them by the unit position plus the ruler offset, then
        // lets the config add padding on its cross axis.
        this.absoluteRect.set(this);
        this.absoluteRect.offset(unitAttrs.x + rulerUnitOffset.x, unitAttrs.y + rulerUnitOffset.y);
        rulerConfig.fixBackgroundPadding(this.absoluteRect);
        canvas.drawRect(this.absoluteRect, Paint);
    }

    void drawCalibrations(Canvas canvas, Paint calibrationPaint, RulerConfig rulerConfig, RulerUnitAttributes unitAttrs, PointF rulerUnitOffset) {
        if (canvas == null || calibrationPaint == null || unitAttrs == null || calibrations == null) {
            LOG.warn("invalid param: canvas:{}, paint:{}, unitAttrs:{}, startPos:{}, calibrations:{}",
                     canvas == null ? "N" : "Y", calibrationPaint == null ? "N" : "Y",
                     unitAttrs == null ? "N" : "Y", rulerUnitOffset == null ? "N" : "Y",
                     calibrations == null ? "N" : "Y");
            return;
        }

        Paint paint;
        for (Calibration calibration : calibrations) {
            // The config may supply a type-specific paint; a null config or a null result falls
            // back to the given paint.
            paint = rulerConfig != null ? rulerConfig.getPaintByCalibrationType(calibration.getType(), calibrationPaint) : null;
            paint = paint != null ? paint : calibrationPaint;
            calibration.draw(canvas, paint, unitAttrs, rulerUnitOffset);
        }
    }

    public void drawCalibrationValue(Canvas canvas, Paint textPaint, RulerConfig rulerConfig, RulerUnitAttributes unitAttrs, CalibrationValueFormatter formatter, PointF rulerUnitOffset) {
        // The label comes from the unit index. The config writes its position into the reused
        // textPosition, using the offset cached by resetCalibrations.
        final String text = RulerUnitAttributes.formatCalibrationValue(unitAttrs, formatter);
        rulerConfig.updateCalibrationValueLocation(this, unitAttrs, rulerUnitOffset, this.textPosition, this.textOffset);
        canvas.drawText(text, this.textPosition.x, this.textPosition.y, textPaint);
    }

    void drawMark(Canvas canvas, Paint markPaint, RulerConfig rulerConfig, RulerUnitAttributes unitAttrs, PointF rulerUnitOffset, RulerMark<Float> mark) {
        if (canvas == null || markPaint == null || unitAttrs == null || calibrations == null) {
            LOG.warn("invalid param: canvas:{}, paint:{}, unitAttrs:{}, startPos:{}, calibrations:{}",
                     canvas == null ? "N" : "Y", markPaint == null ? "N" : "Y",
                     unitAttrs == null ? "N" : "Y", rulerUnitOffset == null ? "N" : "Y",
                     calibrations == null ? "N" : "Y");
            return;
        }
        // The color is set on the passed paint itself, so the caller's paint keeps it after the
        // call.
        markPaint.setColor(mark.color);
        final int unitAttrsIndex = unitAttrs.getIndex();
        // Mark bounds become fractions of this unit by subtracting the unit index and bounding
        // them with 0 and 0.99. For unit 3, a mark from 3.5 to 3.75 gives s 0.5 and e 0.75. With
        // 10 calibrations the fractions 0.5, 0.6 and 0.7 fall inside, so calibrations 5 to 7 draw,
        // and the first gets distances 0 and 0.25.
        final float s = MathUtils.getBetween(mark.start - unitAttrsIndex, 0, 0.99f);
        final float e = MathUtils.getBetween(mark.end - unitAttrsIndex, 0, 0.99f);
        for (int i = 0; i < calibrations.length; i++) {
            float current = (float) i / calibrations.length;
            if (s <= current && current <= e) {
                calibrations[i].drawMark(canvas, markPaint, rulerConfig, unitAttrs, rulerUnitOffset, current - s, e - current);
            }
        }
    }

    /**
     * Compares against the clamped counts, so a request for 0 calibrations never matches a stored
     * 1.
     */
    boolean isMatched(int calibrationCount, int middleCalibrationCountPerSection) {
        return this.count == calibrationCount && this.middle == middleCalibrationCountPerSection;
    }

    /**
     * Index 0 is always LONG, even though it is also a multiple of the middle spacing.
     */
    private static CalibrationType getCalibrationType(int index, int middleCalibrationSpacing) {
        return index == 0 ? CalibrationType.LONG : (index % middleCalibrationSpacing == 0 ? CalibrationType.MIDDLE : CalibrationType.SHORT);
    }
}
