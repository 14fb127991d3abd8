/*
 * Combines a day wheel and a time wheel, inflated through data binding, into one picker whose day
 * value counts days before today. setDaysLimited builds the day labels from the current time in
 * the picker's zone, marks today, selects it and then loads hour and minute through update().
 * Changes from either wheel, and from setDay, setHour and setMinute, go through notifyTimeChanged.
 * That method sends an accessibility event and calls the listener with getDay, getHour and
 * getMinute. The day order follows dayReversed, which getDay, setDay and setDaysLimited all read,
 * and the selection survives recreation through SavedState.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.databinding.NvlabViewDayTimePickerBinding;
import com.melsatra.client.utils.LanguageUtils;
import com.melsatra.client.utils.LocaleUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A view for selecting a day and a time of day.
 */
public class PlayerTimePicker extends FrameLayout {

    private final static Logger LOG = LoggerFactory.getLogger("PlayerTimePicker");

    /**
     * Shared by every instance. setDaysLimited sets them to the picker's own zone before it formats
     * its day labels.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE dd MMM");
    /**
     * Used instead of DATE_FORMAT when LanguageUtils.supportChinese accepts the picker's locale.
     */
    private static final SimpleDateFormat DATE_FORMAT_ZH = new SimpleDateFormat("MMM/dd EEE");

    /**
     * Callback invoked when the selected day or time changes.
     */
    public interface OnTimeChangedListener {
        /**
         * @param view The view associated with this listener.
         * @param day The current day.
         * @param hourOfDay The current hour.
         * @param minute The current minute.
         */
        void onTimeChanged(PlayerTimePicker view, int day, int hourOfDay, int minute);
    }

    // state
    private String[] daysStrings;
    /**
     * Remembered so that setDays can apply it again to the day wheel after replacing its values;
     * the time wheel ignores it, see setWrapSelectorWheel.
     */
    private boolean wrapSelectorWheel = false;
    private boolean showPickerBackground = true;
    /**
     * Mirrors the state set through setEnabled, which compares against it to skip repeated calls.
     */
    private boolean enabled = true;
    /**
     * Defaults to true. getDay and setDay map wheel positions through it, so setDayReversed
     * rebuilds the labels to keep each position's meaning consistent.
     */
    private boolean dayReversed = true;

    // callbacks
    private OnTimeChangedListener mOnTimeChangedListener;

    /**
     * Starts null and is filled lazily from the system default by getTimeZone; setDaysLimited may
     * replace it.
     */
    private TimeZone timeZone;
    /**
     * Set by setLocale from the constructor and from configuration changes; getLocale falls back
     * to the default while it is null.
     */
    private Locale locale;
    /**
     * Built by getCalendar and reused by update and by the accessibility text, which overwrites
     * its hour and minute.
     */
    private Calendar calendar;
    private final NvlabViewDayTimePickerBinding binding;


    public PlayerTimePicker(Context context) {
        this(context, null);
    }

    public PlayerTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        // initialize layout by XML
        binding = DataBindingUtil.inflate(inflater, R.layout.nvlab_view_day_time_picker, this, true);
        // Eight positions until setDays or setDaysLimited replaces the range.
        binding.dayPicker.setValueRange(0, 7);
        // The locale field is still null, so this always runs update() and fills the time wheel
        // before any listener is set.
        setLocale(Locale.getDefault());

