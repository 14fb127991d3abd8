/*
 * Shows a date as three number pickers for day, month and year, laid out in the system's date
 * order. One selected date is kept in currentCalendar and held between minCalendar and
 * maxCalendar, which default to 1900-01-01 and 2100-12-31. Picker scrolls, setDate, initData and
 * state restores set the date through updateCurrentCalendar, which also clamps it. The bound
 * setters clamp it directly. Each of these then calls updateAllPickers to recompute every picker's
 * range, wrapping, labels and value from that date. Only picker scrolls and setDate notify the
 * listener and send an accessibility selection event.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melsatra.client.utils.LocaleUtils;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A view for selecting a date
 */
public class DatePicker extends FrameLayout {

    private static final String TAG = "DatePicker";

    /**
     * These are the default bounds. The constructor sets the min date to 1 January of MIN_YEAR and
     * the max date to 31 December of MAX_YEAR, both at midnight.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private static final String FORMAT_STRING = "MM/dd/yyyy";
    private static final boolean CALENDAR_VIEW_SHOWN_DEFAULT = false;
    private static final boolean SPINNERS_SHOWN_DEFAULT = true;
    private static final boolean PICKER_BACKGROUND_DEFAULT = true;

    /**
     * Only records the last value given to setPickerBackgroundEnable. The constructor never
     * applies it, so the pickers keep their layout backgrounds until that method is called.
     */
    private boolean showPickerBackground = PICKER_BACKGROUND_DEFAULT;

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private final LinearLayout pickerContainer;

    /**
     * Short month labels indexed by zero-based month, as Calendar.MONTH. setCurrentLocale rebuilds
     * them, and updateAllPickers slices them to the month picker's range.
     */
    private String[] monthNames;
    /**
     * Months per year for the current calendar: the actual maximum of MONTH plus one, so 12 for a
     * Gregorian calendar. It sets how many numeric labels are built and the month picker's initial
     * range.
     */
    private int maxMonth;
    private Locale locale;

    private final DateFormat dateFormat = new SimpleDateFormat(FORMAT_STRING);
    private OnDateChangedListener dateChangedListener;

    private boolean enabled = true;

    /**
     * Scratch calendar used by setCurrentLocale, the bound setters, the constructor and the picker
     * listener to work out a date before it is committed. It holds no lasting state.
     */
    private Calendar tempCalendar = Calendar.getInstance();
    private Calendar minCalendar = Calendar.getInstance();
    private Calendar maxCalendar = Calendar.getInstance();
    /**
     * The selected date. The getters, the saved state and the accessibility text read from it, and
     * updateAllPickers derives every picker range and value from it.
     */
    private Calendar currentCalendar = Calendar.getInstance();

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Whether the day, month and year pickers use their background drawables.
     */
    public boolean isPickerBackgroundEnabled() {
        return showPickerBackground;
    }

