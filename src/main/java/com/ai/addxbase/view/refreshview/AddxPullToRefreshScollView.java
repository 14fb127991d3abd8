/*
 * A pull-to-refresh ScrollView built on PullToRefreshBase. The base class calls
 * createRefreshableView for the scrolling content and createLoadingLayout for each pull header or
 * footer, here a CustomerRotateLayout. The two isReadyFor checks tell the base when a pull may
 * start at the top or bottom edge.
 */
package com.ai.addxbase.view.refreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * A ScrollView that refreshes when pulled down from its top, with the app's pull header.
 */
public class AddxPullToRefreshScollView extends PullToRefreshBase<ScrollView> {

    public AddxPullToRefreshScollView(Context context) {
        super(context);
    }

    public AddxPullToRefreshScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        return new CustomerRotateLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        // A generated id lets the ScrollView save and restore its own state, such as its scroll
        // position.
        scrollView.setId(View.generateViewId());
        return scrollView;
    }

    /**
     * Views declared inside it in a layout go into the scroll view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ScrollView scrollView = getRefreshableView();
        // The scroll view and the loading layouts belong to the base class itself, and a null
        // scroll view means it is not created yet, so these children go to the base.
        if (scrollView == null || child == scrollView || child instanceof LoadingLayout) {
            super.addView(child, index, params);
        } else {
            // The index is dropped. A ScrollView holds only one child, so a second child declared
            // in the layout would make this call throw.
            scrollView.addView(child, params);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        // At the end once scrolled as far as the content allows: content 1500 px tall in a view
        // 1000 px tall is at the end from scrollY 500. An empty ScrollView never counts as at the
        // end.
        return child != null && scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
    }
}
