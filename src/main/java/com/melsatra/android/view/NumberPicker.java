/*
 * Puts one platform NumberPicker, centred, inside a FrameLayout and forwards each setting to it.
 * This package's Formatter and OnValueChangeListener are adapted to the platform's own types.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.Locale;

/**
 * Spinning number picker of the pickers in this package, on top of the platform NumberPicker. Its
 * listener gets this view, and setValueRange sets both bounds while dropping displayed values that
 * no longer fit.
 */
public class NumberPicker extends FrameLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public interface Formatter {
        String format(int value);
    }

    /**
     * Two digits, e.g. 7 becomes "07".
     */
    public static final Formatter DEFAULT_FORMATTER = value -> String.format(Locale.ENGLISH, "%02d", value);

    private final android.widget.NumberPicker picker;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        picker = new android.widget.NumberPicker(context);
        // Blocks focus from going to the inner picker's editable text, so the wheel is changed by
        // scrolling and not through a keyboard.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setValueRange(int min, int max) {
        // The displayed values must be cleared first: the platform checks them against the range.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }

    public int getMinValue() {
        return picker.getMinValue();
    }

    public void setMinValue(int minValue) {
        // Unlike setValueRange, this leaves the displayed values in place.
        picker.setMinValue(minValue);
    }

    public int getMaxValue() {
        return picker.getMaxValue();
    }

    public void setMaxValue(int maxValue) {
        // Like setMinValue, this leaves the displayed values in place.
        picker.setMaxValue(maxValue);
    }

    public int getValue() {
        return picker.getValue();
    }

    public void setValue(int value) {
        picker.setValue(value);
    }

    public void setDisplayedValues(String[] displayedValues) {
        picker.setDisplayedValues(displayedValues);
    }

    public void setFormatter(Formatter formatter) {
        // A null formatter clears the platform formatter; otherwise each value is formatted
        // through this package's interface.
        picker.setFormatter(formatter == null ? null : formatter::format);
    }

    public void setOnLongPressUpdateInterval(long intervalMillis) {
        picker.setOnLongPressUpdateInterval(intervalMillis);
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        picker.setWrapSelectorWheel(wrapSelectorWheel);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        // The wrapper passes this view to the listener instead of the inner platform picker; null
        // removes the listener.
        picker.setOnValueChangedListener(listener == null ? null
                : (p, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Forwards the state because the inner picker keeps its own enabled flag.
        super.setEnabled(enabled);
        picker.setEnabled(enabled);
    }
}
