/*
 * Checks that SPSInfo reads the picture size, level and frame rate from sequence parameter sets.
 * Each test wraps a NAL header and its payload bytes in an Annex B buffer, splits that buffer with
 * NALUnit.parseFromAnnexB, and parses the first unit found with parseSPSNalu. The AVC case has a
 * one-byte header and the HEVC case a two-byte one.
 */
package com.melsatra.sdk.avframe.nal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SPSInfoTest {

    /**
     * Lays out the start code, then the header, then the payload, so the unit begins right after
     * the fourth byte; the Kotlin companion methods are reached from Java through Companion.
     */
    private static SPSInfo parse(byte[] header, byte[] rbsp) {
        // For the AVC case, 4 + 1 header byte + 40 payload bytes gives 45.
        byte[] data = new byte[4 + header.length + rbsp.length];
        // A new byte array starts zeroed, so setting byte 3 completes the start code 00 00 00 01.
        data[3] = 1;
        System.arraycopy(header, 0, data, 4, header.length);
        System.arraycopy(rbsp, 0, data, 4 + header.length, rbsp.length);
        return SPSInfo.Companion.parseSPSNalu(NALUnit.Companion.parseFromAnnexB(data).get(0));
    }

    @Test
    public void avcSpsWithScalingListsGivesItsSize() {
        // High profile, 1280 x 720, with a 4x4 and an 8x8 scaling list
        SPSInfo sps = parse(new byte[]{0x67}, new byte[]{
                0x64, 0x00, 0x1F, (byte) 0xAD, (byte) 0xA6, (byte) 0x9A, 0x69, (byte) 0xA6,
                (byte) 0x9A, 0x69, (byte) 0x82, (byte) 0x9A, 0x69, (byte) 0xA6, (byte) 0x9A, 0x69,
                (byte) 0xA6, (byte) 0x9A, 0x69, (byte) 0xA6, (byte) 0x9A, 0x69, (byte) 0xA6,
                (byte) 0x9A, 0x69, (byte) 0xA6, (byte) 0x9A, 0x69, (byte) 0xA6, (byte) 0x9A, 0x69,
                (byte) 0xA6, (byte) 0x9A, 0x69, (byte) 0xA6, (byte) 0xCA, (byte) 0x80, 0x50, 0x05,
                (byte) 0xB9});
        assertEquals(1280, sps.getWidth());
        assertEquals(720, sps.getHeight());
    }

    @Test
    public void hevcSpsWithTwoSubLayersGivesItsSize() {
        // Main profile, 1920 x 1080, max_sub_layers_minus1 1 with the sub-layer's profile and level
        SPSInfo sps = parse(new byte[]{0x42, 0x01}, new byte[]{
                0x03, 0x01, 0x60, 0x00, 0x00, 0x03, 0x00, (byte) 0x90, 0x00, 0x00, 0x03, 0x00, 0x00,
                0x03, 0x00, (byte) 0x99, (byte) 0xC0, 0x00, 0x01, 0x60, 0x00, 0x00, 0x03, 0x00,
                (byte) 0x90, 0x00, 0x00, 0x03, 0x00, 0x00, 0x03, 0x00, (byte) 0x96, (byte) 0xA0,
                0x03, (byte) 0xC0, (byte) 0x80, 0x10, (byte) 0xE5, (byte) 0x96, 0x57, 0x2B,
                (byte) 0xC9, 0x21, 0x4A, (byte) 0xD7, 0x00, (byte) 0x80, 0x00, 0x00, 0x03, 0x00,
                (byte) 0x80, 0x00, 0x00, 0x0F, 0x04});
        assertEquals(153, sps.getLevelIdc());
        assertEquals(1920, sps.getWidth());
        assertEquals(1080, sps.getHeight());
        // getFps returns a boxed Integer, so the expected value is boxed too, or assertEquals
        // would not match the overload.
        assertEquals(Integer.valueOf(30), sps.getVui().getFps());
    }
}
