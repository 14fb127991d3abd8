/*
 * Implements a ruler that scrolls along one axis: finger drags scroll the view, and lifting the
 * finger hands the tracked velocity to the active config, which starts an OverScroller fling that
 * computeScroll advances frame by frame. The orientation-specific config holds sizes, colors and
 * scroll math, while the view keeps a deque of unit slots that are renumbered from the scroll
 * position after every scroll. onDraw renders each slot's marks, calibrations and value through
 * one shared RulerUnit. Every scrollTo queues a short-delayed non-summary selection callback on a
 * main-looper handler; after a finger lift, a runnable polls every 300 ms until scrolling stops
 * and then reports a summary. init must create both configs and select one before loading
 * attributes, because the setters write through config.
 */
package com.melsatra.android.view.ruelr;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.melsatra.android.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"WeakerAccess", "unused"})
public class RulerView extends View {

    static final boolean DEBUGGABLE = false;
    private static final Logger LOG = LoggerFactory.getLogger("RulerView");

    // Each constructor calls init after super, so the paints, scroller and both configs exist
    // before any public setter can run.
    public RulerView(Context context) {
        super(context);
        init(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    // The active config is the same object as either verticalConfig or horizontalConfig, so
    // switching orientation keeps each axis's settings.
    private RulerConfig config;
    private RulerConfig verticalConfig;
    private RulerConfig horizontalConfig;

    private CalibrationValueFormatter formatter;
    private OnCalibrationChangedListener listener;

    private RulerUnit unit;
    // Unit slots in display order. Drawing, resizing and renumbering all lock on this deque
    // itself.
    private final BlockingDeque<RulerUnitAttributes> unitAttrsQ = new LinkedBlockingDeque<>();

    private Paint paintCalibrationValue;
    private Paint paintCalibration;
    private Paint paintSelectedCalibration;

    private OverScroller scroller;
    private VelocityTracker tracker;
    // Holds the view only through a WeakReference and posts to the main looper, so listener
    // callbacks arrive on the UI thread.
    private final RulerUiHandler handler = new RulerUiHandler(this);
    private static final long DEFAULT_NOTIFY_VALUE_SELECTED_DELAYED_MILLS = 300L;
    // Re-posts itself every 300 ms while a fling or drag is still running and reports a summary
    // once both have stopped. ACTION_DOWN removes it so a new touch gets no stale summary.
    private final Runnable actionTimeSelected = new Runnable() {
        @Override
        public void run() {
            if (isScrolling()) {
                handler.postDelayed(this, DEFAULT_NOTIFY_VALUE_SELECTED_DELAYED_MILLS);
            } else {
                onSelectionChanged(true);
            }
        }
    };

    private Paint paintBackground;
    private Paint paintMark;
    // Read by drawRuler only through a copy taken under this list's lock.
    private final List<RulerMark<Float>> marks = Collections.synchronizedList(new ArrayList<RulerMark<Float>>());

    private void init(Context context, AttributeSet attrs) {
        this.paintBackground = new Paint();
        this.paintMark = new Paint();

        this.scroller = new OverScroller(context);
        this.tracker = VelocityTracker.obtain();

        this.horizontalConfig = new RulerHorizontalConfig(this);
        this.verticalConfig = new RulerVerticalConfig(this);
        // config is still null here, so setOrientation skips its early return and builds the unit
        // and slot queue. Attributes loaded afterwards therefore land in the horizontal config
        // only.
        setOrientation(Orientation.HORIZONTAL);

        this.paintCalibrationValue = new Paint();
        this.paintCalibrationValue.setAntiAlias(true);
        this.paintCalibrationValue.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = ViewUtils.getTypeface(context, false);
        this.paintCalibrationValue.setTypeface(typeface);

        this.paintCalibration = new Paint();
        this.paintCalibration.setAntiAlias(true);
        this.paintCalibration.setTextAlign(Paint.Align.CENTER);
        this.paintCalibration.setFakeBoldText(false);
        this.paintCalibration.setTextSkewX(0f);
        this.paintCalibration.setUnderlineText(false);
        this.paintCalibration.setStrikeThruText(false);

        this.paintSelectedCalibration = new Paint();
        this.paintSelectedCalibration.setAntiAlias(true);
        this.paintSelectedCalibration.setStrokeWidth(3);
        this.paintSelectedCalibration.setColor(0xffff0000);

        loadAttributeSet(context, attrs);
    }

    // Loaded values are pushed through the public setters so each paint and the config agree. A
    // setter does nothing when its paint already holds the value.
    private void loadAttributeSet(Context context, AttributeSet attrs) {
        config.loadAttributeSet(context, attrs);

        setTextSize(config.getCalibrationValueSize());
        setTextColor(config.getCalibrationValueColor());
        setCalibrationColor(config.getCalibrationColor());
        setAlpha(config.getAlpha());
        setBackgroundColor(config.getBackgroundColor());
    }

    // Null and the current orientation are ignored. A running fling is aborted because its
    // coordinates belong to the old axis, and then the unit and slots are rebuilt for the new
    // config.
    public void setOrientation(Orientation orientation) {
        if (orientation == null) return;
        if (this.config != null && orientation == this.config.getOrientation()) return;

        switch (orientation) {
            case VERTICAL:
                this.config = this.verticalConfig;
                break;
            case HORIZONTAL:
            default:
                this.config = this.horizontalConfig;
                break;
        }

        if (this.scroller != null) this.scroller.abortAnimation();

        resetRulerUnit();
        postInvalidate();
    }

    public Orientation getOrientation() {
        return config.getOrientation();
    }

    public float getUnitLength() {
        return config.getUnitLength();
    }

    // The config starts the scroller toward the selection. postInvalidate lets computeScroll run
    // and advance it.
    public void setSelection(float selection) {
        config.flingToSelection(scroller, selection);
        postInvalidate();
    }

    // The sign of direction picks the side, and distance counts calibrations with its own sign
    // ignored. With 10 calibrations per unit, direction 3 and distance 25 give 3 + 2.5 = 5.5,
    // while direction -3 gives -5.5. A count of zero makes the float division yield Infinity, or
    // NaN when distance is also zero.
    public void setSelection(int direction, int distance) {
        float calibrationCount = config.getCalibrationsPerUnit();
        float unitOffset = Math.abs(distance) / calibrationCount;
        float selection;

        if (direction < 0) {
            selection = direction - unitOffset;
        } else {
            selection = direction + unitOffset;
        }
        setSelection(selection);
    }

    public float getSelection() {
        return config.getSelection();
    }

    // LinkedBlockingDeque.getFirst throws NoSuchElementException while the queue is empty;
    // getLastUnitIndex behaves the same way.
    public int getFirstUnitIndex() {
        return unitAttrsQ.getFirst().getIndex();
    }

    public int getLastUnitIndex() {
        return unitAttrsQ.getLast().getIndex();
    }

    public void setOnCalibrationChangedListener(OnCalibrationChangedListener listener) {
        this.listener = listener;
    }

    public void setCalibrationValueFormatter(CalibrationValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setCalibrationColor(int color) {
        if (paintCalibration.getColor() == color) return;
        config.setCalibrationColor(color);
        paintCalibration.setColor(color);
        postInvalidate();
    }

    public void setTextColor(int color) {
        if (paintCalibrationValue.getColor() == color) return;
        config.setCalibrationValueColor(color);
        paintCalibrationValue.setColor(color);
        postInvalidate();
    }

    // The size is converted from sp to pixels and rounded up. For example, 13 sp at a scale of 1.5
    // gives 19.5, stored as 20. System resources are used when there is no context.
    public void setTextSize(float sp) {
        Context context = getContext();
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
        float size = (float) Math.ceil(px);
        if (size == paintCalibrationValue.getTextSize()) return;
        config.setCalibrationValueSize(size);
        paintCalibrationValue.setTextSize(size);
        postInvalidate();
    }

    // Read only in drawSelectedCalibration. The setter does not invalidate, so a change shows on
    // the next draw.
    private boolean isSelectedCalibrationVisible = true;

    public boolean isSelectedCalibrationVisible() {
        return isSelectedCalibrationVisible;
    }

    public void setSelectedCalibrationVisible(boolean isSelectedCalibrationVisible) {
        this.isSelectedCalibrationVisible = isSelectedCalibrationVisible;
    }

    // Returns null when no formatter is set.
    public String format(int index) {
        CalibrationValueFormatter formatter = this.formatter;
        return formatter == null ? null : formatter.format(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the height must be able to hold the calibration value text
        Rect rect = new Rect();
        paintCalibrationValue.getTextBounds("23:59", 0, 5, rect);
        // Height becomes the larger of the offered size and the sample text height times the
        // config ratio. Text 20 px high with a ratio of 2.5 needs 50, so an offer of 40 becomes
        // 50. The incoming mode is discarded and EXACTLY is always passed on.
        float ratio = config.getCalibrationValueOffsetRatio();
        int textHeight = (int) (rect.height() * ratio);
        heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
        heightMeasureSpec = Math.max(heightMeasureSpec, textHeight);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs on every layout pass, since a new size can change the unit count and slot
        // positions.
        super.onLayout(changed, left, top, right, bottom);
        resetRulerUnit();
    }

    // fingerPosition holds the previous touch point for per-move deltas. xONActionDown is kept for
    // tap detection on release.
    private final PointF fingerPosition = new PointF();
    private float xONActionDown = 0;
    private boolean isDragging = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Every event, including ACTION_UP, is fed to the tracker before it is handled, so the
        // release contributes to the fling velocity.
        addVelocityTrackerMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN claims the rest of the gesture for this view.
                abortScrollerAnimation();
                fingerPosition.set(x, y);
                xONActionDown = x;
                handler.removeCallbacks(actionTimeSelected);
                return true;
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                // The delta is previous minus current: a finger moving 15 px right gives -15, so
                // the content follows the finger.
                performScrollBy(fingerPosition.x - x, fingerPosition.y - y);
                fingerPosition.set(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                // The fling must read the tracker before recycleVelocityTracker releases it, and
                // recycling then arms the summary runnable.
                performActionClick(x);
                performFling();
                recycleVelocityTracker(true);
                postInvalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                abortScrollerAnimation();
                recycleVelocityTracker(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroller is active, each frame scrolls to its position and invalidates to get
        // the next frame. This is what advances a fling.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // Drags and flings both pass through here, so slot numbers track every scroll. Each call
        // queues its own 30 ms message without removing earlier ones.
        updateUnitsPosition();
        handler.onSelectionChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fling left running at detach goes on with the next draw, so its summary is armed again.
        if (isScrolling()) handler.postDelayed(actionTimeSelected, DEFAULT_NOTIFY_VALUE_SELECTED_DELAYED_MILLS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Off the window computeScroll no longer runs, so the fling never ends and the summary
        // would re-post itself for good.
        handler.removeCallbacks(actionTimeSelected);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRuler(canvas);
        drawSelectedCalibration(canvas);
    }

    // Delay for the non-summary selection callback that every scroll queues.
    private static final long DELAYED_NOTIFY = 30;

    static class RulerUiHandler extends Handler {

        private static final int MSG_VALUE_CHANGED = 0;
        private static final int MSG_RULER_RESET = MSG_VALUE_CHANGED + 1;

        private WeakReference<RulerView> reference;

        RulerUiHandler(RulerView rulerView) {
            super(Looper.getMainLooper());
            this.reference = new WeakReference<>(rulerView);
        }

        void notifyRulerReset() {
            removeMessages(MSG_RULER_RESET);
            sendEmptyMessageDelayed(MSG_RULER_RESET, DEFAULT_NOTIFY_VALUE_SELECTED_DELAYED_MILLS);
        }

        void onSelectionChanged() {
            sendEmptyMessageDelayed(MSG_VALUE_CHANGED, DELAYED_NOTIFY);
        }

        @Override
        public void handleMessage(Message msg) {
            // The view may have been collected or detached while the message waited, and either
            // case drops it.
            RulerView rulerView = reference.get();
            if (rulerView == null || !rulerView.isAttachedToWindow()) return;

            if (msg.what == MSG_VALUE_CHANGED) {
                rulerView.onSelectionChanged(false);
            }
        }
    }

    private void resetToRecentlyPosition() {

    }

    private void onSelectionChanged(boolean summary) {
        // The scroll distance splits into a unit index and a fraction. With unitLength 100, 250
        // gives index 2 and progress 0.5, while -30 gives index 0 and progress -0.3, since the
        // cast truncates toward zero and Java's % keeps the sign.
        final float unitLength = config.getUnitLength();
        float current = config.getScrollDistance(false);
        int index = (int) (current / unitLength);
        float progress = (current % unitLength) / unitLength;
        isScrolling();
        OnCalibrationChangedListener listener = this.listener;
        if (listener == null) return;
        listener.onSelectedCalibrationChanged(index, progress, summary);
    }

    private void drawRuler(Canvas canvas) {
        // Nothing is drawn until resetRulerUnit has built a unit.
        if (unit == null) return;

        // The queue lock is held for the whole pass, so a resize or renumber from another thread
        // waits until drawing ends.
        synchronized (unitAttrsQ) {
            PointF offset = config.getStartPosition();
            for (RulerUnitAttributes attrs : unitAttrsQ) {
                int index = attrs.getIndex();
                List<RulerMark<Float>> set;
                synchronized (marks) {
                    set = new LinkedList<>(marks);
                }
                // A mark from 2.5 to 4 is drawn on slots 2 and 3 but not on slot 4, because 4 < 4
                // fails. Marks are drawn before calibrations so the ticks sit on top.
                for (RulerMark<Float> mark : set) {
                    if (mark == null) continue;
                    // only marks overlapping this unit are drawn
                    if (!(mark.start <= index + 1) || !(index < mark.end)) continue;
                    unit.drawMark(canvas, paintMark, config, attrs, offset, mark);
                }
                unit.drawCalibrations(canvas, paintCalibration, config, attrs, offset);
                unit.drawCalibrationValue(canvas, paintCalibrationValue, config, attrs, formatter, offset);
            }
        }
    }

    // Drawn after the ruler, so the indicator line stays on top.
    private void drawSelectedCalibration(Canvas canvas) {
        if (!isSelectedCalibrationVisible) return;

        RectF rect = config.getSelectedCalibrationLocation();
        canvas.drawLine(rect.left, rect.top, rect.right, rect.bottom, this.paintSelectedCalibration);
    }

    private void abortScrollerAnimation() {
        if (!scroller.isFinished()) scroller.abortAnimation();
    }

    private void performFling() {
        if (config.fling(scroller, tracker)) postInvalidate();
    }

    private void performActionClick(float x) {
        final int actionShaking = 10;
        // A release in the same 10 px bucket as the down point counts as a tap, which is only
        // logged. Down at 123 and up at 129 share bucket 12, but 129 and 131 fall in 12 and 13.
        if (((int) x) / actionShaking == ((int) xONActionDown) / actionShaking) {
            LOG.debug("点选模式: chooseX:{}", x);
        }
    }

    private void performScrollBy(float x, float y) {
        // Only the axis of the current orientation scrolls. The int cast drops the fractional part
        // of each move.
        switch (getOrientation()) {
            case VERTICAL:
                scrollBy(0, (int) y);
                break;
            case HORIZONTAL:
            default:
                scrollBy((int) x, 0);
                break;
        }
    }

    private void addVelocityTrackerMovement(MotionEvent event) {
        // A new tracker is obtained after a release or cancel has recycled the previous one.
        if (this.tracker == null) this.tracker = VelocityTracker.obtain();
        this.tracker.addMovement(event);
    }

    private void recycleVelocityTracker(boolean autoScrollAsync) {
        if (this.tracker != null) {
            this.tracker.recycle();
            this.tracker = null;
        }

        if (autoScrollAsync) {
            // Removing first leaves at most one pending copy of the summary runnable.
            this.handler.removeCallbacks(actionTimeSelected);
            this.handler.postDelayed(actionTimeSelected, DEFAULT_NOTIFY_VALUE_SELECTED_DELAYED_MILLS);
        } else {
            resetToRecentlyPosition();
        }
    }

    // Replaces every mark, and null or an empty list clears them all. Invalidation is requested
    // while the lock is held.
    public void markAs(List<RulerMark<Float>> ranges) {
        synchronized (this.marks) {
            this.marks.clear();
            if (ranges != null && !ranges.isEmpty()) {
                this.marks.addAll(ranges);
            }
            postInvalidate();
        }
    }

    // === =========================================== functional methods ===========================================

    protected void resetRulerUnit() {
        // The existing unit is reused when it still matches both calibration counts. Its
        // calibrations are then reset from the config, and the queue is resized and renumbered.
        final int count = config.getCalibrationsPerUnit();
        final int minorCount = config.getCalibrationsPerUnit(CalibrationType.MIDDLE);
        if (this.unit == null || !this.unit.isMatched(count, minorCount)) {
            this.unit = new RulerUnit(count, minorCount);
        }
        this.unit.resetCalibrations(config);
        resizeRulerUnitsQueue(config);
        updateUnitsPosition();
    }

    private void resizeRulerUnitsQueue(RulerConfig config) {
        int index = 0;
        synchronized (unitAttrsQ) {
            int count = config.getUnitCount();
            int originalCount = unitAttrsQ.size();
            // An unchanged count keeps the queue; the slot positions below are still recomputed,
            // since the size or orientation may have changed.
            if (count < originalCount) {
                while (unitAttrsQ.size() > count) unitAttrsQ.removeLast();
            } else if (count > originalCount) {
                RulerUnitAttributes recentlyAttr = unitAttrsQ.peekFirst();
                index = (recentlyAttr == null) ? config.getScrollIndex(false) : recentlyAttr.getIndex();
                int n = count - originalCount;
                for (int i = 0; i < n; i++) {
                    RulerUnitAttributes attr = new RulerUnitAttributes();
                    attr.setIndex(index + i);
                    unitAttrsQ.addLast(attr);
                }
            }
            LOG.debug("resize: size:{}", count);

            PointF startPosition = config.getRulerOffset();
            index = 0;
            // Positions use each slot's place in the queue, 0 to n-1, not its unit index.
            for (RulerUnitAttributes attrs : unitAttrsQ) {
                config.updateUnitAttributes(attrs, startPosition, index++);
            }
        }
    }

    private void updateUnitsPosition() {
        synchronized (unitAttrsQ) {
            // The first slot takes the scroll index and each following slot one more: with scroll
            // index 7 and 4 slots, the numbers become 7, 8, 9, 10. Queue order itself never
            // changes here.
            int index = config.getScrollIndex(false);
            Iterator<RulerUnitAttributes> iterator = unitAttrsQ.iterator();
            while (iterator.hasNext()) {
                RulerUnitAttributes attrs = iterator.next();
                attrs.setIndex(index++);
            }
        }
    }

    public boolean isScrolling() {
        // True during a fling, and from the first MOVE until UP or CANCEL.
        return !scroller.isFinished() || isDragging;
    }

    // Only the active config changes, and the unit is rebuilt when the counts no longer match.
    public void setCalibrationCount(int calibrationsPerUnit, int calibrationsPerMiddleUnit) {
        config.setCalibrationsPerUnit(calibrationsPerUnit, calibrationsPerMiddleUnit);
        resetRulerUnit();
        postInvalidate();
    }

    public int getCalibrationsPerUnit() {
        return config.getCalibrationsPerUnit();
    }

    public float getCalibrationStrokeWidth() {
        return config.getCalibrationStrokeWidth();
    }

    public float getCalibrationSpacing() {
        return config.getCalibrationSpacing();
    }
}
