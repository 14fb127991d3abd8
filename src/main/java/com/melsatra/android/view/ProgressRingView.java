/*
 * Draws a ring-shaped progress indicator on a 0–100 scale and can let the user drag it. init reads
 * the XML attributes into colour stop arrays, angles, a stroke-width ratio and flags. setProgress
 * stores the target in progress, then either reports it at once or runs an 800 ms animator that
 * passes intermediate values to notifyProgressChanged. notifyProgressChanged keeps the shown value
 * in curProgress, posts a redraw, tells the listener and stops the animator once the target is
 * reached. onDraw rebuilds the arc box from the measured size and draws, in order: the outer
 * shadow, background arc, progress arc, centre disc and thumb. onTouchEvent turns a drag angle
 * into progress through the same notify path.
 */
package com.melsatra.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProgressRingView extends View {
    private static final Logger LOG = LoggerFactory.getLogger(ProgressRingView.class.getSimpleName());

    private final Paint paintBackground = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint paintProgress = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * paintForeground is shared by drawOuterShadow and drawForegroundAndShadow; each sets style,
     * colour and shadow layer before drawing, so neither depends on what the other left in it.
     */
    private final Paint paintForeground = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    //outer shadow related
    private int foregroundColor;
    private int outerShadowColor;
    /**
     * Stays 0 unless prv_show_outer_shadow is true at inflation; onDraw insets the ring by this
     * amount on every side.
     */
    private int outerShadowRadius;
    private boolean showOuterShadow;

    /**
     * Colour stops spread evenly over the whole sweep; if every entry is equal, one solid arc is
     * drawn instead of a gradient.
     */
    private int[] backgroundColors;
    private int[] progressColors;
    private boolean clockwise;
    /**
     * Stroke width as a fraction of the view width minus the shadow insets, 0.1 by default.
     */
    private float progressWidthRatio;
    private boolean showAnimation;
    private ValueAnimator animator;
    private RectF rect;
    private int startAngle;
    private int sweepAngle;
    /**
     * Degrees per progress unit, sweepAngle / 100: a 360 sweep gives 3.6, a 270 sweep gives 2.7.
     */
    private float unitAngle;
    /**
     * Target value; curProgress is the value actually drawn and lags behind it while the animator
     * runs.
     */
    private int progress;
    private boolean draggable;
    /**
     * Set by an ACTION_DOWN far enough from the centre and cleared on ACTION_UP; only while it is
     * set do move and up events change progress.
     */
    private boolean dragging;
    /**
     * -1 when no thumb attribute is given; drawThumb draws nothing for ids at or below 0.
     */
    private int thumbId;

    private int curProgress = 0;
    private OnProgressChangedListener listener;

    public ProgressRingView(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ProgressRingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressRingView);
        int progressColor = a.getColor(R.styleable.ProgressRingView_prv_progress_color, Color.WHITE);
        boolean hasProgressColor = a.hasValue(R.styleable.ProgressRingView_prv_progress_color);
        int progressStartColor = a.getColor(R.styleable.ProgressRingView_prv_progress_start_color, Color.WHITE);
        // Middle and end fall back to the start colour, so giving only a start colour makes every
        // stop equal and the arc is drawn solid.
        int progressMiddleColor = a.getColor(R.styleable.ProgressRingView_prv_progress_middle_color, progressStartColor);
        int progressEndColor = a.getColor(R.styleable.ProgressRingView_prv_progress_end_color, progressStartColor);

        int backgroundStartColor = a.getColor(R.styleable.ProgressRingView_prv_background_start_color, Color.LTGRAY);
        int backgroundMiddleColor = a.getColor(R.styleable.ProgressRingView_prv_background_middle_color, backgroundStartColor);
        int backgroundEndColor = a.getColor(R.styleable.ProgressRingView_prv_background_end_color, backgroundStartColor);

        foregroundColor = a.getColor(R.styleable.ProgressRingView_prv_foreground_color, Color.WHITE);
        progress = a.getInt(R.styleable.ProgressRingView_prv_progress, 0);
        progressWidthRatio = a.getFloat(R.styleable.ProgressRingView_prv_progress_width_ratio, 0.1f);
        startAngle = a.getInt(R.styleable.ProgressRingView_prv_start_angle, 0);
        sweepAngle = a.getInt(R.styleable.ProgressRingView_prv_sweep_angle, 360);
        showAnimation = a.getBoolean(R.styleable.ProgressRingView_prv_show_anim, true);
        clockwise = a.getBoolean(R.styleable.ProgressRingView_prv_progress_clockwise, true);

        outerShadowColor = a.getColor(R.styleable.ProgressRingView_prv_outter_shadow_color, Color.TRANSPARENT);
        showOuterShadow = a.getBoolean(R.styleable.ProgressRingView_prv_show_outer_shadow, false);
        draggable = a.getBoolean(R.styleable.ProgressRingView_prv_draggable, false);
        thumbId = a.getResourceId(R.styleable.ProgressRingView_prv_thumb, -1);

        // The TypedArray is released here, so every attribute must already be read into locals or
        // fields.
        a.recycle();
        // The shadow inset is looked up only when the shadow is enabled in XML.
        if (showOuterShadow)
            outerShadowRadius = context.getResources().getDimensionPixelOffset(R.dimen.nvued_30px);

        // Computed once from the inflated sweep; nothing else here updates it.
        unitAngle = (float) (sweepAngle / 100.0);
        //set paint
        paintBackground.setStyle(Paint.Style.STROKE);
        paintBackground.setStrokeCap(Paint.Cap.ROUND);

        paintProgress.setStyle(Paint.Style.STROKE);
        paintProgress.setStrokeCap(Paint.Cap.ROUND);

        // Software layer so that the shadow layers set on paintForeground are rendered.
        setLayerType(LAYER_TYPE_SOFTWARE, paintForeground);
        //set background colors
        if (backgroundStartColor == backgroundMiddleColor) {
            // When start equals middle, the middle stop is dropped and the ring blends start to
            // end and back, because drawBackground wraps the last segment to the first stop.
            backgroundColors = new int[]{
                    backgroundStartColor,
                    backgroundEndColor
            };
        } else {
            // Middle is repeated last so that, with wrap-around, the ring runs start → middle →
            // end → middle → start.
            backgroundColors = new int[]{
                    backgroundStartColor,
                    backgroundMiddleColor,
                    backgroundEndColor,
                    backgroundMiddleColor,
            };
        }
        //set progress color
        if (hasProgressColor) {
            // An explicit single progress colour wins over the start/middle/end attributes; a pair
            // of equal colours selects the solid path in drawProgress.
            progressColors = new int[]{
                    progressColor,
                    progressColor
            };
        } else {
            // The same two-stop or three-stop choice as for the background, without repeating the
            // middle stop.
            if (progressStartColor == progressMiddleColor) {
                progressColors = new int[]{
                        progressStartColor,
                        progressEndColor
                };
            } else {
                progressColors = new int[]{
                        progressStartColor,
                        progressMiddleColor,
                        progressEndColor
                };
            }
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener l) {
        this.listener = l;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
        postInvalidate();
    }

    /**
     * Sets both the target and the shown value, so there is no animation and no listener call.
     */
    public synchronized void resetProgress(int p) {
        this.progress = p;
        this.curProgress = p;
        postInvalidate();
    }

    public synchronized void setProgress(int p) {
        this.progress = p;
        // Without animation the value is reported directly; because curProgress then equals
        // progress, the listener gets done = true.
        if (!showAnimation) {
            notifyProgressChanged(p);
            return;
        }

        // The start value and the distance are captured once, so each frame computes an absolute
        // value: going from 20 to 70, range is 50 and fraction 0.5 gives 45.
        final int curP = this.curProgress;
        final float range = p - curP;

        // The animator is reused. Cancelling it and removing its listeners stops a previous run
        // from still pushing values from its old start and range. ofFloat(1.0f) is enough because
        // only the animated fraction is read.
        if (this.animator == null) {
            this.animator = ValueAnimator.ofFloat(1.0f);
        } else {
            this.animator.cancel();
            this.animator.removeAllUpdateListeners();
        }

        this.animator.addUpdateListener(animation -> {
            float ratio = animation.getAnimatedFraction();
            // The int cast truncates. At fraction 1 the value equals p, which makes
            // notifyProgressChanged report done and cancel the animator.
            int curProgress = (int) (curP + ratio * range);
            notifyProgressChanged(curProgress);
        });
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.setRepeatCount(0);
        // The duration is fixed, whatever the distance being animated.
        this.animator.setDuration(800);
        this.animator.start();
    }

    public int getProgress() {
        return this.progress;
    }

    /**
     * The array is stored as passed; null or an empty array makes drawBackground skip the arc.
     */
    public void setBackgroundColors(int[] backgroundColors) {
        this.backgroundColors = backgroundColors;
        postInvalidate();
    }

    public void setProgressColors(int[] progressColors) {
        this.progressColors = progressColors;
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While draggable, every touch event is consumed here and View's own handling is bypassed.
        if (draggable) {
            float x = event.getX();
            float y = event.getY();
            float centerX = rect.centerX();
            float centerY = rect.centerY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The ring's centre line lies near width/2 from the centre. A down event
                    // starts a drag only beyond width/3, so touches in the inner two-thirds of
                    // that radius are ignored.
                    double touchRadius = Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2));
                    if (touchRadius > rect.width() / 3.0f)
                        dragging = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        double angle;
                        // A horizontal touch would divide by zero in the atan below, so it is
                        // mapped directly to 90° (right) or 270° (left).
                        if (centerY == y) {
                            if (x > centerX)
                                angle = 90.0f / 180.0f * Math.PI;
                            else
                                angle = 270.0f / 180.0f * Math.PI;
                        } else {
                            // Angle measured clockwise from 12 o'clock. A touch up and to the
                            // right at equal offsets gives atan(1) = π/4; a touch straight below
                            // gives atan(-0) + π = π.
                            double innerAngle = Math.atan((x - centerX) / (centerY - y));//[-PI/2, PI/2]
                            if (y > centerY)//3&4
                                angle = innerAngle + Math.PI;//[PI/2, PI * 3 / 2]
                            else//1&2
                                angle = innerAngle;
                            if (angle < 0)
                                angle += Math.PI * 2;//[0, PI*2]
                        }
                        // The angle past startAngle is spread over sweepAngle up to 100. For
                        // example, with start 0 and sweep 360, 90 degrees (3 o'clock) gives 25.
                        double relAngle = angle - Math.toRadians(startAngle);
                        // Wraps the relative angle into [0, 2π): with startAngle 90, a touch at 0
                        // gives -π/2, which becomes 3π/2.
                        relAngle -= Math.floor(relAngle / (Math.PI * 2)) * (Math.PI * 2);
                        // Touches in the gap past the sweep are clamped: with sweep 270, a touch
                        // at 300° gives 111, then 100.
                        int progress = (int) Math.min(100, 100 * relAngle / Math.toRadians(sweepAngle));
                        LOG.info("angle is " + (angle / Math.PI * 180) + ", progress is: " + progress);
                        // The target is set directly, without animation, so notifyProgressChanged
                        // reports done = true on every drag step.
                        this.progress = progress;
                        notifyProgressChanged(progress);
                        if (event.getAction() == MotionEvent.ACTION_UP)
                            dragging = false;
                    }
                    break;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measureWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();
        // Inner size after removing the shadow insets on both sides. With 200 px measured, no
        // shadow and ratio 0.1, the stroke is 20 px and the arc box runs from 10 to 190 plus
        // padding, so the stroke stays inside the view.
        int w = getMeasuredWidth() - 2 * outerShadowRadius;
        int h = getMeasuredHeight() - 2 * outerShadowRadius;
        float strokeWidth = progressWidthRatio * w;
        // The arc box is updated on every draw so it follows size changes.
        if (rect == null) {
            rect = new RectF();
        }
        float halfStrokeWidth = strokeWidth / 2.0f;
        rect.set(
                getPaddingLeft() + halfStrokeWidth + outerShadowRadius,
                getPaddingTop() + halfStrokeWidth + outerShadowRadius,
                w - halfStrokeWidth - getPaddingRight() + outerShadowRadius,
                h - halfStrokeWidth - getPaddingBottom() + outerShadowRadius);

        // With animation off, the drawn value snaps to the target here, whatever set it.
        if (!this.showAnimation)
            this.curProgress = this.progress;

        paintBackground.setStrokeWidth(strokeWidth);
        paintProgress.setStrokeWidth(strokeWidth);
        if (showOuterShadow)
            drawOuterShadow(canvas, measureWidth, measureHeight);
        // Canvas arcs start at 3 o'clock, so subtracting 90 makes startAngle 0 mean 12 o'clock,
        // matching the touch and thumb angles.
        int adjustAngleToEquatorLine = startAngle - 90;//canvas coordinate system is left-top = (0, 0)
        drawBackground(canvas, adjustAngleToEquatorLine);
        drawProgress(canvas, adjustAngleToEquatorLine);
        drawForegroundAndShadow(canvas, w, h, strokeWidth);
        // The thumb gets the unadjusted startAngle because getPointOnCircle already measures from
        // 12 o'clock. It is drawn last so it sits on top of the disc and arcs.
        drawThumb(canvas, startAngle);
    }

    /**
     * Called from animator updates and from touch handling. It is synchronized with setProgress
     * and resetProgress, and uses postInvalidate, which can be called from any thread.
     */
    private synchronized void notifyProgressChanged(int p) {
        this.curProgress = p;
        this.postInvalidate();
        boolean done = (curProgress == progress);
        if (listener != null) {
            listener.onProgressChanged(this, curProgress, done);
        }
        // Cancels the animator once the target is shown; this is also what ends a run whose start
        // already equals its target.
        if (animator != null && done) {
            animator.cancel();
        }
    }

    public void setPrv_draggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setPrv_progress_color(int color) {
        // A pair of equal colours selects drawProgress's solid path; invalidate, unlike
        // postInvalidate in other setters, must be called on the UI thread.
        this.progressColors = new int[]{
                color, color
        };
        invalidate();
    }

    private void drawBackground(Canvas canvas, int startAngle) {
        if (backgroundColors == null || backgroundColors.length == 0) return;
        boolean single = true;
        // Stops at the first pair of unequal neighbours; arrays of one element stay single.
        for (int i = 0, length = backgroundColors.length - 1; i < length && single; i++) {
            single = single && (backgroundColors[i] == backgroundColors[i + 1]);
        }
        if (single) {
            paintBackground.setColor(backgroundColors[0]);
            canvas.drawArc(rect, startAngle, sweepAngle, false, paintBackground);
            return;
        }
        int count = backgroundColors.length;
        // The sweep is split into equal segments, each drawn as one-degree arcs blending colour i
        // into colour i+1, with the last wrapping to the first. For 360° and 4 stops: 90° segments
        // of 90 arcs each. A fractional step such as 90.5 draws 91 arcs.
        float stepAngle = (float) sweepAngle / count;
        for (int i = 0; i < count; i++) {
            int startColor = backgroundColors[i];
            int endColor = (i == count - 1) ? backgroundColors[0] : backgroundColors[i + 1];
            float step = stepAngle;
            float offsetAngle = startAngle + i * stepAngle;
            for (int mod = 0; mod < step; mod++) {
                float ratio = (float) mod / step;
                int color = getGradient(ratio, startColor, endColor);
                paintBackground.setColor(color);
                canvas.drawArc(rect, offsetAngle + mod, 1, false, paintBackground);
            }
        }
    }

    private void drawProgress(Canvas canvas, int startAngle) {
        // Nothing is drawn at zero or negative progress, so the round caps do not leave a dot at
        // the start.
        if (curProgress <= 0 || progressColors == null || progressColors.length == 0) return;
        boolean single = true;
        for (int i = 0, length = progressColors.length - 1; i < length && single; i++) {
            single = single && (progressColors[i] == progressColors[i + 1]);
        }
        // This local shadows the full sweep field. For a solid counter-clockwise arc, the arc
        // starts sweepAngle before the start and is drawn forward so that it ends at the start.
        float sweepAngle = this.curProgress * this.unitAngle;
        if (single) {
            paintProgress.setColor(progressColors[0]);
            canvas.drawArc(rect, clockwise ? startAngle : startAngle - sweepAngle, sweepAngle, false, paintProgress);
            return;
        }
        int count = progressColors.length;
        // Segments use the full sweep, so each colour keeps its position on the ring and only the
        // drawn length changes. For 360°, 3 stops and progress 50: 120° segments, first segment
        // full, second stops after 60 arcs.
        float stepAngle = (float) this.sweepAngle / count;
        float step;
        float offsetAngle;
        int drawAngle = 0;
        float maxDrawAngle = this.sweepAngle * curProgress / 100.0f;
        boolean clockwise = this.clockwise;
        for (int i = 0; i < count; i++) {
            int startColor = progressColors[i];
            int endColor = (i == count - 1) ? progressColors[0] : progressColors[i + 1];
            step = stepAngle;
            offsetAngle = clockwise ? startAngle + i * stepAngle : startAngle - i * stepAngle;
            for (int mod = 0; mod < step; mod++) {
                // Counter-clockwise steps each arc backwards from the segment start.
                float ratio = mod / step;
                int color = getGradient(ratio, startColor, endColor);
                paintProgress.setColor(color);
                if (clockwise) {
                    canvas.drawArc(rect, offsetAngle + mod, 1, false, paintProgress);
                } else {
                    canvas.drawArc(rect, offsetAngle - mod, 1, false, paintProgress);
                }
                // Counts the one-degree arcs drawn across segments; both breaks stop once the
                // count reaches the progress angle.
                drawAngle++;
                if (drawAngle >= maxDrawAngle) {
                    break;
                }
            }
            if (drawAngle >= maxDrawAngle) {
                break;
            }
        }
    }

    private void drawThumb(Canvas canvas, int offsetAngle) {
        if (thumbId <= 0) return;
        Drawable thumb = getResources().getDrawable(thumbId);
        // Thumb angle in degrees from 12 o'clock, moving with the shown value in the chosen
        // direction.
        float angle = clockwise ? offsetAngle + this.curProgress * unitAngle : offsetAngle - this.curProgress * unitAngle;
        // The arc box is inset by half a stroke, so half its width is the radius of the stroke's
        // centre line, where the thumb is centred.
        float radius = rect.width() / 2.0f;
        PointF point = getPointOnCircle(rect.centerX(), rect.centerY(), radius, angle);
        thumb.setBounds(0, 0, thumb.getIntrinsicWidth(), thumb.getIntrinsicHeight());
        canvas.save();
        // The drawable's bounds start at 0,0, so the canvas is translated to put its centre on the
        // point; the integer halves drop any odd pixel.
        canvas.translate(point.x - thumb.getIntrinsicWidth() / 2, point.y - thumb.getIntrinsicHeight() / 2);
        thumb.draw(canvas);
        canvas.restore();
    }

    private PointF getPointOnCircle(float centerX, float centerY, float radius, float angle) {
        // Clockwise from 12 o'clock: x grows with sine, y grows downward, so cosine is subtracted.
        // 90° gives (centerX + radius, centerY).
        double radian = angle * Math.PI / 180;
        return new PointF(centerX + (float) Math.sin(radian) * radius, centerY - (float) Math.cos(radian) * radius);
    }

    /**
     * draw foreground color & shadow layer
     */
    private void drawForegroundAndShadow(Canvas canvas, int w, int h, float strokWidth) {
        // The disc is centred in the inner area and ends one pixel inside the stroke's inner edge,
        // which is half a width minus a full stroke when padding is zero. Its shadow is a 6 px
        // blur, 3 px down, in half-transparent black.
        float radius = w / 2f;
        paintForeground.setStyle(Paint.Style.FILL);
        paintForeground.setColor(foregroundColor);
        paintForeground.setShadowLayer(6f, 0f, 3f, 0x80000000);
        canvas.drawCircle(radius + outerShadowRadius, h / 2f + outerShadowRadius, radius - strokWidth - 1, paintForeground);
    }

    private void drawOuterShadow(Canvas canvas, int w, int h) {
        paintForeground.setStyle(Paint.Style.FILL);
        paintForeground.setColor(outerShadowColor);
        // Blurs by 0.8 of the inset around a circle whose edge is inset by outerShadowRadius, so
        // the glow spreads into the margin that onDraw reserves.
        paintForeground.setShadowLayer(outerShadowRadius * 0.8f, 0f, 0f, outerShadowColor);
        float radius = w / 2f;
        canvas.drawCircle(radius, h / 2f, radius - outerShadowRadius, paintForeground);
    }

    public static int getGradient(float ratio, int startColor, int endColor) {
        // Only ratios above 1 are clamped; a negative ratio is not.
        if (ratio > 1.f) {
            ratio = 1.f;
        }
        int a = Color.alpha(startColor);
        int r = Color.red(startColor);
        int b = Color.blue(startColor);
        int g = Color.green(startColor);

        int da = Color.alpha(endColor);
        int dr = Color.red(endColor);
        int db = Color.blue(endColor);
        int dg = Color.green(endColor);

        // Per-channel linear blend. The compound assignment truncates the float result to int: red
        // 0 → 255 at ratio 0.5 gives 127.
        a += ratio * (da - a);
        r += ratio * (dr - r);
        b += ratio * (db - b);
        g += ratio * (dg - g);
        return Color.argb(a, r, g, b);
    }

    public interface OnProgressChangedListener {
        /**
         * done is true when the shown value equals the target: on the last animation frame, on a
         * non-animated set, and on every drag step.
         */
        void onProgressChanged(ProgressRingView view, int progress, boolean done);
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
        invalidate();
    }

    public void setOuterShadowColor(int outerShadowColor) {
        this.outerShadowColor = outerShadowColor;
        invalidate();
    }

    public void setShowOuterShadow(boolean showOuterShadow) {
        this.showOuterShadow = showOuterShadow;
        invalidate();
    }
}
