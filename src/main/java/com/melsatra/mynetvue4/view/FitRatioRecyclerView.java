/*
 * RecyclerView that measures normally, then fills in a missing dimension at 16:9 from the one that
 * came out positive.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FitRatioRecyclerView extends RecyclerView {
    public FitRatioRecyclerView(Context context) {
        super(context);
    }

    public FitRatioRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRatioRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the original specs; only the size reported for this view
        // is changed afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width  = getMeasuredWidth();
        // Height 360 with width 0 gives width 640, and width 1280 with height 0 gives height 720.
        // If both are positive or both are zero, the measured size is kept.
        if(height > 0 && width <= 0) {
            width = height * 16 / 9;
        } else if(width > 0 && height <= 0) {
            height = width * 9 / 16;
        }
        setMeasuredDimension(width, height);
    }
}
