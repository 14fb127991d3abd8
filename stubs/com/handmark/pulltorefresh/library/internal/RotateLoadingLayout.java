/*
 * Stand-in for the pull-to-refresh library's rotating loading view (com.handmark.pulltorefresh.
 * library.internal; see PullToRefreshBase): a spinner that turns with the pull and spins while
 * refreshing.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

public class RotateLoadingLayout extends LoadingLayout {
    private final ProgressBar spinner;

    /**
     * attrs goes on to LoadingLayout unread here, while the library's rotating view reads its
     * drawable and rotate-while-pulling setting from them.
     */
    public RotateLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        spinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mInnerLayout.addView(spinner, 0);
        resetImpl();
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        spinner.setRotation(scaleOfLayout * 90f);
    }

    @Override
    protected void pullToRefreshImpl() {
        spinner.setIndeterminate(false);
    }

    @Override
    protected void releaseToRefreshImpl() {
        spinner.setIndeterminate(false);
    }

    @Override
    protected void refreshingImpl() {
        spinner.setIndeterminate(true);
    }

    @Override
    protected void resetImpl() {
        spinner.setRotation(0f);
        spinner.setIndeterminate(false);
    }
}
