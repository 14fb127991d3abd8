/*
 * Robolectric test of the motion zones screen of an IoT camera, reached from home through motion
 * settings. The device reports motion on with zone2 set to 1 << 5, which is bit 5 (32). Clicking
 * zone 0 and saving must make the reported zone2 equal 33. A reopened screen must then show zones
 * 0 and 5 checked and zone 1 unchecked. cell waits until the zones are read and the grid holds
 * twelve children, then checks that the chosen box is apart from its label and shown inside the
 * grid.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The newer motion zones of an AWS IoT camera, kept in its device shadow as a bit mask. */
@RunWith(RobolectricTestRunner.class)
public class MotionZone2ActivityTest {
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
    public void anAddedZoneIsKeptInTheShadowAndShownOnReopening() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door",
                new JSONObject().put("motion", new JSONObject().put("on", true).put("zone2", 1 << 5))
                        .put("ability", new JSONObject().put("CN", 0x4000 /* motion */).put("CN2", 0x10 /* zones */ | 0x1000 /* motion 2 */)));
        HomeActivity home = IotCloud.home("Front door");
        MotionSetActivity motion = IotCloud.openSettings(home, "Front door", home.getString(R.string.MotionSetting_Text_Title), MotionSetActivity.class);
        SignedInCloud.tapText(motion.getWindow().getDecorView(), motion.getString(R.string.activity_zones));
        MotionZone2Activity zones = SignedInCloud.show(MotionZone2Activity.class, SignedInCloud.nextStarted(motion));

        // Zone 0 starts clear, so this click sets it.
        cell(zones, 0).performClick();
        zones.findViewById(R.id.title_bar_right_text).performClick();

        // (1 << 5) | 1 is 32 + 1 = 33: bit 0 for the new zone beside bit 5, which was already set.
        SignedInCloud.waitFor(() -> iot.iot.reported("AAAA000000000001").getJSONObject("motion").getInt("zone2") == ((1 << 5) | 1));
        MotionZone2Activity reopened = SignedInCloud.show(MotionZone2Activity.class, zones.getIntent());
        SignedInCloud.waitFor(() -> ((CheckBox) cell(reopened, 0)).isChecked() && ((CheckBox) cell(reopened, 5)).isChecked());
        // The bit for zone 1 stays clear.
        assertEquals(false, ((CheckBox) cell(reopened, 1)).isChecked());
    }

    /** The zone's box on the preview, shown once the zones are read. */
    private static View cell(MotionZone2Activity screen, int zone) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.zone_grid_list);
        // Twelve children means all zones are laid out. The wait runs on every call, so a reopened
        // screen is covered too.
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null
                && grid.getChildCount() == 12);
        // Each zone's box and its label lie apart.
        SettingsFromHome.assertApart((ViewGroup) grid.getChildAt(zone));
        View box = grid.getChildAt(zone).findViewById(R.id.zone_box);
        // The box must be shown, have some height and end no lower than the grid, so it lies
        // within the preview rather than cut off.
        assertTrue("zone " + zone + " shows on the preview", box.isShown() && box.getHeight() > 0
                && box.getBottom() + grid.getChildAt(zone).getTop() <= grid.getHeight());
        return box;
    }
}
