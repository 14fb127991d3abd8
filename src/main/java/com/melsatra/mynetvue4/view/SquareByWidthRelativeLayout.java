/*
 * RelativeLayout measured as a square whose side comes from the width constraint passed by its
 * parent.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareByWidthRelativeLayout extends RelativeLayout {

    public SquareByWidthRelativeLayout(Context context) {
        super(context);
    }

    public SquareByWidthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareByWidthRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored; with an exact width of 300 px, the layout measures 300×300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
