/*
 * Robolectric tests of the day wheel in PlayerTimePicker. Each test builds a real Activity,
 * creates a picker, limits it to seven days in a zone, and reads the labels from the platform
 * NumberPicker held inside the picker's day_picker view. Expected labels come from a
 * SimpleDateFormat "EEE dd MMM" in the same zone, so a label matches only if the picker formats
 * days that way. The static setTimeZone is state shared by every picker, and the tests set it
 * before building one.
 */
package com.melsatra.android.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerTimePickerTest {

    /** The day wheel shows the day that setDay names, counted back from today, with today last (as playback lists it) or first. */
    @Test
    public void setDaySelectsTheDayThatManyDaysBeforeTodayInBothOrders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        // setTimeZone is static, so it applies to all pickers; it gets the same zone that
        // setDaysLimited gets below, so the two agree.
        PlayerTimePicker.setTimeZone(gmt);
        SimpleDateFormat format = new SimpleDateFormat("EEE dd MMM");
        format.setTimeZone(gmt);
        for (boolean reversed : new boolean[] {true, false}) {
            PlayerTimePicker picker = new PlayerTimePicker(activity);
            picker.setDayReversed(reversed);
            // The expected label is taken from the clock, two whole days back from now, formatted
            // in GMT.
            String twoDaysBack = format.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)));
            picker.setDaysLimited(gmt, 7);
            picker.setDay(2);
            // The custom NumberPicker holds the platform NumberPicker as its first child, and the
            // labels and selected index are read from that child.
            android.widget.NumberPicker wheel = (android.widget.NumberPicker) ((NumberPicker) picker.findViewById(R.id.day_picker)).getChildAt(0);
            // In both orders the label at the selected index must name the day two back, so where
            // setDay lands must follow the order.
            assertEquals(twoDaysBack, wheel.getDisplayedValues()[wheel.getValue()]);
            assertEquals(2, picker.getDay());
        }
    }

    /** The day labels name the days of the zone the picker is given, not the zone set for all pickers. */
    @Test
    public void dayLabelsFollowTheGivenZone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Etc/GMT+12 runs twelve hours behind GMT and Etc/GMT-14 fourteen hours ahead, 26 hours
        // apart, so their dates always differ and a label made in the static zone cannot match.
        PlayerTimePicker.setTimeZone(TimeZone.getTimeZone("Etc/GMT+12"));
        TimeZone given = TimeZone.getTimeZone("Etc/GMT-14");
        SimpleDateFormat format = new SimpleDateFormat("EEE dd MMM");
        format.setTimeZone(given);
        PlayerTimePicker picker = new PlayerTimePicker(activity);
        String yesterday = format.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        picker.setDaysLimited(given, 7);
        android.widget.NumberPicker wheel = (android.widget.NumberPicker) ((NumberPicker) picker.findViewById(R.id.day_picker)).getChildAt(0);
        // Seven days fill indexes 0 to 6, and the order was never set; the test expects today at
        // 6, which puts yesterday at 5.
        assertEquals(yesterday, wheel.getDisplayedValues()[5]);
    }
}
