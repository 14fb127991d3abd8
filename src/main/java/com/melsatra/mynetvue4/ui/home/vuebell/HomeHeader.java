package com.melsatra.mynetvue4.ui.home.vuebell;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.mynetvue4.HomeBinding;

/**
 * Pull-to-refresh header of the home screen: the common loading header with the name of the
 * device shown on the current page below it.
 */
public class HomeHeader extends NVHeader {
    private final TextView deviceName;

    public HomeHeader(Context context, HomeBinding binding) {
        super(context);
        deviceName = new TextView(context);
        deviceName.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(deviceName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public void setDeviceName(String name) {
        deviceName.setText(name);
    }
}
