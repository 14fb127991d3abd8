/*
 * Shows a dialog with two 24-hour time pickers, one for a start time and one for an end time, and
 * when OK is pressed reports both times to a registered listener as "HH:mm" strings. show()
 * inflates the layout and locates the pickers, then calls init(). init() creates the two Calendars
 * that the picker listeners write into and the OK handler reads. Each picker change is copied into
 * its Calendar, and the button handler formats those Calendars.
 */
package com.melsatra.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import com.melsatra.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeSelectDialog {

    Activity activity;
    LayoutInflater inflater;
    Button ok_btn;
    /**
     * This pattern gives zero-padded 24-hour times: 9:05 in the morning becomes "09:05" and 9:05
     * in the evening becomes "21:05".
     */
    private static final SimpleDateFormat sdfFull = new SimpleDateFormat("HH:mm");
    /**
     * This listener is optional. When it is null, OK only closes the dialog.
     */
    onCheckTimeLister lister;

    public TimeSelectDialog(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void setOnCheckTimeLister(onCheckTimeLister lister) {
        this.lister = lister;
    }

    public void show() {
        View view = inflater.inflate(R.layout.dialog_time_select, null);
        startPicker = (TimePicker) view.findViewById(R.id.startPicker);
        endPicker = (TimePicker) view.findViewById(R.id.endPicker);
        // init() has to run after both pickers are assigned, because it sets their values and
        // attaches their listeners. Each show() builds a new view and resets both pickers to the
        // current time.
        init();
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.n_3)).setView(view)
                .setPositiveButton(activity.getString(R.string.util_notice_alert_button_ok_str), dl)
                .setNeutralButton(activity.getString(R.string.cancel_str), dl).show();
    }

    /**
     * One handler serves both buttons, and which tells them apart. Both branches dismiss the
     * dialog.
     */
    DialogInterface.OnClickListener dl = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_NEUTRAL:
                    dialog.dismiss();
                    break;
                case AlertDialog.BUTTON_POSITIVE:
                    if (lister != null) {
                        // Times are read from the Calendars, not from the pickers, so they reflect
                        // the last onTimeChanged callback or the opening time.
                        lister.onCheckTimeChanage(sdfFull.format(startDate.getTime()), sdfFull.format(endDate.getTime()));
                        // The second callback gets the same two times joined by a dash, for
                        // example "08:30-17:45".
                        lister.onCheckTimePeriod(sdfFull.format(startDate.getTime()) + "-" + sdfFull.format(endDate.getTime()));
                    }
                    dialog.dismiss();
                    break;

                default:
                    break;
            }
        }
    };
    private Calendar startDate;
    private Calendar endDate;
    TimePicker startPicker;
    TimePicker endPicker;

    public interface onCheckTimeLister {
        /**
         * On each OK press, both methods are called in this order.
         */
        public void onCheckTimeChanage(String startTime, String endTime);

        public void onCheckTimePeriod(String name);
    }

    private void init() {
        startDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_YEAR, -7);
        startDate.add(Calendar.MINUTE, -10);
        // This call replaces whatever the two add calls computed, so the picker opens at the
        // current hour and minute.
        startDate.setTimeInMillis(System.currentTimeMillis());
        startPicker.setIs24HourView(true);
        startPicker.setCurrentHour(startDate.get(Calendar.HOUR_OF_DAY));
        startPicker.setCurrentMinute(startDate.get(Calendar.MINUTE));

        endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_YEAR, -7);
        endDate.add(Calendar.MINUTE, -10);
        endDate.setTimeInMillis(System.currentTimeMillis());
        endPicker.setIs24HourView(true);
        endPicker.setCurrentHour(endDate.get(Calendar.HOUR_OF_DAY));
        endPicker.setCurrentMinute(endDate.get(Calendar.MINUTE));

        // Only hour, minute and second change here. The date part stays as set in init, and
        // formatting uses only hour and minute.
        startPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                startDate.set(Calendar.MINUTE, minute);
                startDate.set(Calendar.SECOND, 0);
            }
        });
        endPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                endDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                endDate.set(Calendar.MINUTE, minute);
                endDate.set(Calendar.SECOND, 0);
            }
        });
    }
}
