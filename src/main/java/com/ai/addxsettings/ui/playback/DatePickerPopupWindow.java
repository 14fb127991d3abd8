package com.ai.addxsettings.ui.playback;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ai.addxsettings.R;
import com.haibin.calendarview.CalendarView;

/**
 * A month calendar dropped from the top of the playback screen, under the date on show; the
 * screen fills in the marked days and listens to the picks.
 */
public class DatePickerPopupWindow extends PopupWindow {

    private final View contentView;

    public DatePickerPopupWindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_date_picker, null, false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public CalendarView getCalendarView() {
        return contentView.findViewById(R.id.calendar_view);
    }

    public void setSelectedDate(String date) {
        ((TextView) contentView.findViewById(R.id.tv_selected_date)).setText(date);
    }
}
