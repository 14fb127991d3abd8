// Stand-in for com.haibin:calendarview (not served): the bar of weekday names above the month.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /**
     * Position of the calendar's weekday in a week that starts on weekStart (1 Sunday, 2 Monday,
     * 7 Saturday).
     */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }
}
