/*
 * Converts between java.util.TimeZone objects and the integer time zone values stored in device
 * settings. These values come in two scales: whole hours such as 8, and hundreds-encoded hours and
 * minutes such as 800 or 530. getTimezoneNumberCompat moves a value onto the scale chosen by the
 * superTimeZone flag. The readable and writable pair then subtract or add one hour step when the
 * setting has summer time. formatGMT builds custom "GMT" ids from these numbers for TimeZone
 * lookup.
 */
package com.melsatra.client.utils;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvTimeZoneUtils {
    /**
     * One hour step in each scale: 1 for whole hours and 100 for the hundreds encoding.
     */
    private static final int OLD_TIMEZONE_OFFSET = 1;
    private static final int NEW_TIMEZONE_OFFSET = 100;
    /**
     * Values below this magnitude count as whole hours when converting to the hundreds scale.
     */
    private static final int TIMEZONE_MAX = 24;

    private static final Logger LOG = LoggerFactory.getLogger(NvTimeZoneUtils.class.getSimpleName());

    public static TimeZone getTimezoneCompat(NVLocalDeviceNode node) {
        if (node == null) {
            return TimeZone.getDefault();
        }

        return node.getTimeZone();
    }

    /**
     * :判断字符串是否为可用的时区ID（带有display name的格式）
     */
    public static boolean isDisplayName(String timezone) {
        if (StringUtils.isNullOrEmpty(timezone)) {
            return false;
        }
        try {
            // Matches exact ids from TimeZone.getAvailableIDs(), such as "Europe/Paris"; numeric
            // strings like "800" return false.
            return Arrays.asList(TimeZone.getAvailableIDs()).contains(timezone);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    public static TimeZone getTimezone(String timezone) {
        if (isDisplayName(timezone)) {
            return TimeZone.getTimeZone(timezone);
        }

        try {
            int offsetNum = 0;
            // Only the hour part before the colon is kept, so "-3:30" becomes -3 and then GMT-3,
            // and its minutes are dropped.
            if (timezone.contains(":")) {
                offsetNum = Integer.parseInt(timezone.split(":")[0]);
            } else {
                // 800
                offsetNum = Integer.parseInt(timezone);
            }
            // "800" gives "GMT+800", which TimeZone reads as eight hours.
            return TimeZone.getTimeZone(formatGMT(offsetNum));
        } catch (Exception e) {
            LOG.error("parse device timezone failed, timezone string is {}", timezone);
        }

        // Unparseable text ends here with the device default zone, and so does null, which throws
        // at contains.
        return TimeZone.getDefault();
    }

    public static int getOffset(TimeZone timeZone) {
        return getOffset(timeZone, false);
    }

    public static int getOffsetIgnoreDST(TimeZone timeZone) {
        return getOffset(timeZone, true);
    }

    /** Whether the zone's daylight saving is in effect now: its offset now is not its standard one. */
    public static boolean isSummerTimeNow(TimeZone timeZone) {
        return timeZone.getOffset(System.currentTimeMillis()) != timeZone.getRawOffset();
    }

    /**
     * :获取指定时区offset 单位为毫秒
     * @param ignoreDST true 不包含夏令时，false 包含夏令时
     */
    private static int getOffset(TimeZone timeZone, boolean ignoreDST) {
        // The full DST amount is added whether or not daylight saving applies at this moment;
        // isSummerTimeNow tests the present instant instead.
        return timeZone.getRawOffset() + (ignoreDST ? 0 : timeZone.getDSTSavings());
    }

    /**
     * 小于100的数，乘以100
     * @param scale 如果scale为false，则返回num本身
     */
    public static int formatNum(int num, boolean scale) {
        // With scale set, 5 gives 500 and -3 gives -300, while 530 is already in hundreds and
        // stays as it is.
        return scale && Math.abs(num) < NEW_TIMEZONE_OFFSET ? num * NEW_TIMEZONE_OFFSET : num;
    }

    public static boolean isNewFormat(String timeZone) {
        // "800" counts as the new format and "8:00" does not.
        return timeZone != null && timeZone.length() > 0 && !timeZone.contains(":");
    }

    /**
     * :获取当前设备预设时区
     *
     */
    public static int getDeviceTimeZoneValue() {
        return getDeviceTimeZoneValue(TimeZone.getDefault());
    }

    /**
     * :获取指定时区的设置值（标准时间，不含夏令时；夏令时由 summerTime 标志在写入时加上）
     *
     */
    public static int getDeviceTimeZoneValue(TimeZone timeZone) {
        timeZone = timeZone != null ? timeZone : TimeZone.getDefault();
        // Example: +5:30 is 330 minutes, giving 5*100+30 = 530. For -3:30, -210 minutes gives
        // -3*100 + (-30) = -330. Daylight saving is left out: getWritableTimeZone adds its hour for
        // a zone with summer time.
        int offsetInMinute = getOffsetIgnoreDST(timeZone) / 1000 / 60;
        int hour = offsetInMinute / 60;
        int minute = offsetInMinute % 60;
        return hour * NEW_TIMEZONE_OFFSET + minute;
    }

     public static TimeZone getDeviceTimeZone(int timezoneValue) {
        //create timezone by GMT id directly
        return TimeZone.getTimeZone(formatGMT(timezoneValue));
    }

    private static String formatGMT(int timezoneValue) {
        StringBuilder builder = new StringBuilder("GMT");
        // Zero takes the else branch and yields "GMT-0", which is still a zero offset.
        if (timezoneValue > 0) {
            builder.append("+");
            builder.append(timezoneValue);
        } else {
            builder.append("-");
            builder.append(Math.abs(timezoneValue));
        }

        return builder.toString();
    }

    /**
     * :将设备时区设置转化为本地保存格式
     *
     */
    public static NVLocalDeviceFunctionSetting getReadableTimeSetting(NVLocalDeviceFunctionSetting timeSetting, boolean superTimeZone) {
        // The setting object is changed in place, and the same object is returned.
        int readableTimeZone = getReadableTimeZone(timeSetting.timeZone, superTimeZone, timeSetting.isSummerTime);
        timeSetting.timeZone = readableTimeZone;
        return timeSetting;
    }

    public static String getTimeZoneIDWithGMT(int tz) {
        String id;
        // Larger magnitudes are read as hundreds-encoded hours and minutes, so -330 gives hours -3
        // and minutes 30, making "GMT-3:30". Smaller ones are whole hours, so 8 gives "GMT+8:00".
        if (Math.abs(tz) > 30) {//compatible with old timezone format, for example: GMT+5:30(tz = 530)
            int hours = tz / 100;
            int minutes = Math.abs(tz) % 100;
            id = String.format(Locale.ENGLISH, "GMT%+d:%02d", hours, minutes);
        }else {
            id = String.format(Locale.ENGLISH, "GMT%+d:00", tz);
        }

        return id;
    }

    public static NVLocalDeviceFunctionSetting getWritableTimeSetting(NVLocalDeviceFunctionSetting timeSetting, boolean superTimeZone) {
        int writeableTimezone = getWritableTimeZone(timeSetting.timeZone, superTimeZone, timeSetting.isSummerTime);
        timeSetting.timeZone = writeableTimezone;
        return timeSetting;
    }

    public static int getReadableTimeZone(int insertTimeZone, boolean hasSuperTimeZone, boolean isSummerTime) {
        // On the hundreds scale, a stored 9 becomes 900, and summer time lowers it to the standard
        // 800.
        int readableTimeZone = getTimezoneNumberCompat(insertTimeZone, hasSuperTimeZone);

        if (isSummerTime) {
            readableTimeZone = prevTimeZone(readableTimeZone, hasSuperTimeZone);
        }

        return readableTimeZone;
    }

    public static int getWritableTimeZone(int insertTimeZone, boolean hasSuperTimeZone, boolean isSummerTime) {
        int writableTimeZone = getTimezoneNumberCompat(insertTimeZone, hasSuperTimeZone);
        if (isSummerTime) {
            // Writing reverses getReadableTimeZone: 800 with summer time becomes 900, so a value
            // read from a stored 900 is written back as 900.
            writableTimeZone = nextTimeZone(writableTimeZone, hasSuperTimeZone);
        }

        return writableTimeZone;
    }

    /**
     * conversion to the readable timezone form 4 to 400 or
     * conversion to the writable timezone form 530 to 5
     */
    private static int getTimezoneNumberCompat(int timeZoneNumber, boolean hasSuperTimeZone) {
        //compatibility 1. covert the format from storage 300 to 3 or 2.  covert the format from storage 3 to 300
        return hasSuperTimeZone ? (Math.abs(timeZoneNumber) < TIMEZONE_MAX ? timeZoneNumber * NEW_TIMEZONE_OFFSET : timeZoneNumber) : (Math.abs(timeZoneNumber) >= NEW_TIMEZONE_OFFSET ? timeZoneNumber / NEW_TIMEZONE_OFFSET : timeZoneNumber);
    }

    private static int nextTimeZone(int currentTimeZone, boolean hasSuperTimeZone) {
        // Moves one hour forward on the active scale: 800 becomes 900 with super time zones, and 8
        // becomes 9 without.
        return hasSuperTimeZone ? currentTimeZone + NEW_TIMEZONE_OFFSET : currentTimeZone + OLD_TIMEZONE_OFFSET;
    }

    private static int prevTimeZone(int currentTimeZone, boolean hasSuperTimeZone) {
        return hasSuperTimeZone ? currentTimeZone - NEW_TIMEZONE_OFFSET : currentTimeZone - OLD_TIMEZONE_OFFSET;
    }
}
