package com.melsatra.mynetvue4.ui.localmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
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
    @Test
    public void playsARecordedVideoAndThePlayButtonPausesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "record.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[16]);
        }
        LocalMediaPlayerActivity.start(app, video.getPath(), true);
        Intent started = shadowOf(app).getNextStartedActivity();

        LocalMediaPlayerActivity activity = Robolectric.buildActivity(LocalMediaPlayerActivity.class, started).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        assertEquals(video.getPath(), shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());

        activity.findViewById(R.id.play_im).performClick();
        assertFalse(videoView.isPlaying());
    }
}
