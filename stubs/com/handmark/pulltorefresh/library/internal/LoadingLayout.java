/*
 * Stand-in for the pull-to-refresh library's loading view (com.handmark.pulltorefresh.library.
 * internal; see PullToRefreshBase): a label that follows the pull state, plus what a subclass adds
 * in its *Impl hooks (its indicator).
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {
    protected final Mode mMode;
    protected final Orientation mScrollDirection;
    /** Holds the indicator that a subclass adds, followed by the label. */
    protected final LinearLayout mInnerLayout;
    private final TextView label;
    private CharSequence pullLabel = "Pull to refresh";
    private CharSequence releaseLabel = "Release to refresh";
    private CharSequence refreshingLabel = "Loading...";

    public LoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        mInnerLayout = new LinearLayout(context);
        mInnerLayout.setGravity(Gravity.CENTER);
        mInnerLayout.setPadding(padding, padding, padding, padding);
        label = new TextView(context);
        label.setText(pullLabel);
        mInnerLayout.addView(label);
        // The inner layout keeps its own size while the loading view is cut to the pulled size, so
        // it is pinned to the end that faces the refreshable view.
        int gravity = scrollDirection == Orientation.VERTICAL
                ? (mode == Mode.PULL_FROM_END ? Gravity.TOP : Gravity.BOTTOM)
                : (mode == Mode.PULL_FROM_END ? Gravity.LEFT : Gravity.RIGHT);
        addView(mInnerLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER));
    }

    /** The size the view must be pulled to before letting go starts a refresh. */
    public final int getContentSize() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mInnerLayout.measure(spec, spec);
        return mScrollDirection == Orientation.VERTICAL ? mInnerLayout.getMeasuredHeight() : mInnerLayout.getMeasuredWidth();
    }

    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        label.setText(pullLabel);
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        label.setText(releaseLabel);
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        label.setText(refreshingLabel);
        refreshingImpl();
    }

    public final void reset() {
        label.setText(pullLabel);
        resetImpl();
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setAllLabelSpace() {
        pullLabel = " ";
        releaseLabel = " ";
        refreshingLabel = " ";
        label.setText(pullLabel);
    }

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void resetImpl();
}
