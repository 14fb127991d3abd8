// Stand-in for com.azoft.carousellayoutmanager (not served): a one-row carousel that keeps the
// current item in the middle, lets subclasses place the other items by their distance to it, and
// reports the item that reaches the middle.
package com.azoft.carousellayoutmanager;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final boolean circleLayout;
    private final List<OnCenterItemSelectionListener> listeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int itemWidth;
    private int itemHeight;
    /**
     * How far the row is scrolled, in pixels; item n is in the middle at n item sizes.
     */
    private float scrollOffset;
    private int centerItem = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation) {
        this(orientation, false);
    }

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        // The circle flag is stored but never read in this stub, so the row stops at its first and
        // last items; in the library, true makes the items repeat endlessly in both directions.
        this.circleLayout = circleLayout;
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        listeners.add(listener);
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        this.postLayoutListener = listener;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    /**
     * The size of one item along the row.
     */
    public int getScrollItemSize() {
        return orientation == HORIZONTAL ? itemWidth : itemHeight;
    }

    /**
     * Where a card sits relative to the middle, for its distance in items; side by side by default.
     */
    protected int getCardOffsetByPositionDiff(float itemPositionOffsetDiff) {
        return Math.round(getScrollItemSize() * itemPositionOffsetDiff);
    }

    /**
     * The distance that brings the view's item to the middle, as a smooth scroller's dx.
     */
    public int getOffsetForCurrentView(View view) {
        return Math.round(scrollOffset - getPosition(view) * (float) getScrollItemSize());
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        float direction = Math.signum(targetPosition * (float) getScrollItemSize() - scrollOffset);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = position * (float) getScrollItemSize();
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemWidth == 0 || itemHeight == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || getScrollItemSize() == 0) {
            return 0;
        }
        float old = scrollOffset;
        scrollOffset = clamp(old + delta, state.getItemCount());
        fill(recycler, state);
        return Math.round(scrollOffset - old);
    }

    private float clamp(float offset, int itemCount) {
        float max = Math.max(0, itemCount - 1) * (float) getScrollItemSize();
        return Math.max(0, Math.min(max, offset));
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        int size = getScrollItemSize();
        detachAndScrapAttachedViews(recycler);
        if (size == 0 || count == 0) {
            return;
        }
        scrollOffset = clamp(scrollOffset, count);
        float center = scrollOffset / size;
        int span = (orientation == HORIZONTAL ? getWidth() : getHeight()) / size / 2 + 2;
        int first = Math.max(0, (int) Math.floor(center) - span);
        int last = Math.min(count - 1, (int) Math.ceil(center) + span);
        for (int position = first; position <= last; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            float diff = position - center;
            int offset = getCardOffsetByPositionDiff(diff);
            int left = (getWidth() - itemWidth) / 2 + (orientation == HORIZONTAL ? offset : 0);
            int top = (getHeight() - itemHeight) / 2 + (orientation == VERTICAL ? offset : 0);
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(view, diff, orientation);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
        int nowCentered = Math.round(center);
        if (nowCentered != centerItem) {
            centerItem = nowCentered;
            for (OnCenterItemSelectionListener listener : listeners) {
                listener.onCenterItemChanged(nowCentered);
            }
        }
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    /**
     * Changes a laid-out card, for example its scale, by its distance to the middle in items.
     */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }
}
