/*
 * A horizontal bar that links AlphaTabView children to ViewPager pages through one tag object
 * stored under R.id.tagBindTabAndPage on both the tab and the page. Adapter.bind tags a page and a
 * tab, stores the page in bind order as its pager position, and gives the tab a click handler that
 * fades the tabs and jumps the pager. setViewPager installs the adapter and a page listener that
 * finds the current page's tag as the pager moves and sets each tab's alpha. Tags are compared
 * with ==, so the same instance must be used everywhere. The listener and the adapter hold the
 * indicator and the pager only weakly, and log a warning instead of acting once either is gone.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlphaTabsIndicator extends LinearLayout {
    private static final Logger LOG = LoggerFactory.getLogger("AlphaTabsIndicator");

    private static final String STATE_INSTANCE = "instance_state";
    private static final String STATE_ITEM = "state_item";

    /**
     * Kept so it can be removed in release, or before a new one is added.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = null;
    /**
     * Last position reported by onPageScrolled; it is saved and restored with the view state.
     */
    private int selectedItem = 0;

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

    public void release(ViewPager pager) {
        if (pager == null) {
            return;
        }

        // Detaches the listener from the pager but leaves the field set.
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    public<V extends View, T> void setViewPager(ViewPager pager, Adapter<V, T> adapter) {
        if (pager == null) {
            return;
        }
        // With a null adapter the pager keeps its current adapter, and the new listener finds no
        // adapter, so it logs a warning and does nothing on every callback.
        if (adapter != null) {
            pager.setAdapter(adapter);
        }
        // Removing the previous listener first keeps only one listener updating these tabs.
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pager.addOnPageChangeListener(pageChangeListener = new SimpleOnPageChangeListener<>(this, adapter));
    }

    /**
     * The tab whose tag matches gets alpha, and every other tab gets 1 - alpha. Passing 1.0 fully
     * selects one tab and fully clears the rest.
     */
    private <T> void setSelectedTab(T tag, float alpha) {
        int cnt = getChildCount();
        for (int i = 0; i < cnt; i++) {
            View v = getChildAt(i);
            if (v instanceof AlphaTabView) {
                Object compare = v.getTag(R.id.tagBindTabAndPage);
                boolean isSelectedPage = compare == tag;
                try {
                    LOG.debug("tag:{} vs {}, selected:{}", tag, compare, isSelectedPage);
                    // 选中的效果
                    ((AlphaTabView) v).setIconAlpha(isSelectedPage ? alpha : 1-alpha);
                } catch (Exception e) {
                    ((AlphaTabView) v).setIconAlpha(0);
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            }
        }
    }

    public void showBadge(Object tag, String text) {
        if (tag == null) {
            return;
        }
        int cnt = getChildCount();
        for (int i = 0; i < cnt; i++) {
            View v = getChildAt(i);
            // Matches against the view's plain tag, not the binding tag, and updates only the
            // first matching tab.
            if (v instanceof AlphaTabView && v.getTag() == tag) {
                ((AlphaTabView)v).showBadge(text);
                return;
            }
        }
    }

    public void removeAllBadge() {
        int cnt = getChildCount();
        for (int i = 0; i < cnt; i++) {
            View v = getChildAt(i);
            if (v instanceof AlphaTabView) {
                ((AlphaTabView)v).removeBadge();
            }
        }
    }

    /**
     * Maps a tag to a pager index. Adapter implements it and also tells each page whether it is
     * selected.
     */
    public interface PageController<T> {
        /**
         * 设置选中的页面
         * @param tag 页签
         * @return 该页签对应的 page
         */
        int setSelectedPage(T tag);
    }

    /**
     * Weak references keep the listener, which the pager holds, from keeping the indicator or the
     * adapter alive.
     */
    private static class SimpleOnPageChangeListener<V extends View, T> extends ViewPager.SimpleOnPageChangeListener {
        final WeakReference<AlphaTabsIndicator> indicatorRef;
        final WeakReference<Adapter<V, T>> adapterRef;

        SimpleOnPageChangeListener(AlphaTabsIndicator tabs, Adapter<V, T> pageController) {
            indicatorRef = new WeakReference<>(tabs);
            adapterRef = new WeakReference<>(pageController);
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Adapter<V, T> adapter = adapterRef.get();
            AlphaTabsIndicator indicator = indicatorRef.get();
            if (adapter == null || indicator == null) {
                LOG.warn("invalid param: adapter:{}, indicator:{}", adapter, indicator);
                return;
            }
            Object pageTag = null;
            View v = adapter.views.get(position);
            if (v != null) {
                pageTag = v.getTag(R.id.tagBindTabAndPage);
            }

            if (pageTag == null) {
                LOG.warn("invalid page tag, pos: {}", position);
                return;
            }

            // Positions at or beyond the number of tab children are ignored, even when a page
            // exists there.
            int cnt = indicator.getChildCount();
            if (position < 0 || position >= cnt) {
                LOG.warn("invalid pos:{}, childCount:{}", position, cnt);
                return;
            }

            indicator.selectedItem = position;
            // At offset 0 only selectedItem is recorded; tab alphas are left to onPageSelected and
            // to clicks.
            if (positionOffset <= 0) {
                return;
            }
            // An offset of 0.3 gives the tab for the current page 0.7 and every other tab 0.3.
            indicator.setSelectedTab(pageTag, 1.0f - positionOffset);
        }

        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Adapter<V, T> adapter = adapterRef.get();
            AlphaTabsIndicator indicator = indicatorRef.get();
            if (adapter == null || indicator == null) {
                LOG.warn("invalid param: adapter:{}, indicator:{}", adapter, indicator);
                return;
            }

            // getPageViewAt returns null when the position is out of range, so this path cannot
            // index past the list.
            View v = adapter.getPageViewAt(position);
            Object pageTag = v == null ? null : v.getTag(R.id.tagBindTabAndPage);

            if (pageTag == null) {
                LOG.warn("invalid tag!");
                return;
            }
            indicator.setSelectedTab(pageTag, 1.0f);
        }
    }

    /**
     * Pages are the views passed to bind, in bind order, and position i in the pager is the i-th
     * bound page.
     */
    public static abstract class Adapter<V extends View, T> extends PagerAdapter implements PageController<T>{
        final private ArrayList<V> views = new ArrayList<>();
        final private WeakReference<AlphaTabsIndicator> indicatorRef;
        final private WeakReference<ViewPager> viewPagerRef;

        /**
         * Called from instantiateItem each time the pager attaches a page.
         */
        abstract protected void onPageViewPrepared(V view, T pageTag, int index);

        /**
         * 页卡状态发生变化的通知
         * 注意：该方法可能会被频繁调用
         * @param tab 页卡绑定的对象
         * @param pageTag 页卡在page中的 tag
         * @param selected 是否被选中
         */
        abstract protected void onPageStateChanged(V tab, T pageTag, boolean selected);

        public Adapter(AlphaTabsIndicator indicator, ViewPager viewPager) {
            indicatorRef = new WeakReference<>(indicator);
            viewPagerRef = new WeakReference<>(viewPager);
        }

        /**
         * 绑定 AlphaTabView 与 Page
         * @param r 当前的 TabView
         * @param page 要切换的 Page
         * @param tag 页签的 Tag
         * @return 当前 adapter，方便链式调用
         */
        public Adapter<V, T> bind(AlphaTabView r, V page, T tag) {
            if (page == null || r == null || tag == null) {
                throw new IllegalArgumentException(String.format("Invalid arg: page:%s, tab:%s, tag:%s",
                        page, r, tag));
            }
            // A tab that is not visible gets no page, so the page count equals the number of
            // visible tabs that were bound.
            if (r.getVisibility() != View.VISIBLE) {
                LOG.debug("ignored: {}", tag);
                return this;
            }

            page.setTag(R.id.tagBindTabAndPage, tag);
            views.add(page);

            r.setTag(R.id.tagBindTabAndPage, tag);
            r.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View view) {
                    // Reads the tag from the clicked view, which is the instance stored for it in
                    // bind.
                    T tag = (T) view.getTag(R.id.tagBindTabAndPage);
                    if (tag == null) {
                        LOG.warn("invalid tag!");
                        return;
                    }

                    AlphaTabsIndicator indicator = indicatorRef.get();
                    ViewPager viewPager = viewPagerRef.get();
                    if (indicator == null || viewPager == null) {
                        LOG.warn("invalid args: indicator:{}, viewPager:{}", indicator, viewPager);
                        return;
                    }
                    // The tabs are faded first, then the pager jumps without animation to the
                    // index that setSelectedPage returns, and that call also notifies every page
                    // of its state.
                    indicator.setSelectedTab(tag, 1.0f);
                    // 更改 ViewPager 的选定页面
                    viewPager.setCurrentItem(setSelectedPage(tag), false);
                }
            });
            return this;
        }

        V getPageViewAt(int index) {
            if (index < 0 || index >= views.size()) {
                return null;
            }
            return views.get(index);
        }

        /**
         * Linear search that matches the tag by identity; it returns null for a null or unknown
         * tag.
         */
        protected V getPageView(T tag) {
            if (tag == null) {
                return null;
            }

            int cnt = views.size();
            for (int i = 0; i < cnt; i++) {
                View view = views.get(i);
                if (view.getTag(R.id.tagBindTabAndPage) == tag) {
                    return (V)view;
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.getContext();
            // The stored view itself is added and destroyItem removes it again, so each page view
            // is reused rather than rebuilt.
            View v = views.get(position);
            onPageViewPrepared((V) v, (T) v.getTag(R.id.tagBindTabAndPage), position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            if (!(object instanceof View)) {
                return false;
            }
            return view == object;
        }

        @Override
        public int setSelectedPage(T tag) {
            int cnt = views.size();
            int pos = 0;
            for (int i = 0; i < cnt; i++) {
                View v = views.get(i);
                Object compare = v.getTag(R.id.tagBindTabAndPage);
                boolean isSelectedPage = tag != null && tag == compare;
                onPageStateChanged((V)v, (T)compare, isSelectedPage);
                if (isSelectedPage) {
                    pos = i;
                }
            }
            return pos;
        }
    }

    private void updateState() {
        int cnt = getChildCount();
        for (int i = 0; i < cnt; i++) {
            View v = getChildAt(i);
            if (v instanceof AlphaTabView) {
                ((AlphaTabView) v).setIconAlpha(0);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is wrapped in a Bundle under STATE_INSTANCE, next to selectedItem.
        Bundle state = new Bundle();
        state.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        state.putInt(STATE_ITEM, selectedItem);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle from onSaveInstanceState is unwrapped; any other state goes straight to
        // the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedItem = bundle.getInt(STATE_ITEM);
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    private void initOnMainThread() {
    }
}
