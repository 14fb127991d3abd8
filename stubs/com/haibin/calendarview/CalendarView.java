// Stand-in for com.haibin:calendarview (not served): a plain month grid. Days with a scheme are
// bold, the selected day is highlighted, days outside the range are grey and report
// onCalendarOutOfRange; the arrows change the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final TextView title;
    private final LinearLayout grid;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private Calendar selected;
    private String rangeStart = "00000000";
    private String rangeEnd = "99999999";
    private int year;
    private int month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView prev = cell(context, "<");
        TextView next = cell(context, ">");
        title = cell(context, "");
        header.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        prev.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        showMonth(year, month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setSelectedCalendar(Calendar calendar) {
        this.selected = calendar;
        if (calendar != null) {
            showMonth(calendar.getYear(), calendar.getMonth());
        }
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        rangeStart = day(minYear, minYearMonth, minYearDay).toString();
        rangeEnd = day(maxYear, maxYearMonth, maxYearDay).toString();
        showMonth(year, month);
    }

    private void moveMonth(int delta) {
        int m = month + delta;
        int y = year + (m < 1 ? -1 : m > 12 ? 1 : 0);
        m = (m + 11) % 12 + 1;
        showMonth(y, m);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(y, m);
        }
    }

    private void showMonth(int y, int m) {
        year = y;
        month = m;
        title.setText(String.format(Locale.ENGLISH, "%04d-%02d", y, m));
        grid.removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(y, m - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            TextView cell = cell(getContext(), i < offset ? "" : String.valueOf(i - offset + 1));
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (i >= offset) {
                bindDay(cell, day(y, m, i - offset + 1));
            }
        }
    }

    private void bindDay(TextView cell, Calendar calendar) {
        String key = calendar.toString();
        boolean inRange = key.compareTo(rangeStart) >= 0 && key.compareTo(rangeEnd) <= 0;
        Calendar scheme = schemes.get(key);
        cell.setTypeface(null, scheme != null && scheme.hasScheme() ? Typeface.BOLD : Typeface.NORMAL);
        cell.setTextColor(inRange ? Color.BLACK : Color.LTGRAY);
        cell.setBackgroundColor(selected != null && key.equals(selected.toString()) ? 0xFF90CAF9 : Color.TRANSPARENT);
        cell.setOnClickListener(v -> {
            // Without a select listener a click does nothing here, not even mark the day, whereas
            // the library still moves the selection.
            if (selectListener == null) return;
            if (!inRange) {
                selectListener.onCalendarOutOfRange(calendar);
                return;
            }
            selected = calendar;
            showMonth(year, month);
            selectListener.onCalendarSelect(calendar, true);
        });
    }

    private static Calendar day(int y, int m, int d) {
        Calendar calendar = new Calendar();
        calendar.setYear(y);
        calendar.setMonth(m);
        calendar.setDay(d);
        return calendar;
    }

    private static TextView cell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        tv.setText(text);
        return tv;
    }
}
