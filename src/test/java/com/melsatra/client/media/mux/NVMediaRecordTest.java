/*
 * Feeds encoded H.264 frames to NVMediaRecord before and after startRecording, with the temp and
 * output paths in a temporary folder, then checks the start PTS, duration and frame count of the
 * result.
 */
package com.melsatra.client.media.mux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NVMediaRecordTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static NvCameraMediaFrame video(boolean key, long pts) {
        return new NvCameraMediaFrame(NVTMediaType.H264, key, pts, new byte[]{1, 2, 3}).encode();
    }

    @Test
    public void framesCachedBeforeTheStartAreCountedFromTheirKeyFrame() {
        NVMediaRecord record = new NVMediaRecord();
        // Before recording starts, a key frame at 100000 and a frame at 100040 are fed with 0 and
        // held in the cache.
        record.feedMediaFrame(video(true, 100_000), 0);
        record.feedMediaFrame(video(false, 100_040), 0);
        File dir = folder.getRoot();
        assertTrue(record.startRecording(new File(dir, "tmp").getPath(), new File(dir, "out.mp4").getPath(), 1000));
        // 100080 to 103000 in steps of 40 is 74 frames; with the 2 cached frames that makes 76,
        // spanning 100000 to 103000, which is 3 seconds.
        for (long pts = 100_080; pts <= 103_000; pts += 40) {
            record.feedMediaFrame(video(false, pts), 1000);
        }

        NVMediaRecordResult result = record.stopRecording();
        // The start is the cached key frame's PTS, not the first PTS fed after the start.
        assertEquals(100_000, result.getVideoStartPTS());
        assertEquals(3, result.getVideoDurationSeconds());
        assertEquals(76, result.getVideoFrames());
    }
}
