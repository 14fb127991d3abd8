package com.melsatra.client.utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Locale helpers for calendars shown in pickers.
 */
public class LocaleUtils {
    /**
     * A calendar of the given locale at the same time and time zone; for null, one at the current time.
     */
    public static Calendar resetCalendarLocale(Calendar calendar, Locale locale) {
        if (calendar == null) {
            return Calendar.getInstance(locale == null ? Locale.getDefault() : locale);
        }
        Calendar result = Calendar.getInstance(calendar.getTimeZone(), locale == null ? Locale.getDefault() : locale);
        result.setTimeInMillis(calendar.getTimeInMillis());
        return result;
    }
}
