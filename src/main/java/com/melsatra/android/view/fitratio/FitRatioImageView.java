/*
 * An image view that keeps a 16:9 shape: setRatioBase fixes one side through its Calculator, and
 * onMeasure measures the parent class with both sides forced to the derived pair.
 */
package com.melsatra.android.view.fitratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class FitRatioImageView extends androidx.appcompat.widget.AppCompatImageView implements FitRatioSetter {
    /**
     * Each view owns its Calculator, so the chosen base side is per instance and defaults to
     * width.
     */
    private final Calculator calculator = new Calculator();

    public FitRatioImageView(@NonNull Context context) {
        super(context);
    }

    public FitRatioImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRatioImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setRatioBase(FitRatioBase base, int baseSize) {
        calculator.update(this, base, baseSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement of the superclass happens only inside this callback, which calculate always
        // invokes here because the handler is non-null; EXACTLY specs stop the parent class from
        // picking other sizes.
        calculator.calculate(widthMeasureSpec, heightMeasureSpec, (width, height) -> {
            int exactWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int exactHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            super.onMeasure(exactWidthSpec, exactHeightSpec);
        });
    }
}
