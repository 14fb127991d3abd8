/*
 * Shared configuration for a ruler view. It stores colors, text size, tick-length and stroke
 * ratios and how many ticks make up a unit, derives sizes from the host view (reached through a
 * weak reference), and converts the view's scroll distance into unit indexes and fractional
 * selections. Style values come from loadAttributeSet or the setters. Direction-dependent behavior
 * is left to subclasses through the abstract hooks for invisible units, half-ruler unit count,
 * fling and flingBy. Every host-view reading falls back to 0 once the view is gone, and
 * scrollViewTo then does nothing.
 */
package com.melsatra.android.view.ruelr;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.melsatra.android.view.ViewUtils;

import java.lang.ref.WeakReference;

abstract class RulerConfigTpl implements RulerConfig{
    private static final float DEFAULT_SHORT_CALIBRATION_LENGTH_RATIO = 0.1f;
    private static final float DEFAULT_MIDDLE_CALIBRATION_LENGTH_RATIO = 0.18f;
    private static final float DEFAULT_LONG_CALIBRATION_LENGTH_RATIO = 0.25f;
    private static final float DEFAULT_TEXT_VERTICAL_OFFSET_RATIO = 0.64f;
    private static final float DEFAULT_SHORT_CALIBRATION_STROKE_WIDTH_RATIO = 0.5f;
    private static final float DEFAULT_MIDDLE_CALIBRATION_STROKE_WIDTH_RATIO = 0.75f;
    private static final float DEFAULT_LONG_CALIBRATION_STROKE_WIDTH_RATIO = 1;
    private static final float DEFAULT_VIEW_ALPHA = 0.9f;
    private static final int DEFAULT_CALIBRATION_COLOR = 0xFF808080;
    private static final int DEFAULT_BACKGROUND_COLOR = 0xE5F7F7F7;
    private static final int DEFAULT_TEXT_COLOR = 0xFF808080;
    private static final int DEFAULT_TEXT_SIZE = 12;//px

    /**
     * Invisible unit count in each end(left and right)
     */
    static final int INVISIBLE_UNIT_COUNT_PER_END = 2;

    private final Orientation orientation;

    /**
     * Field initializers run before this body, so the defaults declared further down are already
     * in place and do not overwrite these assignments. The spacing is 5dp converted to pixels, and
     * the fling velocity bounds are the platform's scaled limits for this context.
     */
    public RulerConfigTpl(View view, Orientation orientation) {
        final Context context = view.getContext();
        reference = new WeakReference<>(view);
        calibrationSpacing = ViewUtils.dip2px(context, 5);
        velocityMin = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        velocityMax = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        this.orientation = orientation;
    }

    /**
     * 获取标尺方向
     * @return
     */
    @Override
    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * 加载xml布局资源属性
     * @param context
     * @param attrs
     */
    @Override
    public void loadAttributeSet(Context context, AttributeSet attrs) {
        // A null attribute set keeps every default, including a text size of 0, since
        // calibrationTextSize has no initializer.
        if (attrs == null) return;
        // The indices below are positions in this array, not attribute ids, so reordering the
        // array changes which value each field gets. Index 3 (text) is not read here.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.colorBackground, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text, android.R.attr.color, android.R.attr.alpha}, 0, 0);
        calibrationTextColor = a.getColor(2, DEFAULT_TEXT_COLOR);
        // When the attribute is absent, DEFAULT_TEXT_SIZE is passed through as a pixel value.
        calibrationTextSize = a.getDimensionPixelSize(1, DEFAULT_TEXT_SIZE);
        rulerAlpha = a.getFloat(5, DEFAULT_VIEW_ALPHA);
        calibrationColor = a.getColor(4, DEFAULT_CALIBRATION_COLOR);
        rulerBackgroundColor = a.getColor(0, DEFAULT_BACKGROUND_COLOR);
        // The TypedArray is returned to the platform here, so it must not be read after this line.
        a.recycle();
    }

