/*
 * Supplies the vertical geometry for a ruler view: units are laid out along y, each as tall as the
 * unit length and as wide as the view. Scrolling, flinging and velocity all use the y axis. Unit
 * positions are computed from the view's scroll y, then shifted down by half the measured height
 * through getRulerOffset. Several getters hand back one reused PointF or RectF field, so a caller
 * needing two results must copy the first before calling again.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RulerVerticalConfig extends RulerConfigTpl {
    private final static Logger LOG = LoggerFactory.getLogger(RulerVerticalConfig.class.getSimpleName());

    /**
     * Reused result holders; getSelectedCalibrationLocation, getStartPosition and getRulerOffset
     * overwrite and return these same instances on every call.
     */
    private RectF selectedCalibrationRect = new RectF();
    private PointF startPosition = new PointF();
    private PointF rulerOffset = new PointF();

    RulerVerticalConfig(View ruler) {
        super(ruler, Orientation.VERTICAL);
    }

    @Override public int getUnitWidth() {
        return getMeasuredWidth();
    }

    @Override public int getUnitHeight() {
        return (int) getUnitLength();
    }

    @Override public int getCalibrationLengthReference() {
        return getMeasuredWidth();
    }

    @Override public float getCalibrationValueOffset() {
        return getMeasuredWidth() * getCalibrationValueOffsetRatio();
    }

    /**
     * Divides the unit height evenly: a unit 100 tall with 10 calibrations gives spacing 10.
     */
    @Override public float getCalibrationSpacing(RectF rulerUnitRect, int calibrationCount) {
        return (rulerUnitRect.bottom - rulerUnitRect.top) / calibrationCount;
    }

    /**
     * Shifts every unit down by half the measured height, e.g. 960 for a 1920-tall view.
     */
    @Override public PointF getRulerOffset() {
        rulerOffset.set(0, getMeasuredHeight() / 2.0F);
        return this.rulerOffset;
    }

    /**
     * Whole units that fit in half the height, truncated: 1920 tall with units of 100 gives 9.6,
     * so 9.
     */
    @Override int getUnitCountOfTheHalfRuler() {
        return (int) ((getMeasuredHeight() / 2.0F) / getUnitLength());
    }

    /**
     * Adds two units to the half-ruler count; with the example above this gives 11.
     */
    @Override int getInvisibleUnitCount() {
        return getUnitCountOfTheHalfRuler() + 2;
    }

    /**
     * Alignment uses Java's remainder, which keeps the dividend's sign: 250 with units of 100
     * gives 200, and -250 gives -200.
     */
    @Override public float getScrollDistance(boolean align2Unit) {
        int rawY = getViewScrollY();
        return align2Unit ? (int) (rawY - rawY % getUnitLength()) : rawY;
    }

    /**
     * Scroll 250, unit 100 and 11 invisible units give an offset of 1100 + 50 = 1150 and start y
     * -900, the aligned 200 minus eleven units. The unit length is the int-truncated
     * getUnitHeight.
     */
    @Override public PointF getStartPosition() {
        final float scrollDistance = getScrollDistance(false);
        final float unitLength = getUnitHeight();
        final float invisibleOffset = unitLength * getInvisibleUnitCount() + (scrollDistance % unitLength);
        startPosition.set(0, scrollDistance - invisibleOffset);
        return startPosition;
    }

    /**
     * A zero-height horizontal line across the full width at half the height plus the scroll y.
     */
    @Override public RectF getSelectedCalibrationLocation() {
        final float rulerHeightHalf = (float) getMeasuredHeight() / 2;
        final float rulerWidth = getMeasuredWidth();
        final float rulerCenter = rulerHeightHalf + getScrollDistance(false);
        selectedCalibrationRect.set(0, rulerCenter, rulerWidth, rulerCenter);
        return selectedCalibrationRect;
    }

    /**
     * Unit index i starts i unit heights below the start, and a null start counts as the origin;
     * with start -900 and height 100, index 3 lands at y -600.
     */
    @Override public void updateUnitAttributes(RulerUnitAttributes rulerUnitAttributes, PointF startPosition, int index) {
        final float unitLength = getUnitHeight();
        final float x = startPosition != null ? startPosition.x : 0;
        final float y = startPosition != null ? startPosition.y : 0;
        rulerUnitAttributes.set(x, y + unitLength * index);
    }

    /**
     * Each calibration is a horizontal segment reaching right from the unit's left edge, its
     * length set by its type.
     */
    @Override public void updateCalibrationLocation(RulerUnit rulerUnit, Calibration calibration, float calibrationSpacing, int index) {
        final float calibrationLength = getCalibrationLength(calibration.getType());
        final float y = rulerUnit.top + calibrationSpacing * index;
        calibration.set(rulerUnit.left, y, rulerUnit.left + calibrationLength, y);
    }

    /**
     * Lengthens the segment downward by the config's calibration spacing, gives SHORT and MIDDLE
     * segments the LONG length on the right edge, and moves the left edge back by
     * nextCalibrationSpacing.
     */
    @Override public void updateCalibrationMarkLocation(CalibrationType calibrationType, RectF calibration, float nextCalibrationSpacing) {
        calibration.bottom += getCalibrationSpacing();
        if (calibrationType != CalibrationType.LONG) {
            calibration.right -= getCalibrationLength(calibrationType);
            calibration.right += getCalibrationLength(CalibrationType.LONG);
        }
        calibration.left -= nextCalibrationSpacing;
    }

    /**
     * The unit's own x cancels out, so the text lands at (offset + offset.x, unitAttrs.y + top +
     * offset.y): it follows the unit along y at a fixed horizontal distance.
     */
    @Override public void updateCalibrationValueLocation(RulerUnit rulerUnit, RulerUnitAttributes unitAttrs, PointF ruelrUnitOffset, PointF textPosition, float offset) {
        textPosition.set(unitAttrs);
        textPosition.offset(offset - unitAttrs.x + ruelrUnitOffset.x, rulerUnit.top + ruelrUnitOffset.y);
    }

    /**
     * Only the horizontal extent grows, by the view's start and end padding.
     */
    @Override public void fixBackgroundPadding(RectF backgroundRect) {
        backgroundRect.left -= getViewPaddingStart();
        backgroundRect.right += getViewPaddingEnd();
    }

    @Override public float getVelocityCompat(VelocityTracker velocityTracker) {
        return velocityTracker.getYVelocity();
    }

    /**
     * Flings along y from the current scroll y with no bound either way (Integer.MIN_VALUE to
     * Integer.MAX_VALUE); x starts at 0 with zero velocity and bounds 0 and 30. Always returns
     * true.
     */
    @Override public boolean fling(OverScroller overScroller, int velocityY) {
        final int start = (int) getScrollDistance(false);
        LOG.debug("start({}, {}), velocity({}, {}), x({} -> {}), y({} -> {})", 0, start, 0, velocityY, 0, 30, 0x80000000, 0x7fffffff);
        overScroller.fling(0, start, 0, velocityY, 0, 30, 0x80000000, 0x7fffffff);
        return true;
    }

    /**
     * Sets the y scroll to the sum of the two values, truncated to int, and the x scroll to 0.
     */
    @Override void flingBy(OverScroller overScroller, float currVelocity, float endVelocity) {
        scrollViewTo(0, (int) (currVelocity + endVelocity));
    }
}
