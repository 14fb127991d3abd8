/*
 * Relative layout held to a 16:9 shape: it takes the offered width and derives the height before
 * any child is measured.
 */
package com.melsatra.mynetvue4.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FitRatioRelativeLayout extends RelativeLayout {
    public FitRatioRelativeLayout(Context context) {
        super(context);
    }

    public FitRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument constructor needs API 21 or later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FitRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are forced EXACTLY, so children are laid out inside the derived box, and a
        // wrap_content child cannot make this view taller. 720 wide gives 720 * 9 / 16 = 405 high.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * 9 / 16;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
