/*
 * ViewPager whose swiping can be switched off; every touch event is traced through ViewUtils.
 * While swiping is forbidden, it neither intercepts nor handles touches itself. It also asks its
 * parent not to intercept, so ancestors cannot take over the gesture.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.view.ViewUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoViewPager extends ViewPager {

    private static final Logger LOG = LoggerFactory.getLogger(PhotoViewPager.class.getSimpleName());
    private        boolean forbiddenSwipe = false;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this, forbiddenSwipe);
        // 禁止滑动时不让父控件拦截事件
        getParent().requestDisallowInterceptTouchEvent(forbiddenSwipe);

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            ViewUtils.traceTouchEvent(getContext(), event, this);
            // An IllegalArgumentException from the base interception is swallowed and treated as
            // not intercepting.
            if (!forbiddenSwipe) return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {

        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this);
        if (!forbiddenSwipe) return super.onTouchEvent(event);
        // Returning false leaves the event unconsumed by the pager.
        return false;
    }

    public void setForbiddenSwipe(boolean forbiddenSwipe) {
        this.forbiddenSwipe = forbiddenSwipe;
    }

}
