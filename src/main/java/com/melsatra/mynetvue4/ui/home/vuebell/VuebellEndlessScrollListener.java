package com.melsatra.mynetvue4.ui.home.vuebell;

import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;

/**
 * Asks for the next page of events when the carousel shows one of its last items. A request stays
 * pending until the item count grows past the count seen when it was made.
 */
public abstract class VuebellEndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * How many items before the end a new page is requested.
     */
    private static final int VISIBLE_THRESHOLD = 3;

    private CarouselLayoutManager layoutManager;
    private int previousItemCount = 0;
    private boolean loading = false;

    public VuebellEndlessScrollListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setLayoutManager(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setPreviousItemCount(int count) {
        previousItemCount = count;
        loading = false;
    }

    public void reset() {
        setPreviousItemCount(0);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = layoutManager.getItemCount();
        if (loading && itemCount > previousItemCount) {
            loading = false;
            previousItemCount = itemCount;
        }
        int childCount = layoutManager.getChildCount();
        if (loading || childCount == 0) {
            return;
        }
        int lastShown = layoutManager.getPosition(layoutManager.getChildAt(childCount - 1));
        if (lastShown + VISIBLE_THRESHOLD >= itemCount - 1 && hasMoreDataToLoad()) {
            loading = true;
            onLoadMore();
        }
    }

    public abstract boolean hasMoreDataToLoad();

    public abstract void onLoadMore();
}
