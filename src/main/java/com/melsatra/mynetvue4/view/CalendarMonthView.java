/*
 * Shows one CalendarMonth as a seven-column grid: a row of weekday headings followed by the day
 * cells that CalendarMonth.format reports. setMonth rebuilds the cell list, preselects the end day
 * when it falls in the month, and hands the list to the adapter. Taps on selectable cells go
 * through onSelected, which clears the old pick, marks the new one, copies it into the month's
 * selectedDay and tells the listener. That selectedDay is the shared selection record that
 * clearSelection and getSelectedDate read.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.R;
import com.melsatra.mynetvue4.databinding.ViewCalendarItemBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarMonthView extends RecyclerView {
    private static final Logger LOG = LoggerFactory.getLogger("CalendarMonthView");

    public interface OnDateSelected {
        /**
         * Invoked when the user selects a date in the month.
         */
        void onDateSelected(@NonNull CalendarMonth month, @Nullable Date selectedDate);
    }

    private CalendarDaysAdapter adapter;
    private OnDateSelected      listener;
    private CalendarMonth       month;

    public CalendarMonthView(Context context) {
        super(context);
        init();
    }

    public CalendarMonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarMonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setHasFixedSize(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Seven columns, one per weekday.
        setLayoutManager(new GridLayoutManager(getContext(), 7));
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.nvued_3px), 0, getResources().getDimensionPixelSize(R.dimen.nvued_20px));
        // The adapter is created once and kept for later update and getDataSet calls.
        setAdapter(adapter = new CalendarDaysAdapter());
    }

    public void setOnDateSelectedListener(@Nullable OnDateSelected listener) {
        this.listener = listener;
    }

    /**
     * Clears the selection if the given month does not match the shown one.
     */
    public void checkSelection(@Nullable CalendarMonth thisMonth) {
        // A month with the same year and month keeps its selection; a different or null one clears
        // it.
        if (!month.match(thisMonth)) {
            clearSelection();
        }
    }

    @Nullable
    public CalendarMonth getMonth() {
        return month;
    }

    public void setMonth(CalendarMonth month) {
        if (month == null || !month.isValid()) {
            return;
        }

        // Only the same instance is ignored; an equal but distinct CalendarMonth is rebuilt.
        if (this.month == month) {
            LOG.debug("ignore: {}", month);
            return;
        }

        this.month = month;
        List<CalendarDay> days = new ArrayList<>();
        // The seven heading cells take positions 0 to 6, so day cells start at position 7.
        fillHeader(days);
        this.month.format((c, f) -> setupStyle(days, c, f));
        adapter.update(days);
    }

    private void setupStyle(List<CalendarDay> dataSet, Calendar thisDay, int flag) {
        @Nullable CalendarDayStyle style       = CalendarDay.getStyleByFlag(flag);
        @Nullable CalendarDay      day         = null;
        // The list size before adding becomes the cell's position, which keeps position equal to
        // the cell's list index.
        int                 currentPosition = dataSet.size();

        // getStyleByFlag returns null only for flags outside 0 to 6. Such days are skipped and
        // take no position.
        if (style == null) {
            LOG.warn("Unsupported CalendarDayFlag: pos:{}, flag:{}, {}", currentPosition, flag, CalendarDay.getCalendarString(thisDay));
            return;
        }

        day = new CalendarDay(thisDay.get(Calendar.DAY_OF_MONTH), style, flag, currentPosition);
        // The list is handed to the adapter once all days are built.
        dataSet.add(day);

        if (flag == 4) {
            // The end day is selected by default.
            day.setSelected(true);
            // With hitEvent false, no earlier selection is cleared and the listener is not called,
            // but the month's selectedDay still records the end day.
            onSelected(day, false);
        }
    }

    /**
     * Week Header
     */
    private void fillHeader(List<CalendarDay> dataSet) {
        int               []resIDs = new int [] {
                        com.melsatra.mynetvue4.R.string.Notification_Calendar_Sunday, com.melsatra.mynetvue4.R.string.Notification_Calendar_Monday, com.melsatra.mynetvue4.R.string.Notification_Calendar_Tuesday,
                        com.melsatra.mynetvue4.R.string.Notification_Calendar_Wednesday, com.melsatra.mynetvue4.R.string.Notification_Calendar_Thursday, com.melsatra.mynetvue4.R.string.Notification_Calendar_Friday,
                        com.melsatra.mynetvue4.R.string.Notification_Calendar_Saturday,
        };

        for (int i = 0 ; i < 7 ; ++i) {
            // Calendar.SUNDAY is 1, so with Sunday first, i = 0 gives index 0. With Monday first
            // (2), i = 0 gives 1, and i = 6 wraps to (2 + 6 - 1) % 7 = 0, Sunday.
            int  index = (month.getFirstDayOfWeek() + i - 1) % 7;
            String s     = getResources().getString(resIDs[index]);

            // Heading cells use the text constructor, so they are never selectable.
            dataSet.add(new CalendarDay(s, CalendarDayStyle.INACTIVE, i));
        }
    }

    private void onSelected(CalendarDay day, boolean hitEvent) {
        List<CalendarDay> days     = adapter.getDataSet();
        int               position;

        if (hitEvent) {
            // Before set the CalendarDay as selected, clear the old selection first.
            clearSelection();
        }

        position = day.getPosition();

        // A position outside the adapter list skips the visual update, but the selection record is
        // still copied below.
        if (isValidPosition(days, position)) {
            day .setSelected(true);

            // When day is a copy rather than the list's own object, the list entry is marked too
            // so its bound view shows the selection.
            if (day != days.get(position)) {
                days.get(position).setSelected(true);
            }

            adapter.notifyItemChanged(position);
        }

        // The month keeps a copy, not the cell itself, so clearing the record never restyles a
        // cell by itself.
        month.selectedDay.copy(day);

        if (hitEvent && listener != null) {
            // Only user taps report to the listener, and getSelectedDate may be null when the
            // copied day is not valid.
            listener.onDateSelected(month, month.getSelectedDate());
        }
    }

    /**
     * Clear the selection anyway.
     */
    private void clearSelection() {
        List<CalendarDay> days          = adapter.getDataSet();
        int               oldPosition;

        // Clearing sets this position to -1, so a second call finds nothing to do.
        oldPosition = month.selectedDay.getPosition();

        if (isValidPosition(days, oldPosition)) {
            LOG.debug("{}", month);
            month.selectedDay.clear();
            // setSelected(false) restores HIGHLIGHT for the end day and ACTIVE for other cells.
            days.get(oldPosition).setSelected(false);
            adapter.notifyItemChanged(oldPosition);
        }
    }

    /**
     * The height is fixed to seven rows plus padding.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height spec from the parent is ignored.
        super.onMeasure(widthSpec, getCalendarHeightSpec(this));
    }

    public static int getCalendarHeightSpec(View view) {
        // Seven rows of nvued_51px (the headings plus six weeks), plus the top and bottom padding
        // set in init.
        int height = view.getResources().getDimensionPixelSize(R.dimen.nvued_51px) * 7 + view.getPaddingTop() +view.getPaddingBottom();
        return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }

    /**
     * Holds the week header followed by the day cells of the month.
     */
    private class CalendarDaysAdapter extends BindingRecyclerViewAdapter<ViewCalendarItemBinding, CalendarDay> {

        @Override
        protected List<CalendarDay> onCreateDataSet() {
            return new ArrayList<>();
        }

        @Override
        protected int getLayoutId(int type) {
            return com.melsatra.mynetvue4.R.layout.view_calendar_item;
        }

        @Override
        protected void onBindViewHolder(ViewGroup parent, ViewCalendarItemBinding binding, BindingViewHolder<ViewCalendarItemBinding> holder, int position) {
            // The list and position are captured at bind time and read again when the cell is
            // clicked.
            List<CalendarDay> days = getDataSet();
            CalendarDay model = days.get(position);
            holder.getBinding().setModel(model);
            holder.itemView.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View view) {
                    CalendarDay day = days.get(position);

                    // Only cells flagged 2, 3 or 4 respond to taps.
                    if (day.selectable()) {
                        onSelected(day, true);
                    }
                }
            });

        }
    }

    private static boolean isValidPosition(List<CalendarDay> list, int position) {
        // Rejects a null list and any out-of-range index, including the -1 left by a cleared
        // selection.
        return list != null && position >= 0 && position < list.size();
    }
}
