/*
 * Image view that always takes the width it is offered and forces a 16:9 height from it.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FitRatioImageView extends AppCompatImageView {
    public FitRatioImageView(Context context) {
        super(context);
    }

    public FitRatioImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's mode is ignored, so an UNSPECIFIED width of size 0 gives a 0 by 0 view.
        // Integer division truncates: 1080 wide gives 9720 / 16 = 607 high.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * 9 / 16;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
