/*
 * A RecyclerView held at 16:9: setRatioBase sets the base side's size in its layout params, and
 * onMeasure feeds the derived width and height to the parent class as fixed sizes.
 */
package com.melsatra.android.view.fitratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FitRatioRecyclerView extends androidx.recyclerview.widget.RecyclerView implements FitRatioSetter {
    /**
     * Holds this list's own base side, width unless setRatioBase says otherwise.
     */
    private final Calculator calculator = new Calculator();

    public FitRatioRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FitRatioRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRatioRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setRatioBase(FitRatioBase base, int baseSize) {
        calculator.update(this, base, baseSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The original specs only supply the base side's size; the other side is replaced by the
        // 16:9 value, e.g. width 720 gives height 405, and both go down as EXACTLY.
        calculator.calculate(widthMeasureSpec, heightMeasureSpec, (width, height) -> {
            int exactWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int exactHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            super.onMeasure(exactWidthSpec, exactHeightSpec);
        });
    }
}
