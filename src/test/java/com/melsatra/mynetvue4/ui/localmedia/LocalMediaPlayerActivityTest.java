/*
 * Checks the screen that plays a locally saved video. Each test writes a small file into the app's
 * external Movies folder and starts the screen through its static `start` with the application
 * context. It then builds the activity from the intent that lands in the application's started
 * queue. A tap on the video container brings up the seek bar, volume and full-screen controls, and
 * the `VideoView`'s playing state shows the effect of each control.
 */
package com.melsatra.mynetvue4.ui.localmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.melsatra.mynetvue4.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalMediaPlayerActivityTest {
    private static File recordedVideo(Application app) throws Exception {
        // Both tests use the same file name, so each test writes the file anew.
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "record.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The file holds 16 zero bytes; the tests check only the path given to the `VideoView`
            // and its playing state.
            out.write(new byte[16]);
        }
        return video;
    }

    private static void tap(View screen) {
        // A down and an up at x = 10, half the view's height, both at time 0, then an idle so the
        // tap's posted work runs.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, screen.getHeight() / 2f, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, screen.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsARecordedVideoWhosePlayButtonPausesItAndCloseLeaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = recordedVideo(app);
        LocalMediaPlayerActivity.start(app, video.getPath(), true);
        // Started from the application, so the intent is on the application's queue rather than an
        // activity's.
        Intent started = shadowOf(app).getNextStartedActivity();

        LocalMediaPlayerActivity activity = Robolectric.buildActivity(LocalMediaPlayerActivity.class, started).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        // The shadow records the path the screen set on the view, which must be the written file's
        // path.
        assertEquals(video.getPath(), shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());

        // What a person sees: close and play; a tap on the screen brings up seek, volume and full screen.
        assertShown(activity.findViewById(R.id.btn_close), activity.findViewById(R.id.play_im));
        View screen = activity.findViewById(R.id.video_container);
        tap(screen);
        assertShown(activity.findViewById(R.id.seek_bar), activity.findViewById(R.id.volume_switch), activity.findViewById(R.id.full_screen));

        // The play button pauses a playing video.
        activity.findViewById(R.id.play_im).performClick();
        assertFalse(videoView.isPlaying());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void draggingTheSeekBarOfAPlayingVideoLetsItPlayOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = recordedVideo(app);
        LocalMediaPlayerActivity.start(app, video.getPath(), true);
        LocalMediaPlayerActivity activity = Robolectric.buildActivity(LocalMediaPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        View screen = activity.findViewById(R.id.video_container);
        // The tap first brings up the seek bar, so it has a size to press on.
        tap(screen);

        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        // The press lands at the bar's horizontal middle.
        float middle = seekBar.getWidth() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, middle, seekBar.getHeight() / 2f, 0));
        // The up comes 10 ms after the down, at the same point, as a short drag would.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, middle, seekBar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // After the seek the video is still playing.
        assertTrue(videoView.isPlaying());
    }

    private static void assertShown(View... views) {
        for (View view : views) {
            assertTrue(view + " has no size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            if (view instanceof ImageView) {
                // An image view counts as shown only if it has an image drawable or a background.
                assertTrue(view + " has no image", ((ImageView) view).getDrawable() != null || view.getBackground() != null);
            }
        }
    }
}
