/*
 * Labels a timestamp. It gives the all_today string when the time is less than 24 hours before now
 * and the all_y_day string under 48 hours. Otherwise it gives the date as yyyy-MM-dd in the device
 * zone, which defaults to the system zone.
 */
package com.melsatra.client.utils;

import android.content.Context;

import com.melsatra.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DeviceTimeUtils {

    private static final SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");

    public static String getDeviceDayStr(long timeMillis, Context ctx, TimeZone deviceTimeZone) {
        ArgumentUtils.checkObjNotNull(ctx, "context");
        if (null == deviceTimeZone) {
            deviceTimeZone = TimeZone.getDefault();
        }
        final long currentTimeMillis = Calendar.getInstance(deviceTimeZone).getTimeInMillis();
        // Measured from the current instant, not by calendar day. A future time gives a negative
        // difference and the first label.
        final long floatDiff = currentTimeMillis - timeMillis;
        if (floatDiff < 86400000L) { //24hours
            return ctx.getString(R.string.all_today);
        } else if (floatDiff < 172800000L) {//48hours
            return ctx.getString(R.string.all_y_day);
        }

        final SimpleDateFormat sdf = (SimpleDateFormat) dateSdf.clone();
        sdf.setTimeZone(deviceTimeZone);
        return sdf.format(new Date(timeMillis));
    }
}