        binding.dayPicker.setOnValueChangedListener(
                new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker dayPicker, int oldVal, int newVal) {
                        notifyTimeChanged();
                    }
                });
        binding.timePicker.setOnTimeChangedListener(
                new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                        notifyTimeChanged();
                    }
                });

        initImportantForAccessibility();

        setPickerBackgroundEnable(false);

        setWrapSelectorWheel(false);
    }


    /**
     * Only an AUTO setting is raised to YES; an explicit value from XML or code is kept.
     */
    private void initImportantForAccessibility() {
        int importantForAccessibility = getImportantForAccessibility();
        if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public void setDayVisible(boolean visible) {
        binding.dayPicker.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    /**
     * With a background the day wheel gets the drawable; without one it gets a plain white fill.
     * The time wheel applies its own setting.
     */
    public void setPickerBackgroundEnable(boolean enabled) {
        showPickerBackground = enabled;
        binding.timePicker.setPickerBackgroundEnable(enabled);
        if (enabled) {
            binding.dayPicker.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_first);
        } else {
            int color = ContextCompat.getColor(getContext(), android.R.color.white);
            binding.dayPicker.setBackgroundColor(color);
        }
    }

    public boolean isPickerBackgroundEnabled() {
        return showPickerBackground;
    }

    /**
     * The argument only governs the day wheel; the time wheel wraps exactly when it is in 12-hour
     * mode.
     */
    public void setWrapSelectorWheel(boolean enabled) {
        wrapSelectorWheel = enabled;
        binding.dayPicker.setWrapSelectorWheel(enabled);
        binding.timePicker.setWrapSelectorWheel(binding.timePicker.is24Hours() == false);
    }

    public boolean isWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    /**
     * Null or empty input hides the day wheel and keeps the previous labels and range. Otherwise
     * positions run from 0 to length-1, one per label.
     */
    public void setDays(String[] days) {
        if (days == null || days.length == 0) {
            binding.dayPicker.setVisibility(View.GONE);
            return;
        }

        daysStrings = days;
        binding.dayPicker.setValueRange(0, daysStrings.length - 1);
        binding.dayPicker.setDisplayedValues(daysStrings);
        binding.dayPicker.setWrapSelectorWheel(wrapSelectorWheel);
    }

    /**
     * Returns early when the state is unchanged, so the child wheels are only touched on a real
     * change.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }

        super.setEnabled(enabled);
        this.enabled = enabled;

        binding.dayPicker.setEnabled(enabled);
        binding.timePicker.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A changed locale runs update(), which reloads hour and minute from the calendar; the day
     * labels are not rebuilt here.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLocale(newConfig.locale);
    }

    /**
     * Sets the current locale.
     *
     * @param locale The current locale.
     */
    private void setLocale(Locale locale) {
        // The same locale means no work, so repeated configuration changes do not reset the
        // selected time.
        if (locale.equals(this.locale)) {
            return;
        }

        this.locale = locale;
        update();
    }

    /**
     * Stores the logical day from getDay rather than the raw wheel position, so restore maps it
     * back through the current dayReversed setting.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), getDay(), getHour(), getMinute());
    }

    /**
     * Restores in the order day, hour, minute. Each setter skips equal values and otherwise
     * notifies the listener, and a day outside the current wheel range is only logged.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setDay(ss.getDay());
        setHour(ss.getHour());
        setMinute(ss.getMinute());
    }

    /**
     * Sets the callback that indicates the day/hour/minute is changed.
     *
     * @param onTimeChangedListener the callback.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        mOnTimeChangedListener = onTimeChangedListener;
    }

    /**
     * @return true if the day will be reversed
     */
    public boolean isDayReversed() {
        return dayReversed;
    }

    /**
     * @param reversed if true, the days are listed in ascending order ending with today;
     *                 otherwise today comes first followed by the previous days.
     *                 See {@link #setDaysLimited(int)}.
     */
    public void setDayReversed(boolean reversed) {
        // Rebuilds the labels with the same count only when the wheel spans more than one
        // position. With range 0..6 that is setDaysLimited(7), which also reselects today and
        // reloads the time.
        dayReversed = reversed;

        if (binding.dayPicker.getMaxValue() > binding.dayPicker.getMinValue()) {
            setDaysLimited(binding.dayPicker.getMaxValue() - binding.dayPicker.getMinValue() + 1);
        }
    }

    /**
     * @return The number of days before today that is currently selected.
     */
    public int getDay() {
        // Example with range 0..6 and dayReversed: position 6 gives 0, which is today, and
        // position 4 gives 2 days before. Unreversed, the position is the count itself.
        int pos = binding.dayPicker.getValue();

        if (dayReversed) {
            return binding.dayPicker.getMaxValue() - pos;
        } else {
            return pos;
        }
    }

    /**
     * Selects the day that many days before today, as {@link #getDay()} counts it. Values outside
     * the picker range are only logged.
     *
     * @param day the number of days before today
     */
    public void setDay(int day) {
        if (day == getDay()) {
            return;
        }

        // When reversed, today is the last position, as getDay() reads it.
        int pos = dayReversed ? binding.dayPicker.getMaxValue() - day : day;
        // For range 0..6 and day 9, pos is -3 when reversed, so the wheel keeps its value, yet
        // notifyTimeChanged below still runs with the unchanged day.
        checkAndSetNumberPicker(binding.dayPicker, "day", pos);
        notifyTimeChanged();
    }

    /**
     * @return The current hour in the range (0-23).
     */
    public int getHour() {
        return binding.timePicker.getCurrentHour();
    }

    /**
     * Set the current hour.
     */
    public void setHour(int hour) {
        // Equal values return early, so no listener call or accessibility event is sent for them;
        // setMinute works the same way.
        if (hour == getHour()) {
            return;
        }

        binding.timePicker.setCurrentHour(hour);
        notifyTimeChanged();
    }

    /**
     * @return Whether this is 24 hours mode
     */
    public boolean is24Hours() {
        return binding.timePicker.is24Hours();
    }

    /**
     * Set whether this is 24 hours mode.
     */
    public void set24Hours(boolean is24Hours) {
        binding.timePicker.setIs24HoursView(is24Hours);
    }

    /**
     * @return The current minute.
     */
    public int getMinute() {
        return binding.timePicker.getCurrentMinute();
    }

    /**
     * Set the current minute (0-59).
     */
    public void setMinute(int minute) {
        if (minute == getMinute()) {
            return;
        }

        binding.timePicker.setCurrentMinute(minute);
        notifyTimeChanged();
    }

    @Override
    public int getBaseline() {
        return binding.timePicker.getBaseline();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Does not call super, so child views add nothing. The event carries only the formatted
        // time from onPopulateAccessibilityEvent, and returning true reports it as handled.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        // Normally set by the constructor's update(); without a calendar there is no time to
        // format.
        if (calendar == null) {
            return;
        }

        final int flags;
        if (is24Hours()) {
            flags = DateUtils.FORMAT_24HOUR | DateUtils.FORMAT_SHOW_TIME;
        } else {
            flags = DateUtils.FORMAT_12HOUR | DateUtils.FORMAT_SHOW_TIME;
        }
        // Writes the wheel's hour and minute into the shared calendar. Only the time is formatted,
        // so whatever date the calendar holds does not affect the text.
        calendar.set(Calendar.HOUR_OF_DAY, getHour());
        calendar.set(Calendar.MINUTE, getMinute());
        final String hourMinute = DateUtils.formatDateTime(getContext(),
                                                           calendar.getTimeInMillis(), flags);
        event.getText().add(hourMinute);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(PlayerTimePicker.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(PlayerTimePicker.class.getName());
    }

    /**
     * The zone is applied to both shared formats, so it affects the day labels of every instance
     * that formats after this call.
     */
    public static void setTimeZone(TimeZone timeZone) {
        DATE_FORMAT_ZH.setTimeZone(timeZone);
        DATE_FORMAT.setTimeZone(timeZone);
    }

    private Locale getLocale() {
        if (locale == null) {
            locale = Locale.getDefault();
        }

        return locale;
    }

    private TimeZone getTimeZone() {
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }

        return timeZone;
    }

    /**
     * The field is replaced by whatever resetCalendarLocale returns, and the picker zone is set on
     * it each time, so a zone stored by setDaysLimited takes effect here.
     */
    private Calendar getCalendar() {
        Locale locale = getLocale();
        TimeZone timeZone = getTimeZone();
        calendar = LocaleUtils.resetCalendarLocale(calendar, locale);
        calendar.setTimeZone(timeZone);
        return calendar;
    }

    public void setDaysLimited(int days) {
        setDaysLimited(getTimeZone(), days);
    }

    /**
     * Example with days 3 and reversed order: the start moves back two days, giving labels for
     * today-2 and today-1, then index 2 is replaced by the today string and selected. Unreversed,
     * index 0 is today and later entries go back in time. Each step is a fixed 24-hour span in
     * milliseconds, not a calendar day.
     */
    public void setDaysLimited(TimeZone timeZone, int days) {
        // A zero or negative count becomes a single entry, today.
        if (days <= 0) {
            days = 1;
        }

        String[] tDays = new String[days];

        // Compares references, so an equal but distinct zone object is still stored; null keeps
        // the current zone.
        if (timeZone != null && timeZone != this.timeZone) {
            this.timeZone = timeZone;
        }

        Calendar  calendar = getCalendar();
        long      curr     = System.currentTimeMillis();
        // The labels are dated in this picker's zone, the one its calendar counts days in.
        setTimeZone(getTimeZone());

        // Reversed lists start from the oldest day so the loop can step forward and end at today.
        if (dayReversed) {
            curr -= (days - 1) * TimeUnit.DAYS.toMillis(1);
        }

        Date      date   = new Date(curr);
        final int selDay = dayReversed ? days - 1 : 0;
        for (int i = 0; i < days; ++i) {
            calendar.setTimeInMillis(curr);

            if (LanguageUtils.supportChinese(locale)) {
                tDays[i] = DATE_FORMAT_ZH.format(date);
            } else {
                tDays[i] = DATE_FORMAT.format(date);
            }

            if (dayReversed) {
                curr += TimeUnit.DAYS.toMillis(1);
            } else {
                curr -= TimeUnit.DAYS.toMillis(1);
            }
            date.setTime(curr);
        }
        // Overwrites the formatted date at the today position with the localized today string.
        tDays[selDay] = getResources().getString(R.string.nvlab_picker_view_today);

        setDays(tDays);
        // Selects today directly rather than through setDay, so no listener call happens here;
        // update() below may still notify through setHour and setMinute.
        binding.dayPicker.setValue(selDay);
        update();
    }

    /**
     * Loads the calendar's hour and minute into the time wheel; setHour and setMinute notify only
     * for values that differ.
     */
    private void update() {
        calendar = getCalendar();
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
    }

    /**
     * Used to save / restore state of time picker
     */
    private static class SavedState extends BaseSavedState {
        private final int day;
        private final int hour;
        private final int minute;

        private SavedState(Parcelable superState, int day, int hour, int minute) {
            super(superState);
            this.day = day;
            this.hour = hour;
            this.minute = minute;
        }

        /**
         * Reads day, hour and minute in the same order writeToParcel writes them; changing one
         * order without the other would shift the values.
         */
        private SavedState(Parcel in) {
            super(in);
            day = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
        }

        public int getDay() {
            return day;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(day);
            dest.writeInt(hour);
            dest.writeInt(minute);
        }

        /**
         * The Parcelable framework uses this static CREATOR to rebuild SavedState from a Parcel.
         */
        @SuppressWarnings("all")
        // suppress unused and hiding
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * The accessibility event is sent before the listener is called, and both happen for every
     * wheel change and for every setter change that passes the equality check.
     */
    private void notifyTimeChanged() {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (mOnTimeChangedListener != null) {
            mOnTimeChangedListener.onTimeChanged(this, getDay(), getHour(), getMinute());
        }
    }

    /**
     * Bounds are inclusive: with range 0..6, a value of 6 is set, while 7 is logged together with
     * the range and not applied.
     */
    private static void checkAndSetNumberPicker(final NumberPicker picker, String name, final int expected) {
        int min = picker.getMinValue();
        int max = picker.getMaxValue();
        if (expected < min || expected > max) {
            LOG.info(String.format("%s-picker: expected: [%d, %d], actual: %d",
                                    name, min, max, expected));
            return;
        }

        picker.setValue(expected);
    }

    private static void setContentDescription(View root, int id, int contDescResId) {
        View field = root.findViewById(id);
        if (field != null) {
            field.setContentDescription(root.getContext().getString(contDescResId));
        }
    }
}
