/*
 * A horizontal tab bar whose child views are tabs. It tracks a selected index, shows the selected
 * tab's icon at full alpha and hides the others, and cross-fades icons while a linked ViewPager
 * scrolls. Taps are reported to an OnTabChangedListener. Call setViewPager after the tab children
 * are added, because only children present at that moment get an index tag and a click handler.
 * The selected index is saved and restored with the view's instance state.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.view.AlphaTabView;
import com.melsatra.android.view.ClickDelegate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlphaTabsIndicator extends LinearLayout {
    private static final Logger LOG = LoggerFactory.getLogger(AlphaTabsIndicator.class.getSimpleName());
    private static final String STATE_INSTANCE = "instance_state";
    private static final String STATE_ITEM     = "state_item";

    /**
     * Index of the current tab. Scrolling, setSelection and state restore update it, and it is
     * written into saved state.
     */
    private int selectedItem = 0;
    private OnTabChangedListener listener;

    public AlphaTabsIndicator(Context context) {
        super(context);
        initOnMainThread();
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOnMainThread();
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOnMainThread();
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null) return;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int childCount = getChildCount();
                // Positions the bar has no tab for are logged and ignored, for example when the
                // pager has more pages than the bar has children.
                if (position < 0 || position >= childCount) {
                    LOG.warn("invalid pos: {}, childCount={}", position, childCount);
                    return;
                }
                // The selection follows the left page of the scroll even before the fade runs, so
                // it is recorded at offset 0 too.
                selectedItem = position;
                View leftTabView = getChildAt(position);
                // An offset of 0 means the page has settled, so no fade is applied.
                if (positionOffset <= 0) return;
                // Cross-fade icons of the current tab and the next one
                if (leftTabView instanceof AlphaTabView) {
                    AlphaTabView view = (AlphaTabView) leftTabView;
                    // Example: position 1 at offset 0.25 gives tab 1 an alpha of 0.75 and tab 2 an
                    // alpha of 0.25.
                    view.setIconAlpha(1 - positionOffset);
                }

                int nextPosition = position + 1;
                // The last tab has no right-hand neighbour to fade in.
                if (nextPosition < childCount) {
                    View rightTabView = getChildAt(nextPosition);
                    if (rightTabView instanceof AlphaTabView) {
                        AlphaTabView view = (AlphaTabView) rightTabView;
                        view.setIconAlpha(positionOffset);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Passing false updates the icons on a swipe without calling the listener; only
                // taps and restore notify it.
                setSelection(position, false);
            }
        });
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // The index tag is read back in the click handler to find which tab was tapped.
            childAt.setTag(i);
            childAt.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    int position = ((Integer) (v.getTag())).intValue();
                    // A tap selects the tab and notifies the listener, but does not move the
                    // ViewPager here.
                    setSelection(position);
                }
            });
        }
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        this.listener = listener;
    }

    public void showBadge(int position, String badgeNum) {
        int tabCount = getChildCount();
        // Invalid positions and children that are not AlphaTabView are ignored without any error.
        if (position < 0 || position >= tabCount) return;
        View childAt = getChildAt(position);
        if (!(childAt instanceof AlphaTabView)) return;
        AlphaTabView target = (AlphaTabView) childAt;
        target.showBadge(badgeNum);
    }

    public void removeAllBadge() {
        for (int i = 0; i < getChildCount(); i++) {
            View tabAt = getChildAt(i);
            if (!(tabAt instanceof AlphaTabView)) {
                continue;
            }
            AlphaTabView tabView = (AlphaTabView) tabAt;
            tabView.removeBadge();
        }
    }

    public void setSelection(int position) {
        setSelection(position, true);
    }

    public void setSelection(int position, boolean trigger) {
        int count = getChildCount();
        // Out-of-range positions fall back to the middle tab
        if (position < 0 || position >= count) {
            // Example: with 3 tabs, position 5 becomes 1. With no tabs it becomes 0, and the loop
            // below does nothing.
            position = count/2;
        }
        selectedItem = position;
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            if (!(childAt instanceof AlphaTabView)) continue;
            AlphaTabView alphaTabView = (AlphaTabView) childAt;
            alphaTabView.setIconAlpha(i == position ? 1 : 0);
        }
        // The listener receives the corrected position, not the requested one.
        if (trigger && listener != null) listener.onTabSelected(position);
    }

    private void updateState() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof AlphaTabView) {
                AlphaTabView alphaTabView = (AlphaTabView) childAt;
                alphaTabView.setIconAlpha(0);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is wrapped under STATE_INSTANCE so that onRestoreInstanceState can
        // unwrap it.
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putInt(STATE_ITEM, selectedItem);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state != null && state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedItem = bundle.getInt(STATE_ITEM);
            // Restoring calls setSelection with trigger true, so the listener fires for the
            // restored tab before the superclass state is restored.
            setSelection(selectedItem);
            state = bundle.getParcelable(STATE_INSTANCE);
            super.onRestoreInstanceState(state);
        }else {
            super.onRestoreInstanceState(state);
        }
    }

    private void initOnMainThread() {

    }
}
