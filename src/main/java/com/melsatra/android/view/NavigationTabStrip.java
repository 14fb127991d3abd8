/*
 * Draws the titles in equal-width columns with a strip under the column at tabIndex, and keeps
 * that index matched to a ViewPager both ways. A tap goes from onTouchEvent through setTabIndex,
 * which turns the pager. The pager reports the page through onPageSelected, which calls
 * setTabIndex again. Every path clamps the index through setTabIndex, so drawing and touch always
 * use an index that is in range.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of page titles over a ViewPager: the current page's title is drawn in the active colour
 * with a strip under it; a tap on a title turns the pager to that page, and paging moves the
 * strip.
 */
public class NavigationTabStrip extends View implements ViewPager.OnPageChangeListener {

    private static final int ACTIVE_COLOR = Color.WHITE;
    private static final int INACTIVE_COLOR = Color.GRAY;

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Strip thickness: 3dp converted to pixels. onMeasure reuses it to size the view.
     */
    private final float stripHeight;

    /**
     * setTitles swaps null for an empty array, so this field is never null.
     */
    private String[] titles = new String[0];
    private ViewPager viewPager;
    private int tabIndex = 0;

    public NavigationTabStrip(@NonNull Context context) {
        this(context, null);
    }

    public NavigationTabStrip(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabStrip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        stripPaint.setColor(ACTIVE_COLOR);
        stripHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    /**
     * An index that no longer fits the new titles falls back to the first tab.
     */
    public void setTitles(String... titles) {
        this.titles = titles == null ? new String[0] : titles;
        if (tabIndex >= this.titles.length) {
            tabIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    public String[] getTitles() {
        return titles;
    }

    /**
     * Follows the given pager and turns it to the given page.
     */
    public void setViewPager(ViewPager viewPager, int index) {
        // Detaches from the previous pager so it no longer moves this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            // Removing before adding keeps the listener registered once when the same pager is
            // passed again.
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }
        setTabIndex(index);
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int index) {
        // With no titles the index and the pager are left untouched.
        if (titles.length == 0) {
            return;
        }
        // Clamps to the titles, e.g. with 3 titles an index of 5 becomes 2 and -1 becomes 0.
        tabIndex = Math.max(0, Math.min(index, titles.length - 1));
        // Turns the pager only when it is elsewhere. The onPageSelected call that follows then
        // finds the pager already there, which ends the round trip.
        if (viewPager != null && viewPager.getCurrentItem() != tabIndex) {
            viewPager.setCurrentItem(tabIndex, true);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = titlePaint.getFontMetrics();
        // Height is one text line plus four strip heights plus padding. For example, a 20px line
        // and a 6px strip want ceil(20 + 24) = 44px before padding. resolveSize lets the parent's
        // spec limit this.
        int wanted = (int) Math.ceil(fm.bottom - fm.top + stripHeight * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titles.length == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / titles.length;
        Paint.FontMetrics fm = titlePaint.getFontMetrics();
        // Centres the glyphs in the height above the strip; (ascent + descent) / 2 is the offset
        // from the baseline to the middle of the text.
        float baseline = (getHeight() - stripHeight) / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < titles.length; i++) {
            titlePaint.setColor(i == tabIndex ? ACTIVE_COLOR : INACTIVE_COLOR);
            canvas.drawText(titles[i] == null ? "" : titles[i], tabWidth * i + tabWidth / 2f, baseline, titlePaint);
        }
        // The strip fills the bottom stripHeight pixels of the active column.
        canvas.drawRect(tabWidth * tabIndex, getHeight() - stripHeight, tabWidth * (tabIndex + 1), getHeight(), stripPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent handle touches when there is nothing to select or the
        // view is disabled.
        if (titles.length == 0 || !isEnabled()) {
            return false;
        }
        // Only the release selects; returning true for the other actions keeps the gesture's later
        // events coming here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Maps x to a column, e.g. width 300 with 3 titles and x = 250 gives 250 / 100 = 2.
            // setTabIndex clamps values at the edges.
            int index = (int) (event.getX() / ((float) getWidth() / titles.length));
            setTabIndex(index);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Scroll offsets are ignored; the strip jumps when a page is selected rather than sliding with
     * the drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setTabIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
