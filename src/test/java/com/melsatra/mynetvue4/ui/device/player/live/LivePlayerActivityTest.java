package com.melsatra.mynetvue4.ui.device.player.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.SignedInHome;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;

import nvcloud.CameraRelay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The live view of a camera, from its row on home, through the app's camera link to the relay stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class LivePlayerActivityTest {
    /** A camera with video and two-way talk (CN: video, talk, two-way audio). */
    private static final String TALKING_CAMERA = "{\"CN\":16777221}";
    private CameraRelay relay;

    @After
    public void stop() throws Exception {
        relay.close();
        CloudTestApplication.stop();
    }

    @Test
    public void playsTheCameraLiveAndRunsItsButtons() throws Exception {
        relay = new CameraRelay();
        SignedInHome.trust(relay);
        CloudTestApplication.cloud.useRelay(relay);
        long alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.cloud.reportAbility(CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door"), TALKING_CAMERA);
        SignedInHome home = SignedInHome.signIn("alice@example.com", "secret1");

        ActivityController<LivePlayerActivity> screen = home.playLive(home.row("Front door"), LivePlayerActivity.class);
        LivePlayerActivity live = screen.get();
        // The app gets a ticket, logs in to the relay and selects the camera's channel; the camera's
        // frames reach the player, which ends its loading and shows its control bar.
        View loading = live.findViewById(R.id.video_loading);
        View controls = live.findViewById(R.id.control_bar);
        SignedInCloud.waitFor(() -> relay.framesSent("AAAA000000000001") > 5 && !loading.isShown() && controls.isShown());

        // Sound off, then on.
        boolean soundOn = live.getPlayerModel().isAudioOpen();
        ScreenInput.press(live.findViewById(R.id.btn_audio));
        assertEquals(!soundOn, live.getPlayerModel().isAudioOpen());

        // Talk: the microphone opens.
        View talk = live.findViewById(R.id.btn_two_way_talk);
        assertTrue(talk.isShown());
        ScreenInput.press(talk.findViewById(R.id.imageView));
        assertTrue(live.getPlayerModel().isMicrophoneEnabled());

        // Recording starts from the control bar and stops from the recording view (the host can't
        // convert the recording to MP4; see README).
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ScreenInput.press(live.findViewById(R.id.btn_record));
        View recording = live.findViewById(R.id.media_player_recording_view);
        SignedInCloud.waitFor(() -> live.getPlayerModel().isRecording() && recording.isShown());
        ScreenInput.press(recording.findViewById(R.id.btn_stop));
        assertFalse(live.getPlayerModel().isRecording());

        // Full screen turns the screen to landscape.
        ScreenInput.press(live.findViewById(R.id.btn_screen_mode));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());

        // The title bar's settings icon opens the device's settings.
        ScreenInput.press(live.findViewById(R.id.title_bar).findViewById(R.id.title_bar_right_image));
        assertEquals(SettingsActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        screen.pause().stop().destroy();
    }
}
