/*
 * Builds the list of selectable time zones as NvDeviceTimeZone entries, each pairing a numeric
 * value with a label read from the app's string resources. getTimeZoneList is the entry point and
 * uses its flag to pick one of two hard-coded tables. The old table holds whole values from -12 to
 * 14. The new table holds the same rows with each value multiplied by 100, plus twelve extra rows
 * whose values do not end in 00. Both builders share the same label resources for their common
 * rows, keep rows in ascending value order and return a new ArrayList on every call, so nothing is
 * cached between calls.
 */
package com.melsatra.mynetvue4.ui.camera.preference.time;

import android.content.Context;

import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only static methods. Every call re-reads each label through the given Context,
 * so labels follow whatever locale configuration that Context has at the moment of the call.
 */
public class TimeZoneList {
    /**
     * True yields the 104-row list with values scaled by 100; false yields the 92-row list of
     * whole values. The caller must read the values in the scale that matches the flag it passed:
     * the label resource time_zone_800 carries -8 in one list and -800 in the other, and mixing
     * them compares numbers a hundredfold apart.
     */
    public static List<NvDeviceTimeZone> getTimeZoneList(Context context, boolean isNewTimeZone) {
        // The context is not checked here; a null one reaches the chosen builder and throws a
        // NullPointerException at its first getString call.
        if (isNewTimeZone)
            return getNewTimeZoneList(context);
        else
            return getOldTimeZoneList(context);
    }

