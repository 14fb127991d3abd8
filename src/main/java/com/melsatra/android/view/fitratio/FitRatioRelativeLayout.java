/*
 * A RelativeLayout held at 16:9: setRatioBase stores the base side and its size, and onMeasure
 * lays children out inside the derived width and height.
 */
package com.melsatra.android.view.fitratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FitRatioRelativeLayout extends RelativeLayout implements FitRatioSetter {
    /**
     * Stores which side is the base for this layout, width by default.
     */
    private final Calculator calculator = new Calculator();

    public FitRatioRelativeLayout(Context context) {
        super(context);
    }

    public FitRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FitRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setRatioBase(FitRatioBase base, int baseSize) {
        calculator.update(this, base, baseSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured by the superclass against exact specs, so they see the 16:9 area
        // rather than the size offered by this layout's parent.
        calculator.calculate(widthMeasureSpec, heightMeasureSpec, (width, height) -> {
            int exactWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int exactHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            super.onMeasure(exactWidthSpec, exactHeightSpec);
        });
    }
}
