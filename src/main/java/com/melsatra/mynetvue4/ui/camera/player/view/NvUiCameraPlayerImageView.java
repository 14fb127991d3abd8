/*
 * An image view that keeps every touch gesture for itself. On dispatch it asks its parent not to
 * intercept, each stage is traced through ViewUtils.traceTouchEvent, and onTouchEvent reports
 * every event as handled, so the rest of the gesture reaches this view.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melsatra.android.view.ViewUtils;

@Deprecated
public class NvUiCameraPlayerImageView extends AppCompatImageView {
    public NvUiCameraPlayerImageView(Context context) {
        super(context);
    }

    public NvUiCameraPlayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraPlayerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Set on each dispatch, so ancestor containers cannot intercept the rest of the gesture,
        // such as taking a drag over for scrolling.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        final boolean ret = super.dispatchTouchEvent(event);
        // Logs whether the superclass dispatch reported the event as handled.
        ViewUtils.traceTouchEvent(getContext(), event, this, "dispatched:" + ret);
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final boolean ret = super.onTouchEvent(event);
        ViewUtils.traceTouchEvent(getContext(), event, this, "handled:" + ret);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returns true whatever the superclass returned, so ACTION_DOWN is always consumed and the
        // following MOVE and UP events come here.
        return true;
    }

}