    /**
     * 自定义设置{@link CalibrationType#LONG}及{@link CalibrationType#MIDDLE}刻度个数，其余自动匹配为{@link CalibrationType#SHORT}
     * @param calibrationsPerUnit 指定单元刻度总个数
     * @param middleCalibrationsPerUnit 指定中型刻度个数
     */
    @Override
    public void setCalibrationsPerUnit(int calibrationsPerUnit, int middleCalibrationsPerUnit) {
        // The values are stored unchecked, and SHORT gets the remainder: 12 in total with 1 middle
        // gives 1 long, 1 middle and 10 short, while a middle count of at least the total makes
        // the short count zero or negative.
        this.calibrationsPerUnit = calibrationsPerUnit;
        this.middleCalibrationsPerUnit = middleCalibrationsPerUnit;
    }

    private View getHostView() {
        return reference.get();
    }

    int getViewWidth() {
        View v = getHostView();
        // Returns 0 once the weakly held view is gone, like the other host-view getters below.
        return v == null ? 0 : v.getWidth();
    }

    int getViewHeight() {
        View v = getHostView();
        return v == null ? 0 : v.getHeight();
    }

    int getMeasuredWidth() {
        // Content width inside the padding, e.g. a width of 300 with 16 of padding on each side
        // gives 268.
        return getViewWidth() - getViewPaddingStart() - getViewPaddingEnd();
    }

    int getMeasuredHeight() {
        return getViewHeight() - getViewPaddingTop() - getViewPaddingBottom();
    }

    int getViewPaddingStart() {
        View v = getHostView();
        return v == null ? 0 : v.getPaddingStart();
    }

    int getViewPaddingEnd() {
        View v = getHostView();
        return v == null ? 0 : v.getPaddingEnd();
    }

    /**
     * 获取尺子顶部额外补充空间值
     * @return
     */
    int getViewPaddingTop() {
        View v = getHostView();
        return v == null ? 0 : v.getPaddingTop();
    }

    /**
     * 获取尺子底部额外补充空间值
     * @return
     */
    int getViewPaddingBottom() {
        View v = getHostView();
        return v == null ? 0 : v.getPaddingBottom();
    }

    int getViewScrollX() {
        View v = getHostView();
        return v == null ? 0 : v.getScrollX();
    }

    int getViewScrollY() {
        View v = getHostView();
        return v == null ? 0 : v.getScrollY();
    }

    @Override
    public RectF getUnitRect() {
        final float width = getUnitWidth();
        final float height = getUnitHeight();
        // The same RectF is refilled on every call, so a caller holding the result sees it change
        // on the next call.
        unitRectF.set(0, 0, 0 + width, 0 + height);
        return unitRectF;
    }

    @Override
    public int getUnitCount() {
        // Both ends are counted: 5 visible units per half plus 2 invisible gives (5 + 2) * 2 = 14.
        return (getUnitCountOfTheHalfRuler() + getInvisibleUnitCount()) * 2;
    }

    private float calibrationTextSize;
    private RectF unitRectF = new RectF();
    private float shortCalibrationLengthRatio = DEFAULT_SHORT_CALIBRATION_LENGTH_RATIO;
    private float middleCalibrationLengthRatio = DEFAULT_MIDDLE_CALIBRATION_LENGTH_RATIO;
    private float longCalibrationLengthRatio = DEFAULT_LONG_CALIBRATION_LENGTH_RATIO;
    private float calibrationTextOffsetRatio = DEFAULT_TEXT_VERTICAL_OFFSET_RATIO;
    private float shortCalibrationStrokeWidthRatio = DEFAULT_SHORT_CALIBRATION_STROKE_WIDTH_RATIO;
    private float middleCalibrationStrokeWidthRatio = DEFAULT_MIDDLE_CALIBRATION_STROKE_WIDTH_RATIO;
    private float longCalibrationStrokeWidthRatio = DEFAULT_LONG_CALIBRATION_STROKE_WIDTH_RATIO;
    private float rulerAlpha = DEFAULT_VIEW_ALPHA;
    /**
     * Base stroke width in pixels that the per-type ratios scale, giving SHORT 2, MIDDLE 3 and
     * LONG 4.
     */
    private float calibrationStrokeWidth = 4;
    private int calibrationTextColor = DEFAULT_TEXT_COLOR;
    private int calibrationColor = DEFAULT_CALIBRATION_COLOR;
    private int rulerBackgroundColor = DEFAULT_BACKGROUND_COLOR;
    private int calibrationsPerUnit = 12;
    private int middleCalibrationsPerUnit = 1;
    private WeakReference<View> reference;
    private float calibrationSpacing;
    private int velocityMin;
    private int velocityMax;

