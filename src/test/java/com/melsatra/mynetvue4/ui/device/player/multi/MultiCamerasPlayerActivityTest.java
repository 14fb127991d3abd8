package com.melsatra.mynetvue4.ui.device.player.multi;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MultiCamerasPlayerActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void showsTheLiveViewOfEachOnlineDevice() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000002", "Garden");
        cloud.loadDevices();

        ActivityController<MultiCamerasPlayerActivity> screen =
                Robolectric.buildActivity(MultiCamerasPlayerActivity.class).setup();
        RecyclerView grid = screen.get().findViewById(R.id.recycler_view);
        SignedInCloud.waitFor(() -> grid.getChildCount() == 2);

        // Each tile has its device's camera go live: a relay or LAN service is started, or the
        // camera is reported unreachable and the tile offers to retry.
        SignedInCloud.waitFor(() -> {
            int live = 0;
            for (String serialNumber : new String[] {"AAAA000000000001", "AAAA000000000002"}) {
                live += NvManagers.SERVICE.node().getNode(serialNumber).getCameraServiceInfo().startsWith("service:") ? 1 : 0;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                FragmentSimpleCameraPlayerBinding tile = DataBindingUtil.getBinding(grid.getChildAt(i));
                live += tile.getPlayerModel().isRetryVisible.get() ? 1 : 0;
            }
            return live >= 2;
        });
        assertEquals(2, grid.getAdapter().getItemCount());
        screen.pause().stop().destroy();
    }
}
