/*
 * Parses two back-to-back ADTS frames into one AAC frame, writes it through
 * MediaCodecMp4MuxerEngine and checks the size of the output file.
 */
package com.melsatra.sdk.avformat.mp4.mediacodec;

import static org.junit.Assert.assertEquals;

import com.melsatra.sdk.avframe.AudioAACFrame;
import com.melsatra.sdk.avframe.adts.ADTSFrame;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaCodecMp4MuxerEngineTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An AAC frame holding two ADTS frames writes both payloads. */
    @Test
    public void everyAdtsFrameIsWritten() throws Exception {
        // Each frame is a 7-byte ADTS header followed by 3 payload bytes.
        byte[] adts = {
                (byte) 0xFF, (byte) 0xF1, 0x60, 0x40, 0x01, 0x5F, (byte) 0xFC, 1, 2, 3, // 16 kHz mono, 3 bytes
                (byte) 0xFF, (byte) 0xF1, 0x60, 0x40, 0x01, 0x5F, (byte) 0xFC, 4, 5, 6
        };
        AudioAACFrame frame = new AudioAACFrame(0, ADTSFrame.Companion.parseFromByteArray(adts));
        File out = folder.newFile("a.mp4");
        MediaCodecMp4MuxerEngine engine = new MediaCodecMp4MuxerEngine(out.getPath());

        // writeFrame takes the track index that addAudioTrack returns, so the track is added
        // first.
        engine.writeFrame(engine.addAudioTrack(frame), frame, 0);
        engine.finish();

        // 6 bytes is the two 3-byte payloads, with neither 7-byte header written.
        assertEquals(6, out.length());
    }
}
