/*
 * Pairs each cell look with a text colour resource and a background drawable. SELECTED has its own
 * selected background; the other three use the transparent one.
 */
package com.melsatra.mynetvue4.view;

import com.melsatra.mynetvue4.R;

public enum CalendarDayStyle {
    INACTIVE(R.color.NV_08_Gray_Mid_01),
    ACTIVE(R.color.NV_10_Gray_Dark),
    HIGHLIGHT(R.color.NV_01_Company),
    SELECTED(R.color.NV_14_White, R.drawable.view_calendar_item_selected_bg)
    ;

    public final int backgroundResID;
    public final int textColorID;

    CalendarDayStyle(int textColorID) {
        this(textColorID, R.drawable.view_transparent_bg);
    }

    CalendarDayStyle(int textColorID, int backgroundResID) {
        this.backgroundResID = backgroundResID;
        this.textColorID     = textColorID;
    }
}
