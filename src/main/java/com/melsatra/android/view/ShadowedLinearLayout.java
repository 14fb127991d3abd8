/*
 * Runs a LinearLayout's drawing through a ShadowedViewHelper built from the same attributes.
 * Construction sets equal padding from the helper's round radius. onSizeChanged passes each new
 * size to the helper. dispatchDraw has the helper draw before the children, and drawChild calls
 * the helper's clip step before each child is drawn.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ShadowedLinearLayout extends LinearLayout {
    private ShadowedViewHelper helper;
    public ShadowedLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ShadowedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShadowedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ShadowedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        helper = new ShadowedViewHelper(context, attrs);
        // The cast truncates, so a radius of 12.8 gives 12 px of padding on every side.
        int pad = (int) helper.getRoundRadius();
        setPadding(pad, pad, pad, pad);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on every size change, so the helper always gets the current width and height before
        // the next draw.
        helper.updateRoundRect(this, w, h);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Applied per child, right before the child draws, onto the canvas passed in.
        helper.clipRoundPath(canvas);
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The helper draws first so that the children paint over it.
        helper.draw(canvas);
        super.dispatchDraw(canvas);
    }
}
