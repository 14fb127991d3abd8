/*
 * The loading layout that PullToRefreshBase shows at the pulled edge. The base class calls the
 * Impl hooks as the pull changes state. onPullImpl fills the ring while dragging and
 * releaseToRefreshImpl fills it completely. refreshingImpl swaps the ring for the ripple, and
 * resetImpl stops the ripple and brings back the empty ring.
 */
package com.ai.addxbase.view.refreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ai.addxbase.databinding.PullToRefreshVericalHeadBinding;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * The app's pull header: a ring that fills as the list is pulled, and a ripple while it
 * refreshes.
 */
public class CustomerRotateLayout extends LoadingLayout {
    private final CircleProgressBar mProgressBar;
    private final RippleView mRippleView;

    public CustomerRotateLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        FrameLayout head = new FrameLayout(context);
        // The head is inflated into a new FrameLayout and bound from it. It is then placed first
        // in the base's inner layout, ahead of the views already there.
        LayoutInflater.from(context).inflate(com.ai.addxbase.R.layout.pull_to_refresh_verical_head, head, true);
        PullToRefreshVericalHeadBinding binding = PullToRefreshVericalHeadBinding.bind(head);
        mProgressBar = binding.pullToRefreshCpb;
        mRippleView = binding.pullToRefreshRipple;
        mInnerLayout.addView(head, 0);
        // Starts in the reset state, so the ring is visible and empty before any pull.
        resetImpl();
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        // scaleOfLayout grows past 1 when pulled beyond the header's size, and the cap keeps the
        // ring at most full. For example, 0.4 with max 100 gives progress 40.
        mProgressBar.setProgress(Math.round(Math.min(scaleOfLayout, 1f) * mProgressBar.getMax()));
    }

    @Override
    protected void pullToRefreshImpl() {
        mRippleView.stopRipple();
    }

    @Override
    protected void releaseToRefreshImpl() {
        mProgressBar.setProgress(mProgressBar.getMax());
    }

    @Override
    protected void refreshingImpl() {
        mProgressBar.setVisibility(View.INVISIBLE);
        mRippleView.startRipple();
    }

    @Override
    protected void resetImpl() {
        mRippleView.stopRipple();
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);
    }
}
