/*
 * Draws a progress ring: a full light grey track with a blue arc over it, both 3 dp strokes.
 * setMax and setProgress only store a value and invalidate, and onDraw turns progress over max
 * into the arc's sweep. The view asks for 32 dp square and draws inside the square of its smaller
 * side from the top-left corner.
 */
package com.ai.addxbase.view.refreshview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max (100).
 */
public class CircleProgressBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke width in pixels: 3 dp at density 2 gives 6 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.LTGRAY);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.rgb(0x33, 0x99, 0xFF));
    }

    public void setMax(int max) {
        // A zero or negative max falls back to 100, so onDraw never divides by zero.
        mMax = max > 0 ? max : 100;
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Kept between 0 and max.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 32 dp unless the parent's measure spec fixes or caps the size.
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view: a 6 px stroke in 64
        // px gives an oval from 3 to 61.
        float inset = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        mRect.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(mRect, mTrackPaint);
        // Starts at -90 degrees, 12 o'clock, and sweeps clockwise: progress 25 of 100 sweeps 90
        // degrees.
        canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mProgressPaint);
    }
}
