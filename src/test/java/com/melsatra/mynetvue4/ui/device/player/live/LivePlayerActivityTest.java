package com.melsatra.mynetvue4.ui.device.player.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.SignedInHome;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;

import java.io.File;

import nvcloud.CameraRelay;

import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;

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

        // Recording starts from the control bar and stops from the recording view, a second of
        // the camera's frames later.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ScreenInput.press(live.findViewById(R.id.btn_record));
        View recording = live.findViewById(R.id.media_player_recording_view);
        SignedInCloud.waitFor(() -> live.getPlayerModel().isRecording() && recording.isShown());
        int sent = relay.framesSent("AAAA000000000001");
        SignedInCloud.waitFor(() -> relay.framesSent("AAAA000000000001") > sent + 20);
        ScreenInput.press(recording.findViewById(R.id.btn_stop));
        assertFalse(live.getPlayerModel().isRecording());
        // The recording is converted to an MP4 in the phone's camera folder, which the recording
        // dialog shows: the camera's 640x360 picture, frame by frame.
        SignedInCloud.waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("recording-success") != null);
        File[] clips = new File(NvMediaUtils.getDCIMPictureDir(live)).listFiles((folder, name) -> name.endsWith(".mp4"));
        assertEquals(1, clips.length);
        try (SeekableByteChannel clip = NIOUtils.readableChannel(clips[0])) {
            DemuxerTrackMeta video = MP4Demuxer.createMP4Demuxer(clip).getVideoTracks().get(0).getMeta();
            assertEquals(new Size(640, 360), video.getVideoCodecMeta().getSize());
            assertTrue(video.getTotalFrames() >= 15);
        }

        // Full screen turns the screen to landscape.
        ScreenInput.press(live.findViewById(R.id.btn_screen_mode));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());

        // The title bar's settings icon opens the device's settings.
        ScreenInput.press(live.findViewById(R.id.title_bar).findViewById(R.id.title_bar_right_image));
        assertEquals(SettingsActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        screen.pause().stop().destroy();
    }
}