    /**
     * Day, month and year always get the same three drawables, whatever order rebuildViewGroup
     * lays them out in. When disabled, all three get a plain white color instead.
     */
    public void setPickerBackgroundEnable(boolean enable) {
        showPickerBackground = enable;

        if (showPickerBackground) {
            dayPicker.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_first);
            monthPicker.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_middle);
            yearPicker.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_last);
        } else {
            dayPicker.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            monthPicker.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            yearPicker.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
    }

    /**
     * @return The minimal date this picker allows selecting, in milliseconds.
     */
    public long getMinDate() {
        return minCalendar.getTimeInMillis();
    }

    /**
     * Sets the minimal date selectable in this picker. The current date is moved up to it if
     * it lies before.
     *
     * @param minDate The minimal date in milliseconds.
     */
    public void setMinDate(long minDate) {
        // Comparing only year and day of year turns the call into a no-op when the new bound falls
        // on the same calendar day as the old one. A different time of day on that day is ignored,
        // and the stored bound keeps its old time.
        tempCalendar.setTimeInMillis(minDate);
        if (tempCalendar.get(Calendar.YEAR) == minCalendar.get(Calendar.YEAR)
                && tempCalendar.get(Calendar.DAY_OF_YEAR) == minCalendar
                .get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        minCalendar.setTimeInMillis(minDate);
        // Moves the selection up to the new bound without notifying the listener.
        if (currentCalendar.before(minCalendar)) {
            currentCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        }
        updateAllPickers();
    }

    /**
     * @return The maximal date this picker allows selecting, in milliseconds.
     */
    public long getMaxDate() {
        return maxCalendar.getTimeInMillis();
    }

    /**
     * Sets the maximal date selectable in this picker. The current date is moved down to it if
     * it lies after.
     *
     * @param maxDate The maximal date in milliseconds.
     */
    public void setMaxDate(long maxDate) {
        // Same-day check as in setMinDate. A later time on the same day is ignored, so the stored
        // maximum keeps its old time of day.
        tempCalendar.setTimeInMillis(maxDate);
        if (tempCalendar.get(Calendar.YEAR) == maxCalendar.get(Calendar.YEAR)
                && tempCalendar.get(Calendar.DAY_OF_YEAR) == maxCalendar
                .get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        maxCalendar.setTimeInMillis(maxDate);
        // Moves the selection down to the new bound without notifying the listener.
        if (currentCalendar.after(maxCalendar)) {
            currentCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
        updateAllPickers();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The pickers are touched only on an actual change. The state lives in this class's own
        // field, which isEnabled reports.
        if (this.enabled != enabled) {
            super.setEnabled(enabled);
            dayPicker.setEnabled(enabled);
            monthPicker.setEnabled(enabled);
            yearPicker.setEnabled(enabled);
            this.enabled = enabled;
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(
            AccessibilityEvent event) {
        // Fills the event with this view's own text and returns true, so the child pickers are not
        // asked to add theirs.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        final int flags = DateUtils.FORMAT_SHOW_DATE;
        // FORMAT_SHOW_DATE limits the spoken text to the date, formatted for the context's locale,
        // without a time of day.
        String selectedDateUtterance = DateUtils.formatDateTime(getContext(), currentCalendar.getTimeInMillis(), flags);
        event.getText().add(selectedDateUtterance);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(DatePicker.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(DatePicker.class.getName());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes only the locale, calendars and month names. The pickers show the new names the
        // next time updateAllPickers runs.
        setCurrentLocale(newConfig.locale);
    }

    /**
     * The {@link CalendarView} is not supported.
     *
     * @return Always false.
     */
    public boolean getCalendarViewShown() {
        return false;
    }

    /**
     * Returns whether the spinners are shown.
     *
     * @return <code>true</code> else <code>false</code>
     *
     */
    public boolean getSpinnersShown() {
        // View.isShown is true only while the container and all its ancestors are visible and
        // attached. It can therefore be false even after setSpinnersShown(true).
        return pickerContainer.isShown();
    }

    /**
     * Sets whether the spinners are shown.
     *
     * @param shown {@code true} if the spinners should be shown.
     */
    public void setSpinnersShown(boolean shown) {
        // GONE rather than INVISIBLE, so hidden pickers take no layout space.
        pickerContainer.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * The {@link CalendarView} is not supported.
     *
     * @return Always null.
     */
    public CalendarView getCalendarView() {
        return null;
    }

    /**
     * Does nothing; the {@link CalendarView} is not supported.
     *
     * @param shown Ignored.
     */
    public void setCalendarViewShown(boolean shown) {
    }

    /**
     * Sets the current locale.
     *
     * @param locale The current locale.
     */
    private void setCurrentLocale(Locale locale) {
        // Returns early for an unchanged locale. The first call from the constructor always
        // passes, because this.locale starts out null.
        if (locale.equals(this.locale)) {
            return;
        }
        this.locale = locale;
        // Each calendar field is replaced by whatever LocaleUtils returns for it. Code must read
        // the fields again afterwards rather than keep earlier references.
        tempCalendar = LocaleUtils.resetCalendarLocale(tempCalendar, locale);
        minCalendar = LocaleUtils.resetCalendarLocale(minCalendar, locale);
        maxCalendar = LocaleUtils.resetCalendarLocale(maxCalendar, locale);
        currentCalendar = LocaleUtils.resetCalendarLocale(currentCalendar, locale);
        // Taken from tempCalendar after its reset, e.g. 11 + 1 = 12 months for a Gregorian
        // calendar.
        maxMonth = tempCalendar.getActualMaximum(Calendar.MONTH) + 1;
        // Short month names from the default locale's date symbols, in Calendar.MONTH order, so
        // January sits at index 0.
        monthNames = new DateFormatSymbols().getShortMonths();

        // When the locale's short names already start with a digit, plain numbers replace them.
        // Index 0 gets "1" and index maxMonth - 1 gets the last number, e.g. "12".
        if (isMonthNameDigit()) {
            monthNames = new String[maxMonth];
            for (int i = 0; i < maxMonth; i++) {
                monthNames[i] = String.format("%d", i + 1);
            }
        }
    }

    private boolean isMonthNameDigit() {
        // Decides from the first character of the first short month name only.
        return Character.isDigit(monthNames[0].charAt(0));
    }

    private void rebuildViewGroup() {
        // Clearing first lets this run again without adding a picker twice.
        pickerContainer.removeAllViews();
        // The user's system date order sets the left-to-right order of the pickers. For example,
        // M, d, y puts month first and year last. Any other character makes the method throw.
        final char[] order = android.text.format.DateFormat.getDateFormatOrder(getContext());
        final int spinnerCount = order.length;
        for (int i = 0; i < spinnerCount; i++) {
            switch (order[i]) {
                case 'M':
                    pickerContainer.addView(monthPicker);
                    // The position decides the keyboard action: the last picker gets done, the
                    // others get next.
                    updateNumberPickerOptions(monthPicker, spinnerCount, i);
                    break;
                case 'd':
                    pickerContainer.addView(dayPicker);
                    updateNumberPickerOptions(dayPicker, spinnerCount, i);
                    break;
                case 'y':
                    pickerContainer.addView(yearPicker);
                    updateNumberPickerOptions(yearPicker, spinnerCount, i);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Update the current date.
     *
     * @param year       The year.
     * @param month      The month which is <strong>starting from zero</strong>.
     * @param dayOfMonth The day of the month.
     */
    public void setDate(int year, int month, int dayOfMonth) {
        // Equal dates cause no update and no notification. The check uses the requested values
        // before clamping, so a request outside the bounds still notifies even if it clamps back
        // to the date already shown.
        if (isDateDifferent(year, month, dayOfMonth)) {
            updateCurrentCalendar(year, month, dayOfMonth);
            updateAllPickers();
            notifyPlayerTimeChanged();
        }
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Thaws only this view and not its children. The pickers are then set solely from the
        // restored date by updateAllPickers.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves year, zero-based month and day. The time of day is not kept.
        return new SavedState(super.onSaveInstanceState(),
                getYear(),
                getMonth(),
                getDayOfMonth());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state made by onSaveInstanceState. The restored date is clamped
        // like any other, and the listener is not notified.
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        updateCurrentCalendar(ss.year,
                ss.month,
                ss.day);
        updateAllPickers();
    }

    /**
     * Initialize the state. If the provided values designate an inconsistent date the values are
     * normalized before updating the spinners.
     *
     * @param year                     The initial year.
     * @param monthOfYear              The initial month <strong>starting from zero</strong>.
     * @param dayOfMonth               The initial day of the month.
     * @param onDateChangedListener How user is notified date is changed by
     *                                 user, can be null.
     */
    public void initData(int year, int monthOfYear, int dayOfMonth,
                         OnDateChangedListener onDateChangedListener) {
        // Unlike setDate, this always rebuilds the pickers and never notifies. The listener passed
        // here is stored only after the update has run.
        updateCurrentCalendar(year, monthOfYear, dayOfMonth);
        updateAllPickers();
        setOnDateChangedListener(onDateChangedListener);
    }

    /**
     * Sets the listener to be notified on date change.
     *
     * @param onDateChangedListener The listener.
     */
    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        dateChangedListener = onDateChangedListener;
    }

    private boolean parseDateInto(String dateStr, Calendar calendar) {
        try {
            final Date date = dateFormat.parse(dateStr);
            calendar.setTimeInMillis(date.getTime());
            return true;
        } catch (ParseException e) {
            Log.w(TAG, "Date: " + dateStr + " not in format: " + FORMAT_STRING);
        }
        return false;
    }

    private boolean isDateDifferent(int year, int monthOfYear, int dayOfMonth) {
        // Compares date fields only, so a different time of day on the same date counts as equal.
        return currentCalendar.get(Calendar.YEAR) != year
                || currentCalendar.get(Calendar.MONTH) != monthOfYear
                || currentCalendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth;
    }

    private void updateCurrentCalendar(int year, int monthOfYear, int dayOfMonth) {
        // Sets hour, minute and second to zero but leaves the millisecond field as it was. The
        // lenient calendar normalizes overflow, e.g. 2023, month 1, day 30 becomes 2 March 2023.
        currentCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        // Clamping copies the bound's whole instant, so a clamped selection also takes the bound's
        // time of day.
        if (currentCalendar.before(minCalendar)) {
            currentCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        } else if (currentCalendar.after(maxCalendar)) {
            currentCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
    }

    private void updateAllPickers() {
        // Displayed values are cleared before any range changes. They are set again once the final
        // month range is known.
        dayPicker.setDisplayedValues(null);
        // Starts from full, wrapping ranges. The checks below narrow them only when the selected
        // date shares a year, and then a month, with a bound. For example, with min 2020-03-10 and
        // selection 2020-03-15, months start at March (2) and days at 10, and neither picker
        // wraps.
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setWrapSelectorWheel(true);
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setWrapSelectorWheel(true);

        if (currentCalendar.get(Calendar.YEAR) == minCalendar.get(Calendar.YEAR)) {
            monthPicker.setMinValue(minCalendar.get(Calendar.MONTH));
            monthPicker.setWrapSelectorWheel(false);
            if (currentCalendar.get(Calendar.MONTH) == minCalendar.get(Calendar.MONTH)) {
                dayPicker.setMinValue(minCalendar.get(Calendar.DAY_OF_MONTH));
                dayPicker.setWrapSelectorWheel(false);
            }
        }

        // Same narrowing at the upper bound. With max 2100-12-31 and a selection in December 2100,
        // months end at 11 and days at 31, and neither picker wraps.
        if (currentCalendar.get(Calendar.YEAR) == maxCalendar.get(Calendar.YEAR)) {
            monthPicker.setMaxValue(maxCalendar.get(Calendar.MONTH));
            monthPicker.setWrapSelectorWheel(false);

            monthPicker.setDisplayedValues(null);

            if (currentCalendar.get(Calendar.MONTH) == maxCalendar.get(Calendar.MONTH)) {
                dayPicker.setMaxValue(maxCalendar.get(Calendar.DAY_OF_MONTH));
                dayPicker.setWrapSelectorWheel(false);
            }
        }

        // Displayed values start at the picker's min value, so the names are sliced to its range.
        monthPicker.setDisplayedValues(Arrays.copyOfRange(monthNames,
                monthPicker.getMinValue(), monthPicker.getMaxValue() + 1));

        // The year range always spans the bounds exactly and never wraps.
        yearPicker.setMinValue(minCalendar.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);

        // Values are applied only after every range is final.
        yearPicker.setValue(currentCalendar.get(Calendar.YEAR));
        monthPicker.setValue(currentCalendar.get(Calendar.MONTH));
        dayPicker.setValue(currentCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @return The selected year.
     */
    public int getYear() {
        return currentCalendar.get(Calendar.YEAR);
    }

    /**
     * @return The selected month.
     */
    public int getMonth() {
        return currentCalendar.get(Calendar.MONTH);
    }

    /**
     * @return The selected day of month.
     */
    public int getDayOfMonth() {
        return currentCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Runs after the pickers are updated, so both the accessibility event and the listener see the
     * clamped date.
     */
    private void notifyPlayerTimeChanged() {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
        }
    }

    /**
     * The callback used to indicate the user changes the date.
     *
     */
    public interface OnDateChangedListener {

        /**
         * Called upon a date change.
         *
         * @param view        The view associated with this listener.
         * @param year        The year that was set.
         * @param monthOfYear The month that was set (<strong>starting from zero</strong>).
         * @param dayOfMonth  The day of the month that was set.
         */
        void onDateChanged(DatePicker view, int year, int monthOfYear,
                           int dayOfMonth);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCurrentLocale(Locale.getDefault());
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.nvlab_view_date_picker, this, true);
        NumberPicker.OnValueChangeListener onChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Starts from the committed date. Day and month changes add the difference, so a
                // day wrap from 31 to 1 adds -30 and stays in the same month. A month wrap from 11
                // to 0 adds -11 and stays in the same year. Adding one month to 31 January gives
                // the last day of February. A year change sets the field instead, so a lenient 29
                // February in a non-leap year becomes 1 March.
                tempCalendar.setTimeInMillis(currentCalendar.getTimeInMillis());
                if (picker == dayPicker) {
                    tempCalendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
                } else if (picker == monthPicker) {
                    tempCalendar.add(Calendar.MONTH, newVal - oldVal);
                } else if (picker == yearPicker) {
                    tempCalendar.set(Calendar.YEAR, newVal);
                } else {
                    // Only the three pickers are registered with this listener.
                    throw new IllegalArgumentException();
                }
                // now set the date to the adjusted one
                updateCurrentCalendar(tempCalendar.get(Calendar.YEAR), tempCalendar
                                .get(Calendar.MONTH),
                        tempCalendar.get(Calendar.DAY_OF_MONTH));
                // Ranges are rebuilt because a new month or year can change the day count and the
                // bound limits.
                updateAllPickers();
                notifyPlayerTimeChanged();
            }
        };
        pickerContainer = (LinearLayout) findViewById(R.id.pickers);

        dayPicker = (NumberPicker) findViewById(R.id.day);
        dayPicker.setFormatter(NumberPicker.DEFAULT_FORMATTER);
        // A long press steps every 100 ms for day and year, and every 200 ms for month.
        dayPicker.setOnLongPressUpdateInterval(100);
        dayPicker.setOnValueChangedListener(onChangeListener);

        monthPicker = (NumberPicker) findViewById(R.id.month);
        // Initial month range and labels from the locale. The first updateAllPickers call replaces
        // both.
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(maxMonth - 1);
        monthPicker.setDisplayedValues(monthNames);
        monthPicker.setOnLongPressUpdateInterval(200);
        monthPicker.setOnValueChangedListener(onChangeListener);

        yearPicker = (NumberPicker) findViewById(R.id.year);
        yearPicker.setOnLongPressUpdateInterval(100);
        yearPicker.setOnValueChangedListener(onChangeListener);

        // initialize state
        setSpinnersShown(SPINNERS_SHOWN_DEFAULT);
        setCalendarViewShown(CALENDAR_VIEW_SHOWN_DEFAULT);
        // Zeroing the instant first leaves the millisecond field at 0, which set does not touch,
        // so the bound falls exactly on midnight.
        tempCalendar.setTimeInMillis(0);
        tempCalendar.set(MIN_YEAR, 0, 1, 0, 0, 0);
        // The bounds must be set before initData so the starting date is clamped against them.
        setMinDate(tempCalendar.getTimeInMillis());
        tempCalendar.setTimeInMillis(0);
        tempCalendar.set(MAX_YEAR, 11, 31, 0, 0, 0);
        setMaxDate(tempCalendar.getTimeInMillis());
        // Starts on the current day. initData then zeroes its hour, minute and second.
        currentCalendar.setTimeInMillis(System.currentTimeMillis());
        initData(currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DAY_OF_MONTH),
                null);
        // The pickers are laid out only after ranges and values exist.
        rebuildViewGroup();
        // Makes the picker important for accessibility unless the layout already chose otherwise.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    private void updateNumberPickerOptions(NumberPicker picker, int spinnerCount, int index) {
        // the last picker gets "done", the others "next"
        int imeOptions;
        if (index < spinnerCount - 1) {
            imeOptions = EditorInfo.IME_ACTION_NEXT;
        } else {
            imeOptions = EditorInfo.IME_ACTION_DONE;
        }
        // Each picker must contain a text view with this id, or the lookup and cast fail.
        TextView input = (TextView) picker.findViewById(R.id.numberpicker_input);
        input.setImeOptions(imeOptions);
    }

    /**
     * Class for managing state storing/restoring.
     */
    private static class SavedState extends BaseSavedState {

        /**
         * Month is zero-based, as Calendar.MONTH.
         */
        private final int year;
        private final int month;
        private final int day;

        /**
         * Constructor called from {@link DatePicker#onSaveInstanceState()}
         */
        private SavedState(Parcelable superState, int year, int month, int day) {
            super(superState);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            // Reads fields in the same order writeToParcel writes them, after the superclass
            // state.
            super(in);
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
        }

        /**
         * Parcelable requires this so the framework can rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {

            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
