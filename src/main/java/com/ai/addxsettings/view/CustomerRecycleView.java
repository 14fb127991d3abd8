/*
 * Wraps a RecyclerView in the pull-to-refresh base class. The base class calls this class to build
 * the inner list and the loading header or footer, and it keeps asking whether a pull may begin at
 * the start or the end. The answer comes from comparing the edge of the first or last item with
 * the list's own edge, along the current scroll orientation. An empty list, or one with no adapter
 * or layout manager, is treated as ready to pull from the start.
 */
package com.ai.addxsettings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ai.addxbase.view.refreshview.CustomerRotateLayout;
import com.ai.addxsettings.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;

public class CustomerRecycleView extends PullToRefreshBase<RecyclerView> {


    public CustomerRecycleView(Context context) {
        super(context);
    }

    public CustomerRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerRecycleView(Context context, Mode mode) {
        super(context, mode);
    }

    public CustomerRecycleView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {

        LoadingLayout layout = null;
        // CUSTOMER selects the app's own rotate layout. ROTATE, and any style not listed, falls
        // through to the library's RotateLoadingLayout.
        switch (mLoadingAnimationStyle) {
            case FLIP:
                layout = new FlipLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
            case CUSTOMER:
                layout = new CustomerRotateLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;

            case ROTATE:
            default:
                layout = new RotateLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
        }

        return layout;
    }


    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return super.getPullToRefreshScrollDirection();
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        // A fixed id lets the list be found by id. Android also saves and restores view state only
        // for views that have an id.
        recyclerView.setId(R.id.pull_to_refresh_recycle_view);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        boolean isLastItemVisible = false;
        RecyclerView.LayoutManager manager = getRefreshableView().getLayoutManager();
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        View lastChild = null;
        if (manager != null && adapter != null) {
            // findViewByPosition returns null unless the last item is currently laid out, so a
            // pull from the end is refused while that item is off screen.
            lastChild = manager.findViewByPosition(adapter.getItemCount() - 1);
        }
        if (lastChild != null) {
            if (getPullToRefreshScrollDirection() == PullToRefreshBase.Orientation.VERTICAL) {
                // For example, if the list's bottom is 1000 and the last child's bottom is 980,
                // the pull is ready. If the child's bottom is 1040, the item is partly hidden and
                // the pull is not ready.
                isLastItemVisible = getRefreshableView().getBottom() >= lastChild.getBottom();
            } else {
                isLastItemVisible = getRefreshableView().getRight() >= lastChild.getRight();
            }
        }
        return isLastItemVisible;
    }

    @Override
    protected boolean isReadyForPullStart() {
        boolean isFirstItemVisible = false;
        RecyclerView.LayoutManager manager = getRefreshableView().getLayoutManager();
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        // With no manager or no adapter there is nothing to scroll, so a pull from the start is
        // always allowed.
        if (manager == null || adapter == null) {
            return true;
        }
        int firstVisiblePosition = 0;
        View firstVisibleChild = null;
        // Any other layout manager leaves the position at 0 and the child at null, so a non-empty
        // list then reports false.
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) manager);
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            firstVisibleChild = layoutManager.getChildAt(0);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) manager);
            int[] itemPositions = new int[layoutManager.getSpanCount()];

            // Only the first span's entry is used, so other spans scrolled differently don't
            // affect the answer.
            firstVisiblePosition = layoutManager.findFirstVisibleItemPositions(itemPositions)[0];
            firstVisibleChild = layoutManager.getChildAt(0);
        }
        if (adapter.getItemCount() == 0) {
            isFirstItemVisible = true;
        } else {
            // The item at or before position 0 must be on screen, and its top (or left) edge must
            // not be above the list's edge. For example, a child top of 0 against a list top of 0
            // is ready, while a child top of -20 after a small scroll is not.
            if (firstVisiblePosition < 1 && firstVisibleChild != null) {
                if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
                    isFirstItemVisible = firstVisibleChild.getTop() >= getRefreshableView().getTop();
                } else {
                    isFirstItemVisible = firstVisibleChild.getLeft() >= getRefreshableView().getLeft();
                }
            }
        }
        return isFirstItemVisible;
    }

}
