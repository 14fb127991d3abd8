/*
 * Triggers paged loading as a RecyclerView scrolls toward its end. On each scroll it reads the
 * item count and the first visible position. A count above the last recorded total marks the
 * pending load as finished. When no load is pending and the end is within the threshold, it calls
 * onLoadMore and waits again. Subclasses supply onLoadMore and hasMoreDataToLoad.
 */
package com.melsatra.mynetvue4.ui.history.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final static Logger LOG = LoggerFactory.getLogger("EndlessRecyclerOnScrollListener");
    /**
     * Item count recorded when the last load finished; a larger total means new items have
     * arrived.
     */
    private int mPreviousTotal = 0;
    private boolean mLoading = true; // True if we are still waiting for the last set of data to load.
    private int mVisibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
    private int mFirstVisibleItem;
    private int mVisibleItemCount;
    private int mTotalItemCount;

    public EndlessRecyclerOnScrollListener() {
    }

    public void setPreviousItemCount(int count) {
        mPreviousTotal = count;
    }

    @Override
    public synchronized void onScrolled(RecyclerView view, int deltaX, int deltaY) {
        super.onScrolled(view, deltaX, deltaY);
        mVisibleItemCount = view.getChildCount();
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        mTotalItemCount = layoutManager.getItemCount();
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            mFirstVisibleItem = llm.findFirstVisibleItemPosition();
        } else if(layoutManager instanceof GridLayoutManager) {
            GridLayoutManager llm = (GridLayoutManager) layoutManager;
            mFirstVisibleItem = llm.findFirstVisibleItemPosition();
        }

        // mLoading starts true, so nothing loads until the count first exceeds mPreviousTotal.
        // With the default of 0, any non-empty list ends that first wait.
        if (mLoading) {
            if ((mTotalItemCount > mPreviousTotal)) {
                LOG.info("load more event finish");
                mLoading = false;
                mPreviousTotal = mTotalItemCount;
            }
        }
        // Example: with 20 items, 6 visible and the first visible at 10, 20-6=14 is less than
        // 10+5=15, so a load starts. With the first visible at 8, 14 is not less than 13, so no
        // load starts.
        if (!mLoading
                && ((mTotalItemCount - mVisibleItemCount)
                    < (mFirstVisibleItem + mVisibleThreshold))
                && hasMoreDataToLoad()) {
            LOG.info("(mTotalItemCount - mVisibleItemCount)={}, (mFirstVisibleItem + mVisibleThreshold)={}", (mTotalItemCount - mVisibleItemCount), (mFirstVisibleItem + mVisibleThreshold));
            LOG.info("mTotalItemCount:{}, mVisibleItemCount:{}, mFirstVisibleItem:{}, mVisibleThreshold:{}", mTotalItemCount, mVisibleItemCount, mFirstVisibleItem, mVisibleThreshold);
            LOG.info("begin load more ");
            onLoadMore();
            // Set after onLoadMore so later scrolls wait until the item count grows past
            // mPreviousTotal.
            mLoading = true;
        }
    }

    /**
     * Clears the pending-load wait so the next qualifying scroll loads at once, and zeroes the
     * recorded total so any later count is treated as new data.
     */
    public void reset() {
        mLoading = false;
        mPreviousTotal = 0;
    }

    public abstract boolean hasMoreDataToLoad();
    public abstract void onLoadMore();

}
