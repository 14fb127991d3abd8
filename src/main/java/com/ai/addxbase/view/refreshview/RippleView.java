/*
 * Animates a filled blue circle that grows from the centre to half the smaller side while fading
 * from opaque to clear, repeating every second until stopped. startRipple drives mFraction from 0
 * to 1 through a ValueAnimator whose updates redraw the view. stopRipple cancels the animator and
 * clears the circle, and detaching from the window calls it too.
 */
package com.ai.addxbase.view.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A circle that grows from the centre and fades, again and again, while started.
 */
public class RippleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mFraction;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.rgb(0x33, 0x99, 0xFF));
    }

    public void startRipple() {
        // Starting again while running keeps the current animation instead of adding a second one.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopRipple() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // A fraction of zero makes onDraw draw nothing, so the circle disappears at once after
        // stopping.
        mFraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endlessly repeating animator, which would otherwise keep running after the
        // view leaves the window.
        stopRipple();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFraction <= 0) {
            return;
        }
        // Opacity falls as the circle grows: at fraction 0.25 the alpha is 191 and the radius is a
        // quarter of half the smaller side.
        mPaint.setAlpha((int) (255 * (1 - mFraction)));
        float radius = Math.min(getWidth(), getHeight()) / 2f * mFraction;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
