/*
 * Writes a five-packet transport stream and checks that TSParser hands each PES unit to the
 * delegate whole, with its stream type. The stream holds a PAT, a PMT, then video and audio
 * packets interleaved. Each PID keeps its own pending unit, so an audio unit start must not cut
 * off the video unit that is still waiting for its continuation.
 */
package com.melsatra.sdk.avformat.ts;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TSParserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds one 188-byte payload-only packet. head goes right after the 4-byte header and fill
     * pads the rest, so the bytes of each packet can be told apart.
     */
    private static byte[] packet(int pid, boolean unitStart, int counter, byte[] head, int fill) {
        byte[] packet = new byte[188];
        Arrays.fill(packet, (byte) fill);
        packet[0] = 0x47;
        packet[1] = (byte) ((unitStart ? 0x40 : 0) | pid >> 8);
        packet[2] = (byte) pid;
        packet[3] = (byte) (0x10 | counter);
        System.arraycopy(head, 0, packet, 4, head.length);
        return packet;
    }

    /** A unit start on the audio PID leaves the pending video unit open for its continuation. */
    @Test
    public void interleavedPidsKeepTheirOwnUnits() throws Exception {
        // The PAT section puts program 1 on PMT PID 0x1000. Its section length of 13 is 5 header
        // bytes, the 4-byte entry and 4 bytes in the CRC position.
        byte[] pat = {0, 0, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xF0, 0, 1, 2, 3, 4};
        // The PMT puts H.264 (0x1B) on 0x100 and AAC (0x0F) on 0x101. Its length of 23 covers 9
        // fixed bytes, two 5-byte stream entries and 4 bytes in the CRC position.
        byte[] pmt = {0, 2, (byte) 0xB0, 23, 0, 1, (byte) 0xC1, 0, 0, (byte) 0xE1, 0, (byte) 0xF0, 0,
                0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 0, 0x0F, (byte) 0xE1, 0x01, (byte) 0xF0, 0, 1, 2, 3, 4};
        // The 9-byte PES headers have no optional fields, so all 175 bytes after them in the
        // packet are media data.
        byte[] video = {0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, 0, 0};
        byte[] audio = {0, 0, 1, (byte) 0xC0, 0, 0, (byte) 0x80, 0, 0};
        File file = folder.newFile("a.ts");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(packet(0, true, 0, pat, 0xFF));
            out.write(packet(0x1000, true, 0, pmt, 0xFF));
            out.write(packet(0x100, true, 0, video, 0x11));
            out.write(packet(0x101, true, 0, audio, 0x22));
            // This continues the video unit, with counter 1, no PES header and 184 bytes of
            // payload.
            out.write(packet(0x100, false, 1, new byte[0], 0x33));
        }
        List<String> units = new ArrayList<>();
        new TSParser(new TSParserDelegate() {
            @Override
            public void onParseStreamsInfo(TSParserCancelable cancelable, List<TSPmtStreamInfo> streamsInfo) {
            }

            @Override
            public void onParsedMediaData(TSParserCancelable cancelable, TSPmtStreamType streamType,
                                          byte[] mediaData, Integer pts, Integer dts) {
                units.add(streamType + ":" + mediaData.length);
            }
        }).parseTSFile(file.getPath());

        // Video is 175 + 184 = 359 bytes across two packets, and audio is 175 bytes from one
        // packet.
        assertEquals(Arrays.asList("H264:359", "AAC:175"), units);
    }
}
