/*
 * Lets the user pick a start hour and an end hour with two TimePickers reduced to a 24-hour hour
 * wheel. The chosen hours are kept in fromHour and toHour and shown in a hint such as 9:00~17:00.
 * Each picker's listener writes its own field and refreshes the hint, and getHourFromTo returns
 * both hours as {from, to}.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TimerPickerHourToHour extends FrameLayout {

    private int fromHour;
    private int toHour;

    private TextView hintView;

    private TimePicker fromPicker;
    private TimePicker toPicker;

    public TimerPickerHourToHour(Context context, int fromHour, int toHour) {
        super(context);
        this.fromHour = fromHour;
        this.toHour = toHour;
        initViews();
    }

    /**
     * Leaves both hours at 0, so the pickers are asked for hour 0.
     */
    public TimerPickerHourToHour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TimerPickerHourToHour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.nvlab_view_timer_picker_hour_to_hour, this);

        hintView = findViewById(R.id.hint);

        fromPicker = findViewById(R.id.timer_from);
        fromPicker.setAmPmSpinnerVisibility(View.GONE);
        fromPicker.setMinuteSpinnerVisibility(View.GONE);
        // Set before the listener is attached, so hour changes caused by this mode switch are not
        // recorded in the fields.
        fromPicker.setIs24HoursView(true);
        fromPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                fromHour = hourOfDay;
                updateHintText();
            }
        });

        toPicker = findViewById(R.id.timer_to);
        toPicker.setAmPmSpinnerVisibility(View.GONE);
        toPicker.setMinuteSpinnerVisibility(View.GONE);
        toPicker.setIs24HoursView(true);
        toPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                toHour = hourOfDay;
                updateHintText();
            }
        });

        // Runs after the listeners are attached, so each setting that changes a wheel also records
        // the hour and shows the hint.
        toPicker.setCurrentHour(toHour);
        fromPicker.setCurrentHour(fromHour);
    }

    public int[] getHourFromTo() {
        return new int[] { this.fromHour, this.toHour };
    }


    private void updateHintText() {
        // The hint becomes visible on the first reported change, not at inflation.
        this.hintView.setVisibility(VISIBLE);
        this.hintView.setText(this.fromHour + ":00~" + this.toHour + ":00");
    }
}
