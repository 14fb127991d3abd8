/*
 * Checks that a zone ticked on the motion zone screen is saved to the cloud beside the zone the
 * camera already reported. The cloud gets one camera reporting zone 5, and the device list is
 * loaded so the screen and the final reads can find its node. Once settings are read and the
 * "getFunction" fragment is gone, the grid is laid out, cell 0 is ticked and the title bar's right
 * text saves.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import static org.junit.Assert.assertEquals;


import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionZoneActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void addingAZoneIsSentAndKept() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("motionOn", true).put("alarmTimePeriod", "0:00-0:00").put("motionZones", new JSONArray().put(5)));
        cloud.loadDevices();
        // Looked up after loadDevices, since its deviceID and webEndpoint are what the final reads
        // of the function setting need.
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        MotionZoneActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        MotionZoneActivity screen = SignedInCloud.show(MotionZoneActivity.class);
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        RecyclerView grid = screen.findViewById(R.id.zone_grid_list);
        SettingsFromHome.assertRowsTitled(screen);
        // The zones lie over the camera's picture.
        assertEquals(screen.findViewById(R.id.preview_image).getTop(), grid.getTop());
        // Laid out on a screen large enough for the grid, until the cells show the device's zone.
        SignedInCloud.waitFor(() -> {
            // Robolectric gives the grid no size, so every poll measures and lays it out at 800 by
            // 600 until the adapter has made its 12 cells and cell 5 shows the reported zone as
            // ticked.
            grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 800, 600);
            return grid.getChildCount() == 12 && ((CheckBox) grid.getChildAt(5).findViewById(R.id.zone_box)).isChecked();
        });
        // The first cell.
        grid.getChildAt(0).findViewById(R.id.zone_box).performClick();
        screen.findViewById(R.id.title_bar_right_text).performClick();

        // Polled because the save reaches the cloud after the tap returns.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).motionZones.size() == 2);
        // Compared as sets, so the order in which zones 0 and 5 are stored does not matter.
        assertEquals(new HashSet<>(Arrays.asList(0, 5)), new HashSet<>(NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).motionZones));
    }
}
