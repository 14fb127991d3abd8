/*
 * onInterceptTouchEvent watches gestures bound for the children and takes the gesture over once
 * the finger moves right farther than the touch slop and more across than up or down. onTouchEvent
 * then moves the frame with translationX (never left of its rest place) and tracks velocity. When
 * the finger lifts, it either calls each callback or animates back to 0. setSwipeable(false) turns
 * both off. This class does not hide the frame on dismissal; the callbacks only receive the
 * notice.
 */
package com.belvovia.common.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame the user can swipe away to the right: when swipeable, a drag past a third of its width (or
 * a fast fling) tells the callbacks it was dismissed; a shorter drag slides it back.
 */
public class SwipeDismissFrameLayout extends FrameLayout {

    /**
     * Told when the frame was swiped away.
     */
    public abstract static class Callback {
        /**
         * Empty default, so a subclass overrides only the events it needs.
         */
        public void onDismissed(SwipeDismissFrameLayout layout) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private boolean mSwipeable = true;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private VelocityTracker mVelocityTracker;

    public SwipeDismissFrameLayout(Context context) {
        super(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        // Sixteen times the system minimum, so only a fast flick counts as a fling.
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
    }

    public void addCallback(Callback callback) {
        // A callback added twice is kept once.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void setSwipeable(boolean swipeable) {
        mSwipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // Only rightward moves count, and dx > |dy| passes mostly vertical moves on to the
                // children.
                if (dx > mTouchSlop && dx > Math.abs(dy)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // children.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeable) {
            return super.onTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                // Returning true on down claims the gesture when no child took it, so the later
                // moves arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0, so a drag to the left of the start point leaves the frame at rest.
                setTranslationX(Math.max(0f, ev.getRawX() - mDownX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives pixels per second, the same unit as mMinFlingVelocity.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                // Cleared, so the next gesture gets a new tracker from the check above.
                mVelocityTracker = null;
                float moved = ev.getRawX() - mDownX;
                mDragging = false;
                // Only UP can dismiss; CANCEL always slides back. For a width of 900, a drag of
                // more than 300 px dismisses.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (moved > getWidth() / 3f || velocity > mMinFlingVelocity)) {
                    // Iterating over a copy lets a callback add callbacks without breaking the
                    // loop.
                    for (Callback callback : new ArrayList<>(mCallbacks)) {
                        callback.onDismissed(this);
                    }
                } else {
                    animate().translationX(0f).setDuration(150).start();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
