package com.melsatra.mynetvue4.ui.device.player.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.media.ShadowNVVideoCodec;
import com.melsatra.client.player.ShadowGLRenderThread;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.SignedInHome;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;

import java.io.File;

import nvcloud.CameraRelay;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Picture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The live view of a camera, from its row on home, through the app's camera link to the relay
 * stand-in; its pictures are decoded and drawn through the host's stand-ins (native graphics, for
 * the decoder's RGB_565 bitmaps).
 */
@RunWith(RobolectricTestRunner.class)
// The host's stand-ins for what decodes and draws the camera's video (each file says what it does); the
// display refresher is instrumented so that its frame-lateness check reads the host's Choreographer clock.
@Config(application = CloudTestApplication.class, shadows = {ShadowNVVideoCodec.class, ShadowGLRenderThread.class},
        instrumentedPackages = {"com.melsatra.client.media.NVVideoCodec", "com.melsatra.client.glutils.DisplayRefresher"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // The bar's buttons show their words under them (the capture's, for one).
        SignedInCloud.assertShowsWords(((ViewGroup) live.findViewById(R.id.btn_capture).getParent()).getChildAt(1));

        // Sound off, then on.
        boolean soundOn = live.getPlayerModel().isAudioOpen();
        ScreenInput.press(live.findViewById(R.id.btn_audio));
        assertEquals(!soundOn, live.getPlayerModel().isAudioOpen());

        // Talk: the microphone opens.
        View talk = live.findViewById(R.id.btn_two_way_talk);
        assertTrue(talk.isShown());
        ScreenInput.press(talk.findViewById(R.id.imageView));
        assertTrue(live.getPlayerModel().isMicrophoneEnabled());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Snapshot: the picture on screen is saved to the phone's camera folder and shown in the
        // app's dialog (the camera sends colour bars: a light grey bar, then yellow, cyan...).
        ScreenInput.press(live.findViewById(R.id.btn_capture));
        SignedInCloud.waitFor(() -> {
            DialogFragment shown = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("snapshot-success");
            return shown != null && shown.getDialog() != null && shown.getDialog().isShowing();
        });
        File[] saved = new File(NvMediaUtils.getDCIMPictureDir(live)).listFiles((folder, name) -> name.startsWith("AAAA000000000001-"));
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(640, picture.getWidth());
        assertColour(192, 192, 192, picture.getPixel(40, 180));
        assertColour(0, 192, 192, picture.getPixel(200, 180));
        // The phone's media store is asked to list it (the app has no list of its own).
        assertEquals(Uri.fromFile(saved[0]), shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())).findFirst().get().getData());
        ImageView shownPicture = ((DialogFragment) live.getSupportFragmentManager().findFragmentByTag("snapshot-success"))
                .getDialog().findViewById(R.id.imageView);
        assertColour(0, 192, 192, ((BitmapDrawable) shownPicture.getDrawable()).getBitmap().getPixel(200, 180));

        // Recording starts from the control bar and stops from the recording view, a second of
        // the camera's frames later.
        ScreenInput.press(live.findViewById(R.id.btn_record));
        View recording = live.findViewById(R.id.media_player_recording_view);
        SignedInCloud.waitFor(() -> live.getPlayerModel().isRecording() && recording.isShown());
        int sent = relay.framesSent("AAAA000000000001");
        SignedInCloud.waitFor(() -> relay.framesSent("AAAA000000000001") > sent + 20);
        ScreenInput.press(recording.findViewById(R.id.btn_stop));
        assertFalse(live.getPlayerModel().isRecording());
        // The recording dialog's export converts it to an MP4 in the phone's camera folder: the
        // camera's 640x360 picture, whose first frame plays.
        SignedInCloud.waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("recording-success") != null);
        File[] clips = new File(NvMediaUtils.getDCIMPictureDir(live)).listFiles((folder, name) -> name.endsWith(".mp4"));
        assertEquals(1, clips.length);
        try (SeekableByteChannel clip = NIOUtils.readableChannel(clips[0])) {
            FrameGrab grab = FrameGrab.createFrameGrab(clip);
            assertTrue(grab.getVideoTrack().getMeta().getTotalFrames() >= 15);
            Picture first = grab.getNativeFrame();
            assertEquals(640, first.getCroppedWidth());
            assertEquals(360, first.getCroppedHeight());
        }

        // Full screen turns the screen to landscape: the video fills the screen, with the talk word on it; a tap on
        // the video shows the control bar, whose same control turns back, and the video has its height again.
        View video = live.findViewById(R.id.media_player_root);
        View page = live.findViewById(R.id.camera_player_activity_content_view);
        int height = video.getHeight();
        assertTrue(height > 0 && height < page.getHeight());
        for (String turn : new String[] {"+land", "+port"}) {
            boolean full = turn.equals("+land");
            ScreenInput.tapVideo(live.findViewById(R.id.media_player));
            View fullScreen = live.findViewById(R.id.btn_screen_mode);
            assertTrue(fullScreen.isShown() && fullScreen.getWidth() > 0);
            ScreenInput.press(fullScreen);
            assertEquals(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
            RuntimeEnvironment.setQualifiers(turn);
            screen.configurationChange();
            SignedInCloud.waitFor(() -> live.findViewById(R.id.title_bar).isShown() != full && video.getWidth() == page.getWidth()
                    && (full ? video.getHeight() == page.getHeight() : video.getHeight() == height));
            // The ratio buttons stand in a column in full screen and in a row otherwise.
            assertEquals(full ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL, ((LinearLayout) live.findViewById(R.id.ratio_buttons)).getOrientation());
            if (full) {
                View talkWord = talk.findViewById(R.id.textView);
                SignedInCloud.assertShowsWords(talkWord);
                assertTrue(talkWord.isShown());
            }
        }

        // The title bar's settings icon, with its word, opens the device's settings.
        SignedInCloud.assertShowsWords(live.findViewById(R.id.title_bar).findViewById(R.id.title_bar_right_text));
        ScreenInput.press(live.findViewById(R.id.title_bar).findViewById(R.id.title_bar_right_image));
        assertEquals(SettingsActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        screen.pause().stop().destroy();
    }

    private static void assertColour(int red, int green, int blue, int pixel) {
        String seen = Integer.toHexString(pixel);
        assertTrue(seen, Math.abs(Color.red(pixel) - red) < 24 && Math.abs(Color.green(pixel) - green) < 24 && Math.abs(Color.blue(pixel) - blue) < 24);
    }
}