    @Override
    public float getCalibrationLength(CalibrationType type) {
        final float ratio = getCalibrationLengthRatio(type);
        // The length is the reference length times the type's ratio, e.g. a reference of 200 gives
        // LONG 50, MIDDLE 36 and SHORT 20.
        return this.getCalibrationLengthReference() * ratio;
    }

    /**
     * 设置刻度颜色
     * @param color
     */
    @Override
    public void setCalibrationColor(int color) {
        calibrationColor = color;
    }

    /**
     * 设置刻度值文字颜色
     * @param color
     */
    @Override
    public void setCalibrationValueColor(int color) {
        calibrationTextColor = color;
    }

    /**
     * 设置刻度值文字大小
     * @param size
     */
    @Override
    public void setCalibrationValueSize(float size) {
        calibrationTextSize = size;
    }

    /**
     * 获取单元刻度长度（为{@link #getCalibrationSpacing()}的getCalibrationsPerUnit()倍）
     * @return
     */
    @Override
    public float getUnitLength() {
        // With a spacing of 10px and 12 calibrations per unit, a unit is 120px long; every
        // conversion between scroll distance and selection divides or multiplies by this.
        return getCalibrationSpacing() * getCalibrationsPerUnit();
    }

    /**
     * 获取单元刻度总数量
     * @return
     */
    @Override
    public int getCalibrationsPerUnit() {
        return calibrationsPerUnit;
    }

    /**
     * 获取不同类型刻度总数
     * @param type
     * @return
     */
    @Override
    public int getCalibrationsPerUnit(CalibrationType type) {
        if (type == null)
            throw new IllegalArgumentException("type could not be null!");
        switch (type) {
            case LONG:
                // Exactly one LONG tick per unit is assumed, which is why SHORT subtracts 1 as
                // well as the middle count.
                return 1;
            case MIDDLE:
                return middleCalibrationsPerUnit;
            case SHORT:
                return calibrationsPerUnit - middleCalibrationsPerUnit - 1;
            default:
                throw new UnsupportedOperationException("type will not be processed!");
        }
    }

    /**
     * 获取相邻两条刻度之间的距离
     * @return
     */
    @Override
    public float getCalibrationSpacing() {
        return calibrationSpacing;
    }

    /**
     * 获取刻度值文字大小
     * @return
     */
    @Override
    public float getCalibrationValueSize() {
        return calibrationTextSize;
    }

    /**
     * 获取刻度值文字颜色
     * @return
     */
    @Override
    public int getCalibrationValueColor() {
        return calibrationTextColor;
    }

    /**
     * 获取刻度颜色
     * @return
     */
    @Override
    public int getCalibrationColor() {
        return calibrationColor;
    }

    /**
     * 获取尺子透明度
     * @return
     */
    @Override
    public float getAlpha() {
        return rulerAlpha;
    }

    /**
     * 获取尺子背景颜色
     * @return
     */
    @Override
    public int getBackgroundColor() {
        return rulerBackgroundColor;
    }

    /**
     * 获取刻度线宽
     * @return
     */
    @Override
    public float getCalibrationStrokeWidth() {
        return calibrationStrokeWidth;
    }

    /**
     * 获取指定类型刻度线宽
     * @param type
     * @return
     */
    @Override
    public float getCalibrationStrokeWidth(CalibrationType type) {
        final float reference = getCalibrationStrokeWidth();
        float ratio;
        // A null type throws NullPointerException at the switch, because a Java switch on an enum
        // reads its ordinal.
        switch (type) {
            case SHORT:
                ratio = shortCalibrationStrokeWidthRatio;
                break;
            case MIDDLE:
                ratio = middleCalibrationStrokeWidthRatio;
                break;
            case LONG:
                ratio = longCalibrationStrokeWidthRatio;
                break;
            default:
                ratio = shortCalibrationStrokeWidthRatio;
        }
        return reference * ratio;
    }

