package com.ai.addxbase.helper;

import com.ai.addxbase.database.TimeZoneBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimezoneHelper {

    /**
     * The time zones a device can be set to: every region zone id ("Europe/Paris"), sorted by id,
     * with its raw offset in milliseconds, a name that says its place and offset
     * ("Europe/Paris (GMT+01:00)"; the zones' own names, such as "Greenwich Mean Time", are shared
     * by many places) and its "GMT+01:00" form.
     */
    public static List<TimeZoneBean> getTimeZone() {
        List<TimeZoneBean> beans = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            // Plain abbreviations and "Etc/GMT+1" style ids are not places a user picks.
            if (!id.contains("/") || id.startsWith("Etc/") || id.startsWith("SystemV/")) {
                continue;
            }
            TimeZone timeZone = TimeZone.getTimeZone(id);
            int offset = timeZone.getRawOffset();
            beans.add(new TimeZoneBean(offset, id, id.replace('_', ' ') + " (" + formatOffset(offset) + ")", formatOffset(offset)));
        }
        Collections.sort(beans, (a, b) -> a.getKey().compareToIgnoreCase(b.getKey()));
        return beans;
    }

    private static String formatOffset(int offsetMillis) {
        int minutes = Math.abs(offsetMillis) / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
