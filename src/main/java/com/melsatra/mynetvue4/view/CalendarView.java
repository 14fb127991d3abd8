/*
 * Shows a date range as swipeable month pages, one page per month from start to end. setDate
 * validates the range, computes the months on a background task and hands them to the inner
 * adapter. The adapter builds one CalendarMonthView per month and is also each page's date
 * listener. A day tap on any page is passed to every page and then to the outside listener. Page
 * changes, and each new range, report the month header text plus whether earlier and later pages
 * exist.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarView extends ViewPager {
    private static final Logger LOG = LoggerFactory.getLogger("CalendarView");

    public interface OnDateSelected {
        void onDateSelected(Date date);
    }

    public interface OnMonthChanged {
        void onMonthChanged(String date, boolean pre, boolean next);
    }

    /**
     * Owns the page views. The ViewPager adds and removes these same objects, so a page view is
     * both the view and its key.
     */
    private static class CalendarAdapter extends PagerAdapter implements CalendarMonthView.OnDateSelected{
        private final List<CalendarMonthView> views = new ArrayList<>();
        private OnDateSelected listener;

        CalendarAdapter() {}

        void setListener(OnDateSelected listener) {
            this.listener = listener;
        }

        /**
         * Discards all old pages and builds new ones, so every old view object becomes unknown to
         * the list. The current position is not kept; setDate moves to the last page afterwards.
         */
        void update(Context context, List<CalendarMonth> months) {
            synchronized (views) {
                views.clear();
                for (CalendarMonth month : months) {
                    CalendarMonthView monthView = new CalendarMonthView(context);
                    monthView.setMonth(month);
                    monthView.setOnDateSelectedListener(this);
                    views.add(monthView);
                }
                // ViewPager asks getItemPosition for each page it holds and removes those that
                // answer POSITION_NONE.
                notifyDataSetChanged();
            }
        }

        /**
         * Empties the pages without creating new ones, so the pager drops every page it holds and
         * getCount becomes 0.
         */
        void release() {
            views.clear();
            notifyDataSetChanged();
        }

        /**
         * The selected month is sent to every page, not only the one that was tapped, before the
         * outside listener gets the date.
         */
        @Override
        public void onDateSelected(CalendarMonth month, Date date) {
            LOG.debug("{}, {}", month, date);
            for (CalendarMonthView view : views) {
                view.checkSelection(month);
            }
            if (listener != null) {
                listener.onDateSelected(date);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CalendarMonthView view = views.get(position);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * Pages still in the list keep their index. Views dropped by update or release get
         * POSITION_NONE, so the pager removes them.
         */
        @Override
        public int getItemPosition(Object object) {
            int index = views.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }
    }

    private CalendarAdapter adapter;
    private SimpleDateFormat monthFormat;
    private OnMonthChanged onMonthChanged;
    /**
     * Uses java.util.Calendar day numbering, where 1 is Sunday and 7 is Saturday. It is applied
     * only by the next setDate call.
     */
    private int firstDayOfWeek = 1;

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setAdapter(adapter = new CalendarAdapter());
        String format = getResources().getString(R.string.Notification_Calendar_MonthFormat);
        monthFormat = new SimpleDateFormat(format, Locale.getDefault());
        // The month header is only reported from onPageSelected; scroll progress and scroll state
        // are ignored.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CalendarMonth month = adapter.views.get(position).getMonth();
                if (onMonthChanged != null) {
                    String text = monthFormat.format(month.firstDay().getTime());
                    // pre and next tell whether there is a page before or after this one. For
                    // example, with 3 months and position 0, pre is false and next is true. At
                    // position 2, pre is true and next is false.
                    onMonthChanged.onMonthChanged(text, position != 0, position != adapter.views.size() - 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clamps to the range 1..7. For example, 0 becomes 1 and 9 becomes 7.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = Math.min(7, Math.max(1, firstDayOfWeek));
    }

    public void setOnDateSelectedListener(OnDateSelected listener) {
        adapter.setListener(listener);
    }

    public void setOnMonthChangedListener(OnMonthChanged listener) {
        onMonthChanged = listener;
    }

    /**
     * Does nothing for a null bound or when end is not strictly after start. The caller's two
     * Calendar objects are changed in place: their first day of week is set here.
     */
    public void setDate(Calendar start, Calendar end) {
        if (start == null || end == null || !end.after(start)) {
            return;
        }
        int firstDayOfWeek = this.firstDayOfWeek;

        start.setFirstDayOfWeek(firstDayOfWeek);
        end.setFirstDayOfWeek(firstDayOfWeek);
        LOG.debug(">>>:{}", CalendarDay.getCalendarString(start));
        LOG.debug("<<<:{}", CalendarDay.getCalendarString(end));
        // The month list is built by subscribeOnIO's IO task. The result callback then rebuilds
        // the adapter's pages. Errors are only logged, and the old pages stay.
        RxJavaUtils.subscribeOnIO(() -> CalendarMonth.getMonthsBetween(start, end),
                months -> {
                    adapter.update(getContext(), months);
                    // Opens on the last page, which is the month of end.
                    setCurrentItem(months.size() - 1);
                    if (onMonthChanged != null) {
                        String text = monthFormat.format(end.getTime());
                        // The header shows end's month. next is false because the last page is
                        // current, and pre is true whenever the list has more than one month.
                        onMonthChanged.onMonthChanged(text, months.size() > 1, false);
                    }
                },
                error -> LOG.error(Throwables.getStackTraceAsString(error)));
    }

    /**
     * Wires optional arrow views to step one page at a time. Either argument may be null, and that
     * arrow is then left unwired.
     */
    public void setPageIndicator(View pre, View next) {
        if (pre != null) {
            pre.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // Stops at the first page. For example, at item 0 this stays 0.
                    setCurrentItem(MathUtils.max(0, getCurrentItem() - 1));
                }
            });
        }
        if (next != null) {
            next.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // Stops at the last page. For example, with 4 pages at item 3, min(3, 4) keeps
                    // it at 3.
                    setCurrentItem(MathUtils.min(adapter.getCount() - 1, getCurrentItem() + 1));
                }
            });
        }
    }

    public void release() {
        adapter.release();
    }

    /**
     * Replaces the parent's height spec with one computed by CalendarMonthView, so the pager's
     * height follows the calendar rather than its layout params.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = CalendarMonthView.getCalendarHeightSpec(this);
        super.onMeasure(widthMeasureSpec, height);
    }

    /**
     * One day cell of the calendar (view_calender_item): its text, and whether it is selected,
     * highlighted (today) or activated (has records).
     */
    public static class Model {
        public final ObservableField<String> text = new ObservableField<>();
        public final ObservableBoolean selected = new ObservableBoolean(false);
        public final ObservableBoolean highlight = new ObservableBoolean(false);
        public final ObservableBoolean activated = new ObservableBoolean(false);
    }
}