    /**
     * 获取刻度文字距离尺子底部的距离占刻度总长度（{@link #getCalibrationLength(CalibrationType)}的百分比）
     * @return
     */
    @Override
    public float getCalibrationValueOffsetRatio() {
        return calibrationTextOffsetRatio;
    }

    /**
     * 获取不同类型刻度长度占{@link #getCalibrationLengthReference()}的比值
     * @param type
     * @return
     */
    @Override
    public float getCalibrationLengthRatio(CalibrationType type) {
        switch (type) {
            case LONG:
                return longCalibrationLengthRatio;
            case MIDDLE:
                return middleCalibrationLengthRatio;
            default:
            // The default label sits before SHORT, so any other value falls through to the short
            // ratio.
            case SHORT:
                return shortCalibrationLengthRatio;
        }
    }

    /**
     * 获取指定类型刻度画笔
     * @param type
     * @param paint
     * @return
     */
    @Override
    public Paint getPaintByCalibrationType(CalibrationType type, Paint paint) {
        // Mutates the given paint and returns the same object, so the caller's paint keeps this
        // stroke width afterwards.
        paint.setStrokeWidth(getCalibrationStrokeWidth(type));
        return paint;
    }

    /**
     * Get the scroll ruler index
     * @param withInvisible include invisible unit ?
     * @return
     */
    @Override
    public int getScrollIndex(boolean withInvisible) {
        // The int cast truncates: a distance of 350 with a 120px unit gives index 2, and with
        // getInvisibleUnitCount 2 the visible index is 0.
        final int index = (int) (getScrollDistance(false) / getUnitLength());
        return withInvisible ? index : (index - getInvisibleUnitCount());
    }

    /**
     * Gets the scrolled unit count.
     * @return selection value
     */
    @Override
    public float getSelection() {
        final float ratio = getUnitLength();
        // Fractional counterpart of getScrollIndex, counted from the very start including
        // invisible units: 350 / 120 ≈ 2.92.
        return getScrollDistance(false) / ratio;
    }

    /**
     * fling the ruler base on the special velocity
     * @param scroller it to scroll the ruler view
     * @param velocityTracker it to caculate the velocity
     * @return fling happen ?
     */
    @Override
    public boolean fling(OverScroller scroller, VelocityTracker velocityTracker) {
        // The velocity is in pixels per second, capped at the maximum fling velocity; flicks at or
        // below the minimum return false without scrolling.
        velocityTracker.computeCurrentVelocity(1000, velocityMax);
        final int velocity = (int) getVelocityCompat(velocityTracker);
        if (Math.abs(velocity) > velocityMin) {
            // The sign is flipped because the scroll offset grows opposite to the finger's motion.
            return fling(scroller, -velocity);
        }
        return false;
    }

    /**
     * fling to special ruler base on the current velocity
     * @param scroller it to scroll the ruler view
     * @param selection the special ruler existd in fling distance.
     */
    @Override
    public void flingToSelection(OverScroller scroller, float selection) {
        final float unitLength = getUnitLength();
        final float ratio = selection - getSelection();
        // Signed distance from the current selection: a target of 5 from 2.92 with 120px units is
        // (5 - 2.92) * 120 = 249.6px, and a smaller target gives a negative distance.
        final float distance = ratio * unitLength;
        flingBy(scroller, getScrollDistance(false), distance);
    }

    /**
     * Moves the host view to an absolute scroll position; this is skipped when the view has been
     * released.
     */
    void scrollViewTo(int currentX, int currentY) {
        View v = getHostView();
        if (v == null)
            return;
        v.scrollTo(currentX, currentY);
    }

   /**
    * Units kept beyond each visible end; getScrollIndex subtracts this count and getUnitCount
    * counts it on both halves.
    */
   abstract int getInvisibleUnitCount();

   abstract int getUnitCountOfTheHalfRuler();

   abstract boolean fling(OverScroller scroller, int velocity);

    /**
     * Flings the ruler from the current scroll distance by the given distance.
     * @param current current scroll distance
     * @param desired distance to fling by
     */
    abstract void flingBy(OverScroller scroller, float current, float desired);

    @Override
    public float getCalibrationMarkRadius() {
        // Fixed corner radius that Calibration.drawMark uses for both radii of its rounded
        // rectangle.
        return 10;
    }
}
