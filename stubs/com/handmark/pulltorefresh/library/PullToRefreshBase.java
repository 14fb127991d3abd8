/*
 * Stand-in for the pull-to-refresh library's base view (com.handmark.pulltorefresh.library). The
 * served 2.1.1 is an apklib (sources and resources, no classes), and the app calls a changed copy
 * of it: a CUSTOMER animation style, a loading-layout factory that reads the style, an overridable
 * scroll direction and setAllLabelSpace(). This is a small own version: the refreshable view with a
 * loading view at each end; pulling past the loading view's size at an end that the mode allows,
 * while the view is scrolled to that end, starts a refresh and calls the listener.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation { VERTICAL, HORIZONTAL }

    public enum AnimationStyle { ROTATE, FLIP, CUSTOMER }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How much farther the finger moves than the loading view grows. */
    private static final float FRICTION = 2.0f;

    protected AnimationStyle mLoadingAnimationStyle = AnimationStyle.ROTATE;

    private Mode mode = Mode.PULL_FROM_START;
    private T refreshableView;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private OnRefreshListener<T> onRefreshListener;
    private int touchSlop;
    private boolean refreshing;
    private boolean beingDragged;
    private boolean pullFromStart;
    private float initialMotion;
    private int pullSize;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        this.mode = mode;
        this.mLoadingAnimationStyle = animStyle;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START, null);
        footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END, null);
        addView(headerLayout, endLayoutParams(vertical));
        addView(refreshableView, new LayoutParams(vertical ? ViewGroup.LayoutParams.MATCH_PARENT : 0,
                vertical ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        addView(footerLayout, endLayoutParams(vertical));
        showPull(headerLayout, 0);
        showPull(footerLayout, 0);
    }

    private static LayoutParams endLayoutParams(boolean vertical) {
        return vertical ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                : new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        if (mLoadingAnimationStyle == AnimationStyle.FLIP) {
            return new FlipLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
        }
        return new RotateLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                headerLayout.setRefreshingLabel(refreshingLabel);
                footerLayout.setRefreshingLabel(refreshingLabel);
            }

            @Override
            public void setAllLabelSpace() {
                headerLayout.setAllLabelSpace();
                footerLayout.setAllLabelSpace();
            }
        };
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing state at the start and calls the listener, as a pull would. */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Shows the refreshing state at the start and calls the listener, as a pull would; nothing when
     * already refreshing. The loading view is shown at once whatever doScroll says.
     */
    public final void setRefreshing(boolean doScroll) {
        startRefresh(headerLayout, true);
    }

    /**
     * The loading views snap back to zero size at once in this stub; the library scrolls them out
     * of sight with an animation.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        headerLayout.reset();
        footerLayout.reset();
        showPull(headerLayout, 0);
        showPull(footerLayout, 0);
    }

    private void startRefresh(LoadingLayout layout, boolean notify) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        layout.refreshing();
        showPull(layout, layout.getContentSize());
        if (notify && onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void showPull(LoadingLayout layout, int size) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (getOrientation() == VERTICAL) {
            params.height = size;
        } else {
            params.width = size;
        }
        layout.setLayoutParams(params);
    }

    private float position(MotionEvent event) {
        return getOrientation() == VERTICAL ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a refresh runs, this stub lets every touch through to the content; the library by
        // default takes the move events itself until the refresh ends.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotion = position(event);
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = position(event) - initialMotion;
                // Only the pull axis is checked here; the library by default also needs the move
                // to be larger along that axis than across it, so a mostly sideways swipe does not
                // start a pull.
                if (!beingDragged && Math.abs(diff) > touchSlop) {
                    if (diff > 0 && mode.allowsStart() && isReadyForPullStart()) {
                        beingDragged = true;
                        pullFromStart = true;
                    } else if (diff < 0 && mode.allowsEnd() && isReadyForPullEnd()) {
                        beingDragged = true;
                        pullFromStart = false;
                    }
                }
                break;
            default:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        LoadingLayout layout = pullFromStart ? headerLayout : footerLayout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    return false;
                }
                float pulled = (position(event) - initialMotion) / FRICTION;
                pullSize = Math.max(0, Math.round(pullFromStart ? pulled : -pulled));
                int contentSize = layout.getContentSize();
                layout.onPull(contentSize == 0 ? 0f : pullSize / (float) contentSize);
                if (pullSize >= contentSize) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh();
                }
                showPull(layout, pullSize);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!beingDragged) {
                    return false;
                }
                beingDragged = false;
                if (pullSize >= layout.getContentSize() && onRefreshListener != null) {
                    startRefresh(layout, true);
                } else {
                    // A pull released short of the loading view's size shrinks the view to zero at
                    // once here, where the library scrolls it back smoothly.
                    layout.reset();
                    showPull(layout, 0);
                }
                pullSize = 0;
                return true;
            default:
                return false;
        }
    }
}
