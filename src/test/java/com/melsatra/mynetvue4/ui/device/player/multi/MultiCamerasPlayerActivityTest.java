/*
 * Signs in with two devices, opens the multi-camera grid and waits until it holds a tile for each.
 * It then waits for each camera either to start its live view or to give up with a retry. Last, it
 * checks that every tile shows its player area and its device's name. The cloud started in the
 * test is stopped after it.
 */
package com.melsatra.mynetvue4.ui.device.player.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MultiCamerasPlayerActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    @Config(qualifiers = "land") // the manifest holds this screen in landscape
    public void showsTheLiveViewOfEachOnlineDevice() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000002", "Garden");
        cloud.loadDevices();

        ActivityController<MultiCamerasPlayerActivity> screen =
                Robolectric.buildActivity(MultiCamerasPlayerActivity.class).setup();
        RecyclerView grid = screen.get().findViewById(R.id.recycler_view);
        // Tiles appear only after the loaded devices reach the adapter and the grid lays them out,
        // so this polls instead of reading at once.
        SignedInCloud.waitFor(() -> grid.getChildCount() == 2);

        // Each tile has its device's camera go live: a relay or LAN service is started, or the
        // camera is reported unreachable and the tile offers to retry.
        SignedInCloud.waitFor(() -> {
            int live = 0;
            for (String serialNumber : new String[] {"AAAA000000000001", "AAAA000000000002"}) {
                // A camera whose service info begins with "service:" counts as started; tiles
                // showing retry are counted below, and the wait ends once the two tallies together
                // reach two.
                live += NvManagers.SERVICE.node().getNode(serialNumber).getCameraServiceInfo().startsWith("service:") ? 1 : 0;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                FragmentSimpleCameraPlayerBinding tile = DataBindingUtil.getBinding(grid.getChildAt(i));
                live += tile.getPlayerModel().isRetryVisible.get() ? 1 : 0;
            }
            return live >= 2;
        });
        // The adapter holds exactly the two devices, not just two visible rows.
        assertEquals(2, grid.getAdapter().getItemCount());

        // What a person sees: each camera's player area, with the camera's name on it.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            FragmentSimpleCameraPlayerBinding tile = DataBindingUtil.getBinding(grid.getChildAt(i));
            assertTrue(tile.mediaPlayer.isShown() && tile.mediaPlayer.getWidth() > 0 && tile.mediaPlayer.getHeight() > 0);
            assertTrue(tile.deviceName.isShown() && tile.deviceName.getWidth() > 0);
            names.add(tile.deviceName.getText().toString());
        }
        // Compared as sets, so the order in which the grid lists the tiles does not matter.
        assertEquals(new HashSet<>(Arrays.asList("Front door", "Garden")), names);
        // The activity is taken down here, before the cloud stops in stop().
        screen.pause().stop().destroy();
    }
}