    /**
     * Returns 92 rows in ascending value order from -12 to 14, all passed as integer literals.
     * Several rows share one value and differ only in label, and positions do not line up with the
     * other list. For example, time_zone_400 sits at index 17 here but at index 18 in
     * getNewTimeZoneList, because that list inserts a -430 row before it.
     */
    public static List<NvDeviceTimeZone> getOldTimeZoneList(Context context) {
        // A new list is built on each call, so the caller can sort or trim it without affecting
        // later calls. It starts at the ArrayList default capacity and grows several times while
        // the 92 rows are added.
        List<NvDeviceTimeZone> timeZoneList = new ArrayList<>();
        // The first row carries the lowest value, -12. Each later row must have a value no smaller
        // than the one before for the list to stay sorted, and that holds through the final 14
        // rows.
        timeZoneList.add(new NvDeviceTimeZone(-12, context.getString(R.string.time_zone_1200)));
        timeZoneList.add(new NvDeviceTimeZone(-11, context.getString(R.string.time_zone_1100)));
        // Second row with value -11. Equal values are kept as separate rows, so a front-to-back
        // search by value alone stops at the time_zone_1100 row at index 1, never at this one at
        // index 2.
        timeZoneList.add(new NvDeviceTimeZone(-11, context.getString(R.string.time_zone_1100_1)));
        timeZoneList.add(new NvDeviceTimeZone(-10, context.getString(R.string.time_zone_1000)));
        timeZoneList.add(new NvDeviceTimeZone(-9, context.getString(R.string.time_zone_900)));
        timeZoneList.add(new NvDeviceTimeZone(-8, context.getString(R.string.time_zone_800)));
        timeZoneList.add(new NvDeviceTimeZone(-8, context.getString(R.string.time_zone_800_1)));
        timeZoneList.add(new NvDeviceTimeZone(-7, context.getString(R.string.time_zone_700)));
        timeZoneList.add(new NvDeviceTimeZone(-7, context.getString(R.string.time_zone_700_1)));
        timeZoneList.add(new NvDeviceTimeZone(-7, context.getString(R.string.time_zone_700_2)));
        timeZoneList.add(new NvDeviceTimeZone(-6, context.getString(R.string.time_zone_600)));
        timeZoneList.add(new NvDeviceTimeZone(-6, context.getString(R.string.time_zone_600_1)));
        timeZoneList.add(new NvDeviceTimeZone(-6, context.getString(R.string.time_zone_600_2)));
        timeZoneList.add(new NvDeviceTimeZone(-6, context.getString(R.string.time_zone_600_3)));
        timeZoneList.add(new NvDeviceTimeZone(-5, context.getString(R.string.time_zone_500)));
        timeZoneList.add(new NvDeviceTimeZone(-5, context.getString(R.string.time_zone_500_1)));
        timeZoneList.add(new NvDeviceTimeZone(-5, context.getString(R.string.time_zone_500_2)));
        timeZoneList.add(new NvDeviceTimeZone(-4, context.getString(R.string.time_zone_400)));
        timeZoneList.add(new NvDeviceTimeZone(-4, context.getString(R.string.time_zone_400_1)));
        timeZoneList.add(new NvDeviceTimeZone(-4, context.getString(R.string.time_zone_400_2)));
        timeZoneList.add(new NvDeviceTimeZone(-4, context.getString(R.string.time_zone_400_3)));
        timeZoneList.add(new NvDeviceTimeZone(-4, context.getString(R.string.time_zone_400_4)));
        timeZoneList.add(new NvDeviceTimeZone(-3, context.getString(R.string.time_zone_300)));
        timeZoneList.add(new NvDeviceTimeZone(-3, context.getString(R.string.time_zone_300_1)));
        timeZoneList.add(new NvDeviceTimeZone(-3, context.getString(R.string.time_zone_300_2)));
        timeZoneList.add(new NvDeviceTimeZone(-3, context.getString(R.string.time_zone_300_3)));
        timeZoneList.add(new NvDeviceTimeZone(-3, context.getString(R.string.time_zone_300_4)));
        timeZoneList.add(new NvDeviceTimeZone(-2, context.getString(R.string.time_zone_200)));
        timeZoneList.add(new NvDeviceTimeZone(-2, context.getString(R.string.time_zone_200_1)));
        timeZoneList.add(new NvDeviceTimeZone(-1, context.getString(R.string.time_zone_100)));
        timeZoneList.add(new NvDeviceTimeZone(-1, context.getString(R.string.time_zone_100_1)));
        // Four rows share value 0. Scaling by 100 leaves 0 unchanged, so it is the one value that
        // looks the same in both lists and gives no hint which scale a stored number came from.
        timeZoneList.add(new NvDeviceTimeZone(0, context.getString(R.string.time_zone000)));
        timeZoneList.add(new NvDeviceTimeZone(0, context.getString(R.string.time_zone000_1)));
        timeZoneList.add(new NvDeviceTimeZone(0, context.getString(R.string.time_zone000_2)));
        timeZoneList.add(new NvDeviceTimeZone(0, context.getString(R.string.time_zone000_3)));
        // The 100_6 label comes first among the value-1 rows, ahead of time_zone100.
        // getNewTimeZoneList repeats this exact order for value 100, so the shared rows keep the
        // same relative sequence in both lists.
        timeZoneList.add(new NvDeviceTimeZone(1, context.getString(R.string.time_zone100_6)));
        timeZoneList.add(new NvDeviceTimeZone(1, context.getString(R.string.time_zone100)));
        timeZoneList.add(new NvDeviceTimeZone(1, context.getString(R.string.time_zone100_1)));
        timeZoneList.add(new NvDeviceTimeZone(1, context.getString(R.string.time_zone100_2)));
        timeZoneList.add(new NvDeviceTimeZone(1, context.getString(R.string.time_zone100_3)));
        timeZoneList.add(new NvDeviceTimeZone(1, context.getString(R.string.time_zone100_4)));
        timeZoneList.add(new NvDeviceTimeZone(1, context.getString(R.string.time_zone100_5)));
        // Nine rows share value 2, the largest single-value group in this list and, as 200, in the
        // new one.
        timeZoneList.add(new NvDeviceTimeZone(2, context.getString(R.string.time_zone200)));
        timeZoneList.add(new NvDeviceTimeZone(2, context.getString(R.string.time_zone200_1)));
        timeZoneList.add(new NvDeviceTimeZone(2, context.getString(R.string.time_zone200_2)));
        timeZoneList.add(new NvDeviceTimeZone(2, context.getString(R.string.time_zone200_3)));
        timeZoneList.add(new NvDeviceTimeZone(2, context.getString(R.string.time_zone200_4)));
        timeZoneList.add(new NvDeviceTimeZone(2, context.getString(R.string.time_zone200_5)));
        timeZoneList.add(new NvDeviceTimeZone(2, context.getString(R.string.time_zone200_6)));
        timeZoneList.add(new NvDeviceTimeZone(2, context.getString(R.string.time_zone200_7)));
        timeZoneList.add(new NvDeviceTimeZone(2, context.getString(R.string.time_zone200_8)));
        timeZoneList.add(new NvDeviceTimeZone(3, context.getString(R.string.time_zone300)));
        timeZoneList.add(new NvDeviceTimeZone(3, context.getString(R.string.time_zone300_1)));
        timeZoneList.add(new NvDeviceTimeZone(3, context.getString(R.string.time_zone300_2)));
        timeZoneList.add(new NvDeviceTimeZone(3, context.getString(R.string.time_zone300_3)));
        timeZoneList.add(new NvDeviceTimeZone(4, context.getString(R.string.time_zone400)));
        timeZoneList.add(new NvDeviceTimeZone(4, context.getString(R.string.time_zone400_1)));
        timeZoneList.add(new NvDeviceTimeZone(4, context.getString(R.string.time_zone400_2)));
        timeZoneList.add(new NvDeviceTimeZone(4, context.getString(R.string.time_zone400_3)));
        timeZoneList.add(new NvDeviceTimeZone(4, context.getString(R.string.time_zone400_4)));
        timeZoneList.add(new NvDeviceTimeZone(5, context.getString(R.string.time_zone500)));
        timeZoneList.add(new NvDeviceTimeZone(5, context.getString(R.string.time_zone500_1)));
        timeZoneList.add(new NvDeviceTimeZone(5, context.getString(R.string.time_zone500_2)));
        timeZoneList.add(new NvDeviceTimeZone(6, context.getString(R.string.time_zone600)));
        timeZoneList.add(new NvDeviceTimeZone(6, context.getString(R.string.time_zone600_1)));
        timeZoneList.add(new NvDeviceTimeZone(6, context.getString(R.string.time_zone600_2)));
        timeZoneList.add(new NvDeviceTimeZone(7, context.getString(R.string.time_zone700)));
        timeZoneList.add(new NvDeviceTimeZone(7, context.getString(R.string.time_zone700_1)));
        timeZoneList.add(new NvDeviceTimeZone(8, context.getString(R.string.time_zone800)));
        timeZoneList.add(new NvDeviceTimeZone(8, context.getString(R.string.time_zone800_1)));
        timeZoneList.add(new NvDeviceTimeZone(8, context.getString(R.string.time_zone800_2)));
        timeZoneList.add(new NvDeviceTimeZone(8, context.getString(R.string.time_zone800_3)));
        timeZoneList.add(new NvDeviceTimeZone(8, context.getString(R.string.time_zone800_4)));
        timeZoneList.add(new NvDeviceTimeZone(8, context.getString(R.string.time_zone800_5)));
        timeZoneList.add(new NvDeviceTimeZone(9, context.getString(R.string.time_zone900)));
        timeZoneList.add(new NvDeviceTimeZone(9, context.getString(R.string.time_zone900_1)));
        timeZoneList.add(new NvDeviceTimeZone(9, context.getString(R.string.time_zone900_2)));
        timeZoneList.add(new NvDeviceTimeZone(10, context.getString(R.string.time_zone1000)));
        timeZoneList.add(new NvDeviceTimeZone(10, context.getString(R.string.time_zone1000_1)));
        timeZoneList.add(new NvDeviceTimeZone(10, context.getString(R.string.time_zone1000_2)));
        timeZoneList.add(new NvDeviceTimeZone(10, context.getString(R.string.time_zone1000_3)));
        timeZoneList.add(new NvDeviceTimeZone(10, context.getString(R.string.time_zone1000_4)));
        timeZoneList.add(new NvDeviceTimeZone(11, context.getString(R.string.time_zone1100)));
        timeZoneList.add(new NvDeviceTimeZone(11, context.getString(R.string.time_zone1100_1)));
        timeZoneList.add(new NvDeviceTimeZone(12, context.getString(R.string.time_zone1200)));
        timeZoneList.add(new NvDeviceTimeZone(12, context.getString(R.string.time_zone1200_1)));
        timeZoneList.add(new NvDeviceTimeZone(12, context.getString(R.string.time_zone1200_2)));
        timeZoneList.add(new NvDeviceTimeZone(13, context.getString(R.string.time_zone1300)));
        timeZoneList.add(new NvDeviceTimeZone(13, context.getString(R.string.time_zone1300_1)));
        timeZoneList.add(new NvDeviceTimeZone(13, context.getString(R.string.time_zone1300_2)));
        // The list ends with two rows of value 14, the highest value here, which appears as 1400
        // in the new list.
        timeZoneList.add(new NvDeviceTimeZone(14, context.getString(R.string.time_zone1400)));
        timeZoneList.add(new NvDeviceTimeZone(14, context.getString(R.string.time_zone1400_1)));
        // The list is returned as is, not wrapped as unmodifiable, so any edits by the caller
        // change only this new list.
        return timeZoneList;
    }

