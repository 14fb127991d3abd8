/*
 * Checks that RBSPBitStreamReader removes emulation prevention bytes and decodes signed Exp-Golomb
 * values.
 */
package com.melsatra.sdk.avframe.nal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RBSPBitStreamReaderTest {

    @Test
    public void bytesThatAreNoEscapeAreKept() {
        RBSPBitStreamReader reader = new RBSPBitStreamReader(new byte[]{1, 0, (byte) 0xFC});
        // 0xFC follows no 00 00 pair, so all three bytes are read as they are.
        assertEquals(0x0100FC, reader.readU(24));
    }

    @Test
    public void onlyTheEscapeIsRemovedBeforeADataByteOf3() {
        // 00 00 00 03 escaped is 00 00 03 00 03.
        RBSPBitStreamReader reader = new RBSPBitStreamReader(new byte[]{0, 0, 3, 0, 3});
        assertEquals(3, reader.readU(32));
    }

    @Test
    public void signedValuesBeyondAByteKeepTheirMagnitude() {
        // ue code 256 (8 zeros, then 100000001) is se -128.
        RBSPBitStreamReader reader = new RBSPBitStreamReader(new byte[]{0, (byte) 0x80, (byte) 0x80});
        // The 8-bit suffix 00000001 gives 2^8 − 1 + 1 = 256, and an even code maps to −(256 / 2).
        assertEquals(-128, reader.readSE());
    }
}
