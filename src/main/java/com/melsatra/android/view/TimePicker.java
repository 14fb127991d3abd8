/*
 * A time picker built from hour, minute and AM/PM NumberPicker wheels, inflated by data binding,
 * that exposes the time as a 0–23 hour and a minute. In 12-hour mode the hour wheel shows 1–12 and
 * the isAm flag supplies the half of the day; getCurrentHour and setCurrentHour convert between
 * the two forms. Every user or programmatic change ends in notifyTimeChanged, which sends an
 * accessibility event and calls the listener. The calendar is rebuilt on locale changes and serves
 * only to phrase the accessibility text. State survives recreation through SavedState, which
 * stores the 0–23 hour and the minute.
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

import com.melsatra.android.view.databinding.NvlabViewTimePickerBinding;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class TimePicker extends FrameLayout {

    private final NvlabViewTimePickerBinding binding;

    private boolean showPickerBackground = true;

    /**
     * Taken from the default locale once, at construction; index 0 is the AM label and index 1 the
     * PM label.
     */
    private final String[] amPmStrings;

    private boolean enabled = true;

    /**
     * Only meaningful when is24Hours is false; it starts false.
     */
    private boolean isAm;

    private boolean is24Hours;

    private OnTimeChangedListener timeChangedListener;

    private Locale locale;

    private Calendar calendar;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        amPmStrings = new DateFormatSymbols().getAmPmStrings();

        // Must come before the setCurrentHour and setCurrentMinute calls below, which read the
        // calendar this creates.
        setCurrentLocale(Locale.getDefault());
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nvlab_view_time_picker, this, true);
        binding.hour.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // In 12-hour mode the wheel runs 1–12, so stepping between 11 and 12 crosses noon or
            // midnight and flips the half of the day. For example, 11 AM moved up to 12 becomes 12
            // PM.
            boolean isTransitionBetweenAmPm = oldVal == 11 && newVal == 12
                    || oldVal == 12 && newVal == 11;
            if (!is24Hours() && isTransitionBetweenAmPm) {
                isAm = !isAm;
                updateAmPmView();
            }
            notifyTimeChanged();
        });

        binding.minute.setValueRange(0, 59);
        binding.minute.setOnLongPressUpdateInterval(100);
        binding.minute.setFormatter(NumberPicker.DEFAULT_FORMATTER);
        binding.minute.setOnValueChangedListener((picker, oldVal, newVal) -> notifyTimeChanged());

        binding.amPm.setValueRange(0, 1);
        binding.amPm.setDisplayedValues(amPmStrings);
        // The wheel holds only indices 0 and 1, so any change is a toggle of isAm.
        binding.amPm.setOnValueChangedListener((picker, oldVal, newVal) -> {
            picker.requestFocus();
            isAm = !isAm;
            updateAmPmView();
            notifyTimeChanged();
        });

        // The hour range is set before setCurrentHour, so the initial hour is applied in 12-hour
        // form, the default mode.
        updateHourPicker();
        updateAmPmView();

        setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        setCurrentMinute(calendar.get(Calendar.MINUTE));

        // The enabled field starts true, so a view created disabled needs this call to disable the
        // wheels as well.
        if (!super.isEnabled()) {
            setEnabled(false);
        }

        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public boolean isPickerBackgroundEnabled() {
        return showPickerBackground;
    }

    public void setPickerBackgroundEnable(boolean enabled) {
        showPickerBackground = enabled;
        if (enabled) {
            binding.minute.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_first);
            binding.hour.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_middle);
            binding.amPm.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_last);
        } else {
            binding.minute.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            binding.hour.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            binding.amPm.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Compares with the stored flag rather than super.isEnabled, so a repeated call does
        // nothing.
        if (enabled == this.enabled) {
            return;
        }
        super.setEnabled(enabled);
        binding.minute.setEnabled(enabled);
        binding.hour.setEnabled(enabled);
        if (binding.amPm != null) {
            binding.amPm.setEnabled(enabled);
        }
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setCurrentLocale(newConfig.locale);
    }

    /**
     * Sets the current locale.
     *
     * @param locale The current locale.
     */
    private void setCurrentLocale(Locale locale) {
        // On the first call this.locale is null and equals returns false, so the calendar is
        // always created once.
        if (locale.equals(this.locale)) {
            return;
        }

        this.locale = locale;

        calendar = Calendar.getInstance(locale);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves the 0–23 hour, so restoring works whichever mode is active at that time.
        return new SavedState(super.onSaveInstanceState(), getCurrentHour(), getCurrentMinute());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above; any other Parcelable type fails
        // the cast.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setCurrentHour(ss.hour());
        setCurrentMinute(ss.minute());
    }

    /**
     * Set the callback that indicates the time has been adjusted by the user.
     *
     * @param onTimeChangedListener the callback.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        timeChangedListener = onTimeChangedListener;
    }

    /**
     * @return The current hour in the range (0-23).
     */
    public int getCurrentHour() {
        // Examples in 12-hour mode: 12 AM gives 12 % 12 = 0, 12 PM gives 0 + 12 = 12, and 3 PM
        // gives 15.
        int currentHour = binding.hour.getValue();
        if (is24Hours()) {
            return currentHour;
        } else if (isAm) {
            return currentHour % 12;
        } else {
            return (currentHour % 12) + 12;
        }
    }

    /**
     * Set the current hour.
     */
    public void setCurrentHour(int currentHour) {
        // Returning early avoids a listener call when nothing changes.
        if (currentHour == getCurrentHour()) {
            return;
        }
        if (!is24Hours()) {
            // convert [0,23] ordinal to wall clock display
            if (currentHour >= 12) {
                isAm = false;
                // Worked values: 13 shows 1 PM, 12 stays 12 PM, and 0 becomes 12 AM below.
                if (currentHour > 12) {
                    currentHour = currentHour - 12;
                }
            } else {
                isAm = true;
                if (currentHour == 0) {
                    currentHour = 12;
                }
            }
            updateAmPmView();
        }
        // In 24-hour mode the value goes to the wheel unchanged.
        binding.hour.setValue(currentHour);
        notifyTimeChanged();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        if (binding.hour != null)
            binding.hour.setWrapSelectorWheel(wrapSelectorWheel);
        if (binding.minute != null)
            binding.minute.setWrapSelectorWheel(wrapSelectorWheel);
    }

    public void setIs24HoursView(boolean is24Hours) {
        if (is24Hours == this.is24Hours) {
            return;
        }
        // Read before the flag changes, so the picker's current value is interpreted in the old
        // mode.
        int currentHour = getCurrentHour();
        this.is24Hours = is24Hours;
        // Changes the wheel range to 0–23 or 1–12 before the saved hour is written back in the new
        // form. For example, 3 PM, shown as 3, becomes 15 on a 0–23 wheel.
        updateHourPicker();
        setCurrentHour(currentHour);
        updateAmPmView();
        binding.minute.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_last);
        // Re-applies the current background choice to all three wheels.
        setPickerBackgroundEnable(isPickerBackgroundEnabled());
    }

    public boolean isAm() {
        return isAm;
    }

    public boolean is24Hours() {
        return is24Hours;
    }

    public int getCurrentMinute() {
        return binding.minute.getValue();
    }

    public void setCurrentMinute(int currentMinute) {
        if (currentMinute == getCurrentMinute()) {
            return;
        }
        binding.minute.setValue(currentMinute);
        notifyTimeChanged();
    }

    @Override
    public int getBaseline() {
        return binding.hour.getBaseline();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Returning true reports the event as fully populated with this view's own time text.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        // These flags choose a 12-hour or 24-hour phrasing to match the wheels.
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (is24Hours) {
            flags |= DateUtils.FORMAT_24HOUR;
        } else {
            flags |= DateUtils.FORMAT_12HOUR;
        }
        // The calendar is reused, so only its hour and minute fields are overwritten before
        // formatting.
        calendar.set(Calendar.HOUR_OF_DAY, getCurrentHour());
        calendar.set(Calendar.MINUTE, getCurrentMinute());

        String selectedDateUtterance = DateUtils.formatDateTime(getContext(),
                calendar.getTimeInMillis(), flags);
        event.getText().add(selectedDateUtterance);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(TimePicker.class.getName());
    }
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(TimePicker.class.getName());
    }

    private void updateHourPicker() {
        if (is24Hours()) {
            // 24-hour mode uses a 0–23 range with the NumberPicker default formatter; 12-hour mode
            // shows 1–12 with no formatter.
            binding.hour.setValueRange(0, 23);
            binding.hour.setFormatter(NumberPicker.DEFAULT_FORMATTER);
        } else {
            binding.hour.setValueRange(1, 12);
            binding.hour.setFormatter(null);
        }
    }

    private void updateAmPmView() {
        if (!is24Hours()) {
            // Wheel index 0 is AM and index 1 is PM, matching the labels taken from amPmStrings.
            int currentItemIndex = isAm ? 0 : 1;
            if (binding.amPm != null) {
                binding.amPm.setValue(currentItemIndex);
                binding.amPm.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.amPm != null) {
                binding.amPm.setVisibility(View.GONE);
            }
        }
        // Sent in both modes, even when only the visibility changed.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    /**
     * Visibility set here can be overridden by the next updateAmPmView, which makes the AM/PM
     * wheel visible in 12-hour mode and gone in 24-hour mode.
     */
    public void setAmPmSpinnerVisibility(int visibility) {
        if (binding.amPm != null) {
            binding.amPm.setVisibility(visibility);
        }
    }

    public void setMinuteSpinnerVisibility(int visibility) {
        if (binding.minute != null) {
            binding.minute.setVisibility(visibility);
        }
    }

    /**
     * Reports the time in 0–23 form, read back from the wheels after the change.
     */
    private void notifyTimeChanged() {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (timeChangedListener != null) {
            timeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
        }
    }

    /**
     * hourOfDay is 0–23 in both modes.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hourOfDay, int minute);
    }

    /**
     * Class for managing state storing/restoring.
     */
    private static class SavedState extends BaseSavedState {
        private final int minute;
        private final int hour;

        private SavedState(Parcelable superState, int hour, int minute) {
            super(superState);
            this.hour = hour;
            this.minute = minute;
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads hour before minute, the same order that writeToParcel writes them.
            hour = in.readInt();
            minute = in.readInt();
        }

        public int hour() {
            return hour;
        }

        public int minute() {
            return minute;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(hour);
            dest.writeInt(minute);
        }

        /**
         * The static CREATOR field that Parcelable requires in order to rebuild instances from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }
}
