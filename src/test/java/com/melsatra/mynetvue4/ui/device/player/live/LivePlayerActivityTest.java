package com.melsatra.mynetvue4.ui.device.player.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void pauseFrames() {
        // The player's display refresher reposts itself each frame; frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void opensLiveViewOfADeviceFromTheList() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();
        Application app = RuntimeEnvironment.getApplication();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        LivePlayerActivity.start(app, node);
        ActivityController<LivePlayerActivity> screen =
                Robolectric.buildActivity(LivePlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        LivePlayerActivity activity = screen.get();

        assertEquals("AAAA000000000001", activity.getSerialNumber());
        // The screen has the device's camera service go live through the app's camera client: a camera
        // the listing shows reachable gets a relay or LAN service started; an unreachable one is
        // reported disconnected, and the screen offers to retry.
        SignedInCloud.waitFor(() -> node.getCameraServiceInfo().startsWith("service:")
                || activity.getPlayerModel().isRetryVisible.get());
        assertFalse(activity.isFinishing());
        // The title bar's settings icon shows and opens the device's settings.
        ImageView settings = activity.findViewById(R.id.title_bar_right_image);
        assertTrue(settings.isShown() && settings.getDrawable() != null);
        ScreenInput.press(settings);
        assertEquals(SettingsActivity.class.getName(), SignedInCloud.nextStarted(activity).getComponent().getClassName());
        // Leaving the screen stops the camera service.
        screen.pause().stop().destroy();
    }
}
