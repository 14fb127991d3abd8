package com.melsatra.mynetvue4.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.utils.FileProviderUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerFullscreenActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signIn() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void playsTheEventVideoFromItsOffset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = videoFile(app, "event.mp4");
        // What the event player's full-screen button does, 5 s into the video.
        SimplePlayerFullscreenActivity.start(app, video.getPath(), 5);
        SimplePlayerFullscreenActivity screen = SignedInCloud.show(SimplePlayerFullscreenActivity.class);
        VideoView view = screen.findViewById(R.id.video);
        assertEquals(FileProviderUtils.getContentUri(app, video, false).toString(), shadowOf(view).getVideoURIString());

        // The video view's player has read a 60 s video.
        MediaPlayer player = preparedPlayer(view, "event", 60_000);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(player.isPlaying());
        // It plays on from 5 s, so the clock may have moved it a little further.
        int position = player.getCurrentPosition();
        assertTrue("position " + position, position >= 5000 && position < 6000);

        // A tap on the video hides its controls, with the control bar's seek bar, sound and full-screen buttons.
        assertTrue(screen.findViewById(R.id.tracker).isShown());
        ScreenInput.press(((ViewGroup) screen.findViewById(R.id.player)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.tracker, R.id.speaker, R.id.mode_switcher}) {
            assertFalse(screen.getResources().getResourceEntryName(id), screen.findViewById(id).isShown());
        }
    }

    @Test
    public void showsTheProgressOfALongVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = videoFile(app, "long.mp4");
        // 37 min into a 40 min video.
        SimplePlayerFullscreenActivity.start(app, video.getPath(), 37 * 60);
        SimplePlayerFullscreenActivity screen = SignedInCloud.show(SimplePlayerFullscreenActivity.class);
        VideoView view = screen.findViewById(R.id.video);
        preparedPlayer(view, "long", 40 * 60_000);

        // The seek bar comes to stand at 37/40 of its length.
        SeekBar tracker = screen.findViewById(R.id.tracker);
        SignedInCloud.waitFor(() -> tracker.getProgress() >= 925 && tracker.getProgress() < 935);
    }

    // A 16-byte file standing in for a downloaded video.
    private static File videoFile(Application app, String name) throws Exception {
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), name);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[16]);
        }
        return video;
    }

    // Hands the video view a player that has read a video of durationMs.
    private static MediaPlayer preparedPlayer(VideoView view, String source, int durationMs) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(source);
        player.prepare();
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        return player;
    }
}
