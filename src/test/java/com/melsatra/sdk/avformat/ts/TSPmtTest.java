package com.melsatra.sdk.avformat.ts;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TSPmtTest {

    @Test
    public void descriptorsAreSkippedAndOtherStreamTypesIgnored() {
        byte[] section = {
                0x00,                                     // pointer field
                0x02, (byte) 0xB0, 37,                    // table id, section length 37
                0x00, 0x01, (byte) 0xC1, 0x00, 0x00,      // program 1, version, section numbers
                (byte) 0xE1, 0x00,                        // PCR PID 0x100
                (byte) 0xF0, 6,                           // program info length 6
                0x05, 0x04, 'H', 'D', 'M', 'V',           // registration descriptor
                0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 3,  // H.264 on 0x100, 3 bytes of ES info
                0x52, 0x01, 0x00,                         // stream identifier descriptor
                0x06, (byte) 0xE1, 0x02, (byte) 0xF0, 0,  // private data on 0x102
                0x0F, (byte) 0xE1, 0x01, (byte) 0xF0, 0,  // AAC on 0x101
                0x12, 0x34, 0x56, 0x78                    // CRC
        };
        byte[] payload = Arrays.copyOf(section, 184);
        Arrays.fill(payload, section.length, payload.length, (byte) 0xFF);

        List<TSPmtStreamInfo> streams = TSPmt.Companion.parseFromByteArray(payload, true).getStreamInfo();

        assertEquals(2, streams.size());
        assertEquals(TSPmtStreamType.H264, streams.get(0).getStreamType());
        assertEquals(0x100, streams.get(0).getElementaryPID());
        assertEquals(TSPmtStreamType.AAC, streams.get(1).getStreamType());
        assertEquals(0x101, streams.get(1).getElementaryPID());
    }
}
