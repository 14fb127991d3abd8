package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.melsatra.mynetvue4.R;

/**
 * The state of a RenviZa X visit schedule, also used as the list filter (ALL shows every state).
 * The order is the order of the filter menu.
 */
public enum ScheduleType {
    ALL(R.string.RenvizaXSchedule_Text_TypeAll, R.drawable.visit_upcoming),
    SCHEDULED(R.string.RenvizaXSchedule_Text_TypeNormal, R.drawable.visit_upcoming),
    EXPIRED(R.string.RenvizaXSchedule_Text_TypeExpired, R.drawable.visit_expired),
    COMPLETED(R.string.RenvizaXSchedule_Text_TypeVisited, R.drawable.visit_completed);

    @StringRes
    private final int name;
    @DrawableRes
    private final int icon;

    ScheduleType(@StringRes int name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    @StringRes
    public int getName() {
        return name;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    /**
     * The type at a menu position; a position outside the menu gives ALL.
     */
    public static ScheduleType parse(int position) {
        ScheduleType[] types = values();
        return position >= 0 && position < types.length ? types[position] : ALL;
    }
}
