package com.melsatra.sdk.avformat.ts;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TSPesTest {

    /** A PES header's 33-bit PTS keeps its top bit: 2^32 ticks are read as 2^32, not wrapped to 0. */
    @Test
    public void ptsAboveThirtyTwoBitsIsReadWhole() {
        byte[] pes = {
                0x00, 0x00, 0x01, (byte) 0xE0, 0x00, 0x00, // start code, video stream, length 0
                (byte) 0x80, (byte) 0x80, 5,                // marker bits, PTS only, 5 header bytes
                0x29, 0x00, 0x01, 0x00, 0x01                // PTS 0x1_0000_0000
        };

        TSPesOptionalHeader header = TSPes.Companion.parseFromByteArray(pes).getHeader().getOptionalHeader();

        assertEquals(0x1_0000_0000L, header.getPts().longValue());
    }
}
