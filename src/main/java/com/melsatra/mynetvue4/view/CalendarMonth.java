/*
 * Lays out one calendar month, between a start and an end date, sized as a 42-cell grid of six
 * weeks. format works out how many days of the neighbouring months pad the grid. forEachDay then
 * walks day by day from the first padded cell, passing each Calendar and a flag from CalendarDay's
 * mapping to the Callback. selectedDay keeps a copy of the picked cell, so getSelectedDate can
 * rebuild a Date from year, month and its day number. getMonthsBetween builds one instance for
 * each month from start through end.
 */
package com.melsatra.mynetvue4.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarMonth {
    private static final Logger LOG = LoggerFactory.getLogger("CalendarMonth");

    public interface Callback {
        /**
         * The calendar passed in is the same object on every call and is advanced afterwards. Read
         * its fields during the call and do not keep it.
         */
        void onEachDay(@NonNull Calendar calendar, int flag);
    }

    final Calendar start;
    final Calendar end;

    int year;
    int month;

    private int beforeCount;
    private int afterCount;

    final CalendarDay selectedDay;

    CalendarMonth(Calendar start, Calendar end, Calendar current) {
        this(start, end, current.get(Calendar.YEAR), current.get(Calendar.MONTH));
    }

    CalendarMonth(Calendar start, Calendar end, int year, int month) {
        this.start       = start;
        this.end         = end;
        this.year        = year;
        this.month       = month;
        // Starts as an empty record (flag 0, position -1), so isValid stays false until a day is
        // copied in.
        this.selectedDay = new CalendarDay(-1, CalendarDayStyle.INACTIVE, 0, -1);
    }

    public int getFirstDayOfWeek() {
        Calendar t = start;
        
        if (t == null) {
            t = end;
        }

        // Falls back to end, then to Sunday, when start is null.
        return t == null ? Calendar.SUNDAY : t.getFirstDayOfWeek();
    }

    public boolean isValid() {
        return start != null && end != null && end.after(start);
    }

    public void format(@NonNull Callback callback) {
        Calendar first = firstDay();
        int  firstDayOfWeek = first.getFirstDayOfWeek();
        int     maxDayOfMonth   = first.getActualMaximum(Calendar.DAY_OF_MONTH);

        // For example, a first day on a Wednesday (DAY_OF_WEEK 4) with weeks starting Sunday (1)
        // gives (4 - 1 + 7) % 7 = 3 leading padding days. Adding 7 before the modulo keeps the
        // result non-negative when weeks start on a later weekday.
        beforeCount = (first.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        // 42 is six rows of seven. With 3 leading days and a 30-day month, 42 - 33 = 9 trailing
        // days.
        afterCount  = 42 - (beforeCount + maxDayOfMonth);

        LOG.info("{}", this);
        forEachDay(callback, beforeCount, afterCount);
    }

    private void forEachDay(@NonNull Callback callback, int beforeCount, int afterCount) {
        if (callback == null) {
            return;
        }

        // Both are clones of start, so they carry start's time of day. Comparisons with start
        // therefore line up on whole days, while comparisons with end also depend on end's time of
        // day.
        Calendar iterator      = firstDay();
        Calendar iteratorRef   = firstDay();
        Calendar nextMonth     = nextMonth();
        int           bcount;
        int           acount;

        // Steps back beforeCount days to the cell that opens the first week row.
        iterator.add(Calendar.DAY_OF_MONTH, -beforeCount);

        for (bcount = 0 ; bcount < beforeCount ; ++bcount) {
            callback.onEachDay(iterator, 0);
            nextDay(iterator);
        }

        // Days of the month before start get flag 1. The nextMonth bound stops this loop when
        // start lies beyond the month.
        while (iterator.before(start) && iterator.before(nextMonth)) {
            callback.onEachDay(iterator, 1);
            nextDay(iterator);
        }

        LOG.debug(">>>:{}", CalendarDay.getCalendarString(iterator));
        // the start day itself
        if (matchDay(iterator, start) && iterator.before(nextMonth)) {
            callback.onEachDay(iterator, 2);
            nextDay(iterator);
        }

        // Days strictly between start and end get flag 3. matchDay stops the loop on the end day
        // even when end's time of day is later than the iterator's.
        while (iterator.after(start) && iterator.before(end) && !matchDay(iterator, end) && iterator.before(nextMonth)) {
            callback.onEachDay(iterator, 3);
            nextDay(iterator);
        }

        LOG.debug("<<<:{}", CalendarDay.getCalendarString(iterator));
        // the end day itself
        if (matchDay(iterator, end) && iterator.before(nextMonth)) {
            callback.onEachDay(iterator, 4);
            nextDay(iterator);
        }

        // Days of the month still left after the end day get flag 5.
        while (iterator.after(iteratorRef) && iterator.before(nextMonth)) {
            callback.onEachDay(iterator, 5);
            nextDay(iterator);
        }

        // Trailing padding is counted from format's afterCount rather than from dates.
        for (acount = 0 ; acount < afterCount ; ++acount) {
            callback.onEachDay(iterator, 6);
            iterator.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public boolean match(@Nullable CalendarMonth month) {
        return month != null && month.year == this.year && month.month == this.month;
    }

    public Date getSelectedDate() {
        if (selectedDay.isValid()) {
            Calendar selected = firstDay();
            // Uses start's time of day. Returns null unless a valid day has been copied into
            // selectedDay.
            selected.set(Calendar.DAY_OF_MONTH, selectedDay.getDay());

            return selected.getTime();
        }

        return null;
    }

    @NonNull
    public Calendar firstDay() {
        // Cloning start keeps its time zone, first weekday and time of day, so start must not be
        // null here.
        Calendar date = (Calendar) start.clone();
        date.set(Calendar.YEAR        , year);
        date.set(Calendar.MONTH       , month);
        date.set(Calendar.DAY_OF_MONTH, 1);

        return date;
    }

    private Calendar nextMonth() {
        return nextMonth(firstDay());
    }

    @Override
    public String toString() {
        String s = "CalendarMonth{" + "y=" + year +
                    ", m=" + (month + 1) +
                    ", before=" + beforeCount +
                    ", after=" + afterCount;

        if (selectedDay.isValid()) {
            s += ", selected=" + selectedDay;
        }

        s += "}";
        return s;
    }

    @NonNull
    public static List<CalendarMonth> getMonthsBetween(@NonNull Calendar start, @NonNull Calendar end) {
        List<CalendarMonth> months = new ArrayList<>();
        // Only YEAR and MONTH of the iterator are read, so the day being clamped when, say, a 31st
        // moves into a 30-day month does not matter.
        Calendar iterator = (Calendar) start.clone();
        int          count    = countMonthsBetween(start, end);

        for (int i = 0 ; i < count ; ++i) {
            // Each month gets its own clones of start and end, so changing one month's bounds
            // reaches neither the others nor the caller's objects.
            CalendarMonth month = new CalendarMonth((Calendar)start.clone(), (Calendar) end.clone(), iterator);

            months.add(month);
            nextMonth(iterator);
        }

        return months;
    }

    public static void nextDay(@NonNull Calendar day) {
        day.add(Calendar.DAY_OF_MONTH, 1);
    }

    public static Calendar nextMonth(@NonNull Calendar month) {
        month.add(Calendar.MONTH, 1);
        return month;
    }

    public static boolean matchDay(@Nullable Calendar a, @Nullable Calendar b) {
        return a != null &&
                b != null &&
                a.get(Calendar.YEAR)         == b.get(Calendar.YEAR) &&
                a.get(Calendar.MONTH)        == b.get(Calendar.MONTH) &&
                a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }

    public static int countMonthsBetween(@NonNull Calendar start, @NonNull Calendar end) {
        int startY = start.get(Calendar.YEAR);
        int startM = start.get(Calendar.MONTH);
        int endY   = end.get(Calendar.YEAR);
        int endM   = end.get(Calendar.MONTH);

        // For example, start in MONTH 10 and end in MONTH 1 of the next year gives 12 - 10 + 1 + 1
        // + 0 = 4 months. Within one year, MONTH 2 to MONTH 5 gives 5 - 2 + 1 = 4.
        return startY == endY ? endM - startM + 1 : 12 - startM + 1 + endM + (endY - startY - 1) * 12;
    }
}
