/*
 * Builds a seven-label week header, places the labels across its width on the first layout pass,
 * marks the selected day's label and rewrites the label texts when the week start changes. The
 * constructor adds the seven TextViews, and onLayout sets their margins. onDateSelected and
 * onWeekStartChange update those views, with mPreSelectedIndex linking one selection to the next.
 */
package com.haibin.calendarview.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.R;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {

    /**
     * Index of the child last marked selected; it starts at 0, so the first selection clears child
     * 0.
     */
    private int mPreSelectedIndex;
    /**
     * Limits the margin setup to the first layout pass, because setLayoutParams requests another
     * layout.
     */
    private boolean hasLayout = false;

    public CustomWeekBar(Context context) {
        super(context);

        setBackgroundColor(Color.WHITE);

        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(context);
            addView(tv);
            tv.setTextColor(Color.parseColor("#B2B2B2"));
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int chCount = getChildCount();

        if (!hasLayout) {
            for (int i = 0; i < chCount; i++) {
                View childView = getChildAt(i);

                // Centers child i at (i+1)/(count+1) of the width: at width 800 with seven
                // children, a 40-wide child 0 gets 800*1/8 - 20 = 80.
                int left = getWidth() * (i + 1) / (chCount + 1) - childView.getMeasuredWidth() / 2;

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childView.getLayoutParams();
                params.leftMargin = left;

                getChildAt(i).setLayoutParams(params);
            }

            hasLayout = true;
        }

    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clears the previous highlight before marking the new one, so only one label stays
        // selected.
        getChildAt(mPreSelectedIndex).setSelected(false);

        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Maps a column to an array slot. For weekStart 2, column 0 reads strings[1] and column 6
     * wraps to strings[0]. Any other value shifts the other way, so column 0 reads strings[6].
     */
    private String getWeekString(int index, int weekStart) {
        String[] strings = getContext().getResources().getStringArray(R.array.year_view_week_string_array);
        // 1: week starts on Sunday
        if (weekStart == 1) {
            return strings[index];

        // 2: week starts on Monday
        } else if (weekStart == 2) {

            if (index == 6) {
                index = 0;
            } else {
                index += 1;
            }

            return strings[index];

        } else {
            if (index == 0) {
                index = 6;
            } else {
                index -= 1;
            }

            return strings[index];
        }
    }
}
