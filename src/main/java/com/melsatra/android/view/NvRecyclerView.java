/*
 * A RecyclerView subclass whose constructors pass straight to RecyclerView and whose touch
 * interception returns the stock RecyclerView result unchanged.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvRecyclerView extends RecyclerView {

    private static final Logger LOG = LoggerFactory.getLogger("NvRecyclerView");

    public NvRecyclerView(Context context) {
        super(context);
    }

    public NvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private PointF positionDown  = new PointF();
    private PointF positionMove  = new PointF();
    private int    widthAtActionDown = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        getParent();
        // The interception decision is left entirely to RecyclerView, so scrolling and child touch
        // handling behave as in the base class.
        return super.onInterceptTouchEvent(e);
    }

}
