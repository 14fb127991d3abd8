/*
 * Stand-in for the pull-to-refresh library's flipping loading view (com.handmark.pulltorefresh.
 * library.internal; see PullToRefreshBase): an arrow that points away from the content while
 * pulling, flips once letting go would refresh, and gives way to a spinner while refreshing.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

public class FlipLoadingLayout extends LoadingLayout {
    private final TextView arrow;
    private final ProgressBar spinner;
    private final float pullRotation;

    public FlipLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        arrow = new TextView(context);
        arrow.setText("\u2193");
        spinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        spinner.setIndeterminate(true);
        mInnerLayout.addView(spinner, 0);
        mInnerLayout.addView(arrow, 0);
        // The arrow is drawn pointing down; it points away from the content at each end.
        float base = mode == Mode.PULL_FROM_END ? 180f : 0f;
        pullRotation = scrollDirection == Orientation.VERTICAL ? base : base - 90f;
        resetImpl();
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
    }

    @Override
    protected void pullToRefreshImpl() {
        arrow.setRotation(pullRotation);
    }

    @Override
    protected void releaseToRefreshImpl() {
        arrow.setRotation(pullRotation + 180f);
    }

    @Override
    protected void refreshingImpl() {
        arrow.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    protected void resetImpl() {
        arrow.setRotation(pullRotation);
        arrow.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
    }
}
