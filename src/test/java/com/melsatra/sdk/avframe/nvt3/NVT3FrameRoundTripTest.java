/*
 * Round-trips one PCMU audio frame through the NVT3 writer and reader. The test checks the written
 * bytes' size prefix, then parses the rest back with NVTFrame.parseFromByteArray. It then rebuilds
 * an AVFrame from the header with parserFromNVTFrame and checks its type, pts and payload.
 */
package com.melsatra.sdk.avframe.nvt3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsatra.sdk.avframe.AVFrame;
import com.melsatra.sdk.avframe.AudioPCMUFrame;
import com.melsatra.sdk.avframe.MediaType;

import java.util.Arrays;

import org.junit.Test;

public class NVT3FrameRoundTripTest {

    @Test
    public void pcmuFrameWrittenAsNvt3IsReadBackWithItsCodecAndPts() {
        byte[] payload = {1, 2, 3};
        byte[] data = NVT3MuxerKtKt.toNVT3Data(new AudioPCMUFrame(250, payload, 8000, 1, 16));

        // 4-byte size (header + payload, low byte first), 5-byte header, payload
        assertEquals(4 + 5 + payload.length, data.length);
        // The size counts the 5-byte header and the 3-byte payload: 8, written as 8, 0, 0, 0.
        assertArrayEquals(new byte[]{8, 0, 0, 0}, Arrays.copyOfRange(data, 0, 4));

        // The 4-byte size prefix is cut off first, since the frame parser is given the header and
        // payload only.
        NVTFrame frame = NVTFrame.Companion.parseFromByteArray(Arrays.copyOfRange(data, 4, data.length));
        assertEquals(MediaType.AUDIO, frame.getHeader().getFrameType());
        assertEquals(Integer.valueOf(1), frame.getHeader().getAudioCodec());
        assertFalse(frame.getHeader().isPCM());
        assertEquals(250, frame.getHeader().getPts());
        assertArrayEquals(payload, frame.getPayload());

        // The wire pts is an offset from the first frame's UTC seconds.
        AVFrame parsed = NVTFrameKt.parserFromNVTFrame(AVFrame.Parser, frame, 1700L, 1000L, null, null, null);
        assertTrue(parsed instanceof AudioPCMUFrame);
        // 1700 seconds is 1700000 ms, and adding the wire pts 250 gives 1700250.
        assertEquals(1700250L, parsed.getPts());
        assertArrayEquals(payload, ((AudioPCMUFrame) parsed).getPayload());
    }
}
