/*
 * Models one cell of a month grid, either a weekday heading or a day, with observable text and
 * style that bound views follow. The flag records where the day sits relative to a start and an
 * end day, and it decides both the style and whether the cell can be picked. position is the
 * cell's index in the grid list. setSelected, copy and clear change state in place through the
 * observables, so views refresh without a new object.
 */
package com.melsatra.mynetvue4.view;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import java.util.Calendar;
import java.util.Date;

public class CalendarDay {
    public final ObservableField<String>    text  ;
    public final ObservableField<CalendarDayStyle> style = new ObservableField<>(CalendarDayStyle.INACTIVE);

    private int             flag;
    private int             position;
    private int             day;

    /* flag mapping
    flag 0 (0x0): padding day before the month
    flag 1 (0x1): in the month, before the start day
    flag 2 (0x2): the start day
    flag 3 (0x3): between the start day and the end day
    flag 4 (0x4): the end day
    flag 5 (0x5): in the month, after the end day
    flag 6 (0x6): padding day after the month
    flag mapping end*/

    public static CalendarDayStyle getStyleByFlag(int flag) {
        // Flags outside 0 to 6 fall through to null, which callers treat as unsupported.
        switch (flag) {
            case 0:
            case 1:
            case 5:
            case 6:
                return CalendarDayStyle.INACTIVE;
            case 2:
            case 3:
                return CalendarDayStyle.ACTIVE;
            case 4:
                return CalendarDayStyle.HIGHLIGHT;
        }

        return  null;
    }

    /**
     * Only days from the start day through the end day can be selected.
     */
    public static boolean isActiveFlag(int flag) {
        return flag == 2 || flag == 3 || flag == 4;
    }

    /**
     * A heading cell gets flag 0 and day -1, so it is never selectable or valid.
     */
    CalendarDay(String t, CalendarDayStyle s, int position) {
        this.flag = 0;

        this.day = -1;
        this.position = position;

        text = new ObservableField<>(t);
        setStyle(s);
    }

    CalendarDay(int d, CalendarDayStyle s, int flag, int position) {
        this.flag     = flag;
        this.position = position;
        this.day      = d;
        String t;

        if (flag == 0 || flag == 6) {
            // padding days outside the month show no number
            t = "";
        } else {
            // days inside the month
            t = Integer.toString(d);
        }

        text = new ObservableField<>(t);
        setStyle(s);
    }

    public void setSelected(boolean selected) {
        if (selected) {
            setStyle(CalendarDayStyle.SELECTED);
        } else {
            // Deselecting restores the range colour, HIGHLIGHT for the end day and ACTIVE
            // otherwise, whatever style the cell had before.
            setStyle(flag == 4 ? CalendarDayStyle.HIGHLIGHT : CalendarDayStyle.ACTIVE);
        }
    }

    /**
     * Returns this so a style change can be chained onto construction.
     */
    public CalendarDay setStyle(CalendarDayStyle s) {
        this.style.set(s);

        return this;
    }

    public boolean selectable() {
        return isActiveFlag(flag);
    }

    public int getPosition() {
        return position;
    }

    public int getDay() {
        return day;
    }

    public boolean isTheEndDay() {
        return flag == 4;
    }

    /**
     * Copies every field and pushes text and style through the observables, so views bound to this
     * object update. A null source is ignored.
     */
    public void copy(@Nullable CalendarDay day) {
        if (day != null) {
            this.day      = day.day;
            this.flag     = day.flag;
            this.position = day.position;
            this.text.set(day.text.get());
            setStyle(day.style.get());
        }
    }

    /**
     * Returns to the empty record used when nothing is selected; day -1 and position -1 make
     * isValid false.
     */
    public void clear() {
        this.day      = -1;
        this.flag     = 0;
        this.position = -1;
        this.text.set("");
        this.style.set(CalendarDayStyle.INACTIVE);
    }

    @Override
    public String toString() {
        return "CalendarDay{" +
                "text=" + text.get() +
                ", day=" + day +
                ", position=" + position +
                ", flag=" + flag +
                ", style=" + style.get() +
                '}';
    }

    public static String getCalendarString(Calendar calendar) {
        Date date = calendar.getTime();

        // Date.toString formats in the default time zone; the result is used in log lines.
        return date.toString();
    }

    public boolean matches(CalendarDay other) {
        // Compares day, flag and position only; text and style are ignored.
        return other != null && other.day == day && other.flag == flag && other.position == position;
    }

    public boolean isValid() {
        // For example, an end day with day 15, flag 4 and position 20 is valid, while a cleared
        // record (day -1, position -1) is not.
        return day > 0 && day <= 31 && isActiveFlag(flag) && position >= 0;
    }
}