    /**
     * Returns 104 rows. Each of the 92 rows of getOldTimeZoneList appears with its value
     * multiplied by 100 and the same label resource, so old (-8, time_zone_800_1) becomes (-800,
     * time_zone_800_1). Twelve more rows appear only here, with values such as -430, 545 and 1345.
     * Rows stay in ascending value order, so each extra row goes where its value falls: 545 lands
     * after the two 530 rows and before the 600 rows.
     */
    public static List<NvDeviceTimeZone> getNewTimeZoneList(Context context) {
        // Built anew on each call like the old list, with labels resolved in the Context's current
        // locale.
        List<NvDeviceTimeZone> timeZoneList = new ArrayList<>();
        // The lowest value, -1200, is the old -12 scaled by 100. For rows present in both lists,
        // the scale is the only difference.
        timeZoneList.add(new NvDeviceTimeZone(-1200, context.getString(R.string.time_zone_1200)));
        timeZoneList.add(new NvDeviceTimeZone(-1100, context.getString(R.string.time_zone_1100)));
        timeZoneList.add(new NvDeviceTimeZone(-1100, context.getString(R.string.time_zone_1100_1)));
        timeZoneList.add(new NvDeviceTimeZone(-1000, context.getString(R.string.time_zone_1000)));
        timeZoneList.add(new NvDeviceTimeZone(-900, context.getString(R.string.time_zone_900)));
        timeZoneList.add(new NvDeviceTimeZone(-800, context.getString(R.string.time_zone_800)));
        timeZoneList.add(new NvDeviceTimeZone(-800, context.getString(R.string.time_zone_800_1)));
        timeZoneList.add(new NvDeviceTimeZone(-700, context.getString(R.string.time_zone_700)));
        timeZoneList.add(new NvDeviceTimeZone(-700, context.getString(R.string.time_zone_700_1)));
        timeZoneList.add(new NvDeviceTimeZone(-700, context.getString(R.string.time_zone_700_2)));
        timeZoneList.add(new NvDeviceTimeZone(-600, context.getString(R.string.time_zone_600)));
        timeZoneList.add(new NvDeviceTimeZone(-600, context.getString(R.string.time_zone_600_1)));
        timeZoneList.add(new NvDeviceTimeZone(-600, context.getString(R.string.time_zone_600_2)));
        timeZoneList.add(new NvDeviceTimeZone(-600, context.getString(R.string.time_zone_600_3)));
        timeZoneList.add(new NvDeviceTimeZone(-500, context.getString(R.string.time_zone_500)));
        timeZoneList.add(new NvDeviceTimeZone(-500, context.getString(R.string.time_zone_500_1)));
        timeZoneList.add(new NvDeviceTimeZone(-500, context.getString(R.string.time_zone_500_2)));
        // First row with no old counterpart. -430 sits between the -500 and -400 groups and moves
        // every later shared row one index further than in the old list.
        timeZoneList.add(new NvDeviceTimeZone(-430, context.getString(R.string.time_zone_430)));
        timeZoneList.add(new NvDeviceTimeZone(-400, context.getString(R.string.time_zone_400)));
        timeZoneList.add(new NvDeviceTimeZone(-400, context.getString(R.string.time_zone_400_1)));
        timeZoneList.add(new NvDeviceTimeZone(-400, context.getString(R.string.time_zone_400_2)));
        timeZoneList.add(new NvDeviceTimeZone(-400, context.getString(R.string.time_zone_400_3)));
        timeZoneList.add(new NvDeviceTimeZone(-400, context.getString(R.string.time_zone_400_4)));
        // Second extra row. From here on, each shared row sits two positions later than in
        // getOldTimeZoneList: time_zone_300 is index 22 there and 24 here.
        timeZoneList.add(new NvDeviceTimeZone(-330, context.getString(R.string.time_zone_330)));
        timeZoneList.add(new NvDeviceTimeZone(-300, context.getString(R.string.time_zone_300)));
        timeZoneList.add(new NvDeviceTimeZone(-300, context.getString(R.string.time_zone_300_1)));
        timeZoneList.add(new NvDeviceTimeZone(-300, context.getString(R.string.time_zone_300_2)));
        timeZoneList.add(new NvDeviceTimeZone(-300, context.getString(R.string.time_zone_300_3)));
        timeZoneList.add(new NvDeviceTimeZone(-300, context.getString(R.string.time_zone_300_4)));
        timeZoneList.add(new NvDeviceTimeZone(-200, context.getString(R.string.time_zone_200)));
        timeZoneList.add(new NvDeviceTimeZone(-200, context.getString(R.string.time_zone_200_1)));
        timeZoneList.add(new NvDeviceTimeZone(-100, context.getString(R.string.time_zone_100)));
        timeZoneList.add(new NvDeviceTimeZone(-100, context.getString(R.string.time_zone_100_1)));
        timeZoneList.add(new NvDeviceTimeZone(0, context.getString(R.string.time_zone000)));
        timeZoneList.add(new NvDeviceTimeZone(0, context.getString(R.string.time_zone000_1)));
        timeZoneList.add(new NvDeviceTimeZone(0, context.getString(R.string.time_zone000_2)));
        timeZoneList.add(new NvDeviceTimeZone(0, context.getString(R.string.time_zone000_3)));
        timeZoneList.add(new NvDeviceTimeZone(100, context.getString(R.string.time_zone100_6)));
        timeZoneList.add(new NvDeviceTimeZone(100, context.getString(R.string.time_zone100)));
        timeZoneList.add(new NvDeviceTimeZone(100, context.getString(R.string.time_zone100_1)));
        timeZoneList.add(new NvDeviceTimeZone(100, context.getString(R.string.time_zone100_2)));
        timeZoneList.add(new NvDeviceTimeZone(100, context.getString(R.string.time_zone100_3)));
        timeZoneList.add(new NvDeviceTimeZone(100, context.getString(R.string.time_zone100_4)));
        timeZoneList.add(new NvDeviceTimeZone(100, context.getString(R.string.time_zone100_5)));
        timeZoneList.add(new NvDeviceTimeZone(200, context.getString(R.string.time_zone200)));
        timeZoneList.add(new NvDeviceTimeZone(200, context.getString(R.string.time_zone200_1)));
        timeZoneList.add(new NvDeviceTimeZone(200, context.getString(R.string.time_zone200_2)));
        timeZoneList.add(new NvDeviceTimeZone(200, context.getString(R.string.time_zone200_3)));
        timeZoneList.add(new NvDeviceTimeZone(200, context.getString(R.string.time_zone200_4)));
        timeZoneList.add(new NvDeviceTimeZone(200, context.getString(R.string.time_zone200_5)));
        timeZoneList.add(new NvDeviceTimeZone(200, context.getString(R.string.time_zone200_6)));
        timeZoneList.add(new NvDeviceTimeZone(200, context.getString(R.string.time_zone200_7)));
        timeZoneList.add(new NvDeviceTimeZone(200, context.getString(R.string.time_zone200_8)));
        timeZoneList.add(new NvDeviceTimeZone(300, context.getString(R.string.time_zone300)));
        timeZoneList.add(new NvDeviceTimeZone(300, context.getString(R.string.time_zone300_1)));
        timeZoneList.add(new NvDeviceTimeZone(300, context.getString(R.string.time_zone300_2)));
        timeZoneList.add(new NvDeviceTimeZone(300, context.getString(R.string.time_zone300_3)));
        // 330 and 430 mirror -330 and -430 on the positive side. They use the separate resources
        // time_zone330 and time_zone430, while time_zone_330 and time_zone_430 carry the negative
        // values.
        timeZoneList.add(new NvDeviceTimeZone(330, context.getString(R.string.time_zone330)));
        timeZoneList.add(new NvDeviceTimeZone(400, context.getString(R.string.time_zone400)));
        timeZoneList.add(new NvDeviceTimeZone(400, context.getString(R.string.time_zone400_1)));
        timeZoneList.add(new NvDeviceTimeZone(400, context.getString(R.string.time_zone400_2)));
        timeZoneList.add(new NvDeviceTimeZone(400, context.getString(R.string.time_zone400_3)));
        timeZoneList.add(new NvDeviceTimeZone(400, context.getString(R.string.time_zone400_4)));
        timeZoneList.add(new NvDeviceTimeZone(430, context.getString(R.string.time_zone430)));
        timeZoneList.add(new NvDeviceTimeZone(500, context.getString(R.string.time_zone500)));
        timeZoneList.add(new NvDeviceTimeZone(500, context.getString(R.string.time_zone500_1)));
        timeZoneList.add(new NvDeviceTimeZone(500, context.getString(R.string.time_zone500_2)));
        // Two rows share 530 with different labels, so extra rows can repeat a value just as whole
        // values do.
        timeZoneList.add(new NvDeviceTimeZone(530, context.getString(R.string.time_zone530)));
        timeZoneList.add(new NvDeviceTimeZone(530, context.getString(R.string.time_zone530_1)));
        // 545, 1245 and 1345 are the only values here ending in 45. Like the other extras, each
        // sits between the two whole-hundred groups around it.
        timeZoneList.add(new NvDeviceTimeZone(545, context.getString(R.string.time_zone545)));
        timeZoneList.add(new NvDeviceTimeZone(600, context.getString(R.string.time_zone600)));
        timeZoneList.add(new NvDeviceTimeZone(600, context.getString(R.string.time_zone600_1)));
        timeZoneList.add(new NvDeviceTimeZone(600, context.getString(R.string.time_zone600_2)));
        timeZoneList.add(new NvDeviceTimeZone(630, context.getString(R.string.time_zone630)));
        timeZoneList.add(new NvDeviceTimeZone(700, context.getString(R.string.time_zone700)));
        timeZoneList.add(new NvDeviceTimeZone(700, context.getString(R.string.time_zone700_1)));
        timeZoneList.add(new NvDeviceTimeZone(800, context.getString(R.string.time_zone800)));
        timeZoneList.add(new NvDeviceTimeZone(800, context.getString(R.string.time_zone800_1)));
        timeZoneList.add(new NvDeviceTimeZone(800, context.getString(R.string.time_zone800_2)));
        timeZoneList.add(new NvDeviceTimeZone(800, context.getString(R.string.time_zone800_3)));
        timeZoneList.add(new NvDeviceTimeZone(800, context.getString(R.string.time_zone800_4)));
        timeZoneList.add(new NvDeviceTimeZone(800, context.getString(R.string.time_zone800_5)));
        timeZoneList.add(new NvDeviceTimeZone(900, context.getString(R.string.time_zone900)));
        timeZoneList.add(new NvDeviceTimeZone(900, context.getString(R.string.time_zone900_1)));
        timeZoneList.add(new NvDeviceTimeZone(900, context.getString(R.string.time_zone900_2)));
        // Two 930 rows follow the 900 group. Together with the two 530 rows, these are the only
        // repeated values among the twelve extras.
        timeZoneList.add(new NvDeviceTimeZone(930, context.getString(R.string.time_zone930)));
        timeZoneList.add(new NvDeviceTimeZone(930, context.getString(R.string.time_zone930_1)));
        timeZoneList.add(new NvDeviceTimeZone(1000, context.getString(R.string.time_zone1000)));
        timeZoneList.add(new NvDeviceTimeZone(1000, context.getString(R.string.time_zone1000_1)));
        timeZoneList.add(new NvDeviceTimeZone(1000, context.getString(R.string.time_zone1000_2)));
        timeZoneList.add(new NvDeviceTimeZone(1000, context.getString(R.string.time_zone1000_3)));
        timeZoneList.add(new NvDeviceTimeZone(1000, context.getString(R.string.time_zone1000_4)));
        timeZoneList.add(new NvDeviceTimeZone(1100, context.getString(R.string.time_zone1100)));
        timeZoneList.add(new NvDeviceTimeZone(1100, context.getString(R.string.time_zone1100_1)));
        timeZoneList.add(new NvDeviceTimeZone(1200, context.getString(R.string.time_zone1200)));
        timeZoneList.add(new NvDeviceTimeZone(1200, context.getString(R.string.time_zone1200_1)));
        timeZoneList.add(new NvDeviceTimeZone(1200, context.getString(R.string.time_zone1200_2)));
        // 1245 falls between the 1200 and 1300 groups, so it follows time_zone1200_2 and comes
        // before time_zone1300.
        timeZoneList.add(new NvDeviceTimeZone(1245, context.getString(R.string.time_zone1245)));
        timeZoneList.add(new NvDeviceTimeZone(1300, context.getString(R.string.time_zone1300)));
        timeZoneList.add(new NvDeviceTimeZone(1300, context.getString(R.string.time_zone1300_1)));
        timeZoneList.add(new NvDeviceTimeZone(1300, context.getString(R.string.time_zone1300_2)));
        // 1345 is the only extra row above 1300. After it, the two rows of value 1400 end the
        // list, the last at index 103 of 104.
        timeZoneList.add(new NvDeviceTimeZone(1345, context.getString(R.string.time_zone1345)));
        timeZoneList.add(new NvDeviceTimeZone(1400, context.getString(R.string.time_zone1400)));
        timeZoneList.add(new NvDeviceTimeZone(1400, context.getString(R.string.time_zone1400_1)));
        // As with the old list, the caller gets a mutable list that only it holds. Its row count
        // differs from the old list's, so a saved index is only meaningful against the same list
        // variant it came from.
        return timeZoneList;
    }
}
