/*
 * Signs in, gives a bulb a shadow that is on and set to colour "01ff0000", opens its screen from
 * its home row and waits until the colour control is laid out. It checks that the white, colour
 * and timer controls show their words, taps Color, and on the colour screen presses and releases
 * one point of the palette. The test passes once the bulb's reported rgb changes, its first two
 * characters stay "01" and the rest parses to a hue near 270 degrees.
 */
package com.melsatra.mynetvue4.ui.esp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A smart bulb on AWS IoT: a colour picked on its colour screen goes to the bulb over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class BulbColorControlActivityTest {
    private static final String BULB = "3018000000000001";
    private final SignedInCloud cloud = new SignedInCloud();
    private IotCloud iot;

    @After
    public void stop() throws Exception {
        if (iot != null) {
            iot.stop();
        }
        cloud.stop();
    }

    @Test
    public void aColourPickedOnThePaletteIsSentToTheBulb() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), BULB, "Desk bulb",
                new JSONObject().put("smartLight", new JSONObject().put("on", true).put("rgb", "01ff0000").put("cw", "00000000")));
        BulbHomeActivity bulb = IotCloud.openRow(IotCloud.home("Desk bulb"), "Desk bulb", BulbHomeActivity.class);
        // The controls show once the bulb's state (on, in colour) has come from its shadow.
        SignedInCloud.waitFor(() -> bulb.findViewById(R.id.color_control).isShown() && bulb.findViewById(R.id.color_control).getHeight() > 0);
        SignedInCloud.assertShowsWords(((ViewGroup) bulb.findViewById(R.id.white_control)).getChildAt(0),
                ((ViewGroup) bulb.findViewById(R.id.color_control)).getChildAt(0), ((ViewGroup) bulb.findViewById(R.id.timer)).getChildAt(0));
        SignedInCloud.tapText(bulb.getWindow().getDecorView(), bulb.getString(R.string.BulbHome_Text_Color));
        BulbColorControlActivity colours = SignedInCloud.show(BulbColorControlActivity.class, SignedInCloud.nextStarted(bulb));

        // A touch at the palette's left edge, level with its centre: the wheel's blue-violet side.
        View palette = colours.findViewById(R.id.color_palette);
        View brightness = colours.findViewById(R.id.brightness);
        assertTrue("the brightness bar has room below the palette", brightness.getHeight() > 0 && brightness.getTop() >= palette.getBottom());
        // Down and up share one down time, the up 100 ms later at the same point, so the palette
        // gets a tap and not a drag.
        long now = SystemClock.uptimeMillis();
        float y = palette.getHeight() / 2f;
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1, y, 0));

        // Waits for the reported rgb to leave the starting ff0000 before reading it, since an
        // immediate read could still see the old value.
        SignedInCloud.waitFor(() -> !iot.iot.reported(BULB).getJSONObject("smartLight").getString("rgb").endsWith("ff0000"));
        String rgb = iot.iot.reported(BULB).getJSONObject("smartLight").getString("rgb");
        float[] hsv = new float[3];
        // The first two characters are the mode, so only the six after them are parsed as a
        // #rrggbb colour.
        Color.colorToHSV(Color.parseColor("#" + rgb.substring(2)), hsv);
        assertEquals("the colour mode is on", "01", rgb.substring(0, 2));
        // Hue within 20 degrees of 270, so any value from 250 to 290 passes.
        assertEquals(270, hsv[0], 20);
    }
}
