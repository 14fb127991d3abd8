package com.melsatra.mynetvue4.ui.device.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import com.melsatra.android.view.PlayerTimeSeekBar;
import com.melsatra.android.view.ruelr.RulerView;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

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
public class PlaybackFragmentActivityTest {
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
    public void playsTheCloudRecordingOfAnEvent() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long id = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        // A camera that records around the clock to the cloud (CN2 bit 0: full record).
        cloud.cloud.reportAbility(id, "{\"CN\":1,\"CN2\":1}");
        long motion = System.currentTimeMillis() - 3_600_000L;
        cloud.cloud.addEvent("AAAA000000000001", motion, NVDeviceEventTypeV2.NEW_MOTION.getCode(), "pic", "Motion");
        cloud.cloud.addRecording("AAAA000000000001", motion, "dv.nvt3", new byte[] {1, 2, 3, 4});
        cloud.loadDevices();
        Application app = RuntimeEnvironment.getApplication();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        // Playing an event's recording, as the history screens do.
        PlaybackFragmentActivity.startForEvent(app, node, motion, NVDeviceEventTypeV2.NEW_MOTION);
        ActivityController<PlaybackFragmentActivity> screen =
                Robolectric.buildActivity(PlaybackFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        PlaybackFragmentActivity activity = screen.get();

        // The event is marked on the time axis (the axis moves between the page and the player as
        // the player loads), and the recording that starts at it is fetched to be played.
        List<String> requested = new ArrayList<>();
        SignedInCloud.waitFor(() -> {
            RecordedRequest request;
            while ((request = cloud.server.takeRequest(1, TimeUnit.MILLISECONDS)) != null) {
                requested.add(request.getPath());
            }
            PlayerTimeSeekBar timeAxis = activity.findViewById(R.id.player_time_seek_bar);
            return requested.contains("/recordings/alice@example.com/AAAA000000000001/" + motion + "_dv.nvt3")
                    && timeAxis != null && marks(timeAxis).size() == 1;
        });
        // The title bar's settings icon shows and opens the device's settings.
        ImageView settings = activity.findViewById(R.id.title_bar_right_image);
        assertTrue(settings.isShown() && settings.getDrawable() != null);
        ScreenInput.press(settings);
        assertEquals(SettingsActivity.class.getName(), SignedInCloud.nextStarted(activity).getComponent().getClassName());
        // Leaving the screen stops the player.
        screen.pause().stop().destroy();
    }

    private static List<?> marks(RulerView ruler) throws ReflectiveOperationException {
        Field marks = RulerView.class.getDeclaredField("marks");
        marks.setAccessible(true);
        return (List<?>) marks.get(ruler);
    }
}
