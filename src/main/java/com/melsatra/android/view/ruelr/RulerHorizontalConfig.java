/*
 * Supplies the horizontal geometry for a ruler view: units are laid out along x, each as wide as
 * the unit length and as tall as the view. Scrolling, flinging and velocity all use the x axis.
 * Unit positions are computed from the view's scroll x, then shifted right by half the measured
 * width through getRulerOffset. Several getters hand back one reused PointF or RectF field, so a
 * caller needing two results must copy the first before calling again.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RulerHorizontalConfig extends RulerConfigTpl {
    private final static Logger LOG = LoggerFactory.getLogger(RulerHorizontalConfig.class.getSimpleName());

    /**
     * Reused result holders; getSelectedCalibrationLocation, getStartPosition and getRulerOffset
     * overwrite and return these same instances on every call.
     */
    private RectF selectedCalibrationRect = new RectF();
    private PointF startPosition = new PointF();
    private PointF rulerOffset = new PointF();

    RulerHorizontalConfig(View ruler) {
        super(ruler, Orientation.HORIZONTAL);
    }

    @Override public int getUnitWidth() {
        return (int) getUnitLength();
    }

    @Override public int getUnitHeight() {
        return getMeasuredHeight();
    }

    @Override public int getCalibrationLengthReference() {
        return getMeasuredHeight();
    }

    @Override public float getCalibrationValueOffset() {
        return getMeasuredHeight() * getCalibrationValueOffsetRatio();
    }

    /**
     * Divides the unit width evenly: a unit 100 wide with 10 calibrations gives spacing 10.
     * RulerUnit clamps its count to at least one, so this never divides by zero there.
     */
    @Override public float getCalibrationSpacing(RectF rulerUnitRect, int calibrationCount) {
        return (rulerUnitRect.right - rulerUnitRect.left) / calibrationCount;
    }

    /**
     * Shifts every unit right by half the measured width, e.g. 540 for a 1080-wide view.
     */
    @Override public PointF getRulerOffset() {
        rulerOffset.set(getMeasuredWidth() / 2.0F, 0);
        return this.rulerOffset;
    }

    /**
     * Whole units that fit in half the width, truncated: 1080 wide with units of 100 gives 5.4, so
     * 5.
     */
    @Override int getUnitCountOfTheHalfRuler() {
        return (int) ((getMeasuredWidth() / 2.0F) / getUnitLength());
    }

    /**
     * Adds two units to the half-ruler count; with the example above this gives 7.
     */
    @Override int getInvisibleUnitCount() {
        return getUnitCountOfTheHalfRuler() + 2;
    }

    /**
     * Alignment uses Java's remainder, which keeps the dividend's sign: 250 with units of 100
     * gives 200, and -250 gives -200, so it rounds toward zero.
     */
    @Override public float getScrollDistance(boolean align2Unit) {
        int rawX = getViewScrollX();
        return align2Unit ? (int) (rawX - rawX % getUnitLength()) : rawX;
    }

    /**
     * Scroll 250, unit 100 and 7 invisible units give an offset of 700 + 50 = 750 and start x
     * -500, the aligned 200 minus seven units. The unit length here is the int-truncated
     * getUnitWidth.
     */
    @Override public PointF getStartPosition() {
        final float scrollDistance = getScrollDistance(false);
        final float unitLength = getUnitWidth();
        final float invisibleOffset = unitLength * getInvisibleUnitCount() + (scrollDistance % unitLength);
        startPosition.set(scrollDistance - invisibleOffset, 0);
        return startPosition;
    }

    /**
     * A zero-width vertical line spanning the full height at half the width plus the scroll x.
     */
    @Override public RectF getSelectedCalibrationLocation() {
        final float rulerWidthHalf = (float) getMeasuredWidth() / 2;
        final float rulerHeight = getMeasuredHeight();
        final float rulerCenter = rulerWidthHalf + getScrollDistance(false);
        selectedCalibrationRect.set(rulerCenter, 0, rulerCenter, rulerHeight);
        return selectedCalibrationRect;
    }

    /**
     * Unit index i starts i unit widths after the start, and a null start counts as the origin;
     * with start -500 and width 100, index 3 lands at x -200.
     */
    @Override public void updateUnitAttributes(RulerUnitAttributes rulerUnitAttributes, PointF startPosition, int index) {
        final float unitLength = getUnitWidth();
        final float x = startPosition != null ? startPosition.x : 0;
        final float y = startPosition != null ? startPosition.y : 0;
        rulerUnitAttributes.set(x + unitLength * index, y);
    }

    /**
     * Each calibration is a vertical segment hanging from the unit's top, its length set by its
     * type.
     */
    @Override public void updateCalibrationLocation(RulerUnit rulerUnit, Calibration calibration, float calibrationSpacing, int index) {
        final float calibrationLength = getCalibrationLength(calibration.getType());
        final float x = rulerUnit.left + calibrationSpacing * index;
        calibration.set(x, rulerUnit.top, x, rulerUnit.top + calibrationLength);
    }

    /**
     * Widens the segment by the config's calibration spacing, gives SHORT and MIDDLE segments the
     * LONG length by swapping their length on the bottom edge, and raises the top by
     * nextCalibrationSpacing.
     */
    @Override public void updateCalibrationMarkLocation(CalibrationType calibrationType, RectF calibration, float nextCalibrationSpacing) {
        calibration.right += getCalibrationSpacing();
        if (calibrationType != CalibrationType.LONG) {
            calibration.bottom -= getCalibrationLength(calibrationType);
            calibration.bottom += getCalibrationLength(CalibrationType.LONG);
        }
        calibration.top -= nextCalibrationSpacing;
    }

    /**
     * The unit's own y cancels out, so the text lands at (unitAttrs.x + left + offset.x, offset +
     * offset.y): it follows the unit along x at a fixed height.
     */
    @Override public void updateCalibrationValueLocation(RulerUnit rulerUnit, RulerUnitAttributes unitAttrs, PointF ruelrUnitOffset, PointF textPosition, float offset) {
        textPosition.set(unitAttrs);
        textPosition.offset(rulerUnit.left + ruelrUnitOffset.x, offset - unitAttrs.y + ruelrUnitOffset.y);
    }

    /**
     * Only the vertical extent grows, by the view's top and bottom padding.
     */
    @Override public void fixBackgroundPadding(RectF backgroundRect) {
        backgroundRect.top -= getViewPaddingTop();
        backgroundRect.bottom += getViewPaddingBottom();
    }

    @Override public float getVelocityCompat(VelocityTracker velocityTracker) {
        return velocityTracker.getXVelocity();
    }

    /**
     * Flings along x from the current scroll x with no bound either way (Integer.MIN_VALUE to
     * Integer.MAX_VALUE); y starts at 0 with zero velocity and bounds 0 and 30. Always returns
     * true.
     */
    @Override public boolean fling(OverScroller overScroller, int velocityX) {
        final int start = (int) getScrollDistance(false);
        LOG.debug("start({}, {}), velocity({}, {}), x({} -> {}), y({} -> {})", start, 0, velocityX, 0, 0x80000000, 0x7fffffff, 0, 30);
        overScroller.fling(start, 0, velocityX, 0, 0x80000000, 0x7fffffff, 0, 30);
        return true;
    }

    /**
     * Sets the x scroll to the sum of the two values, truncated to int, and the y scroll to 0.
     */
    @Override void flingBy(OverScroller overScroller, float currVelocity, float endVelocity) {
        scrollViewTo((int) (currVelocity + endVelocity), 0);
    }
}
