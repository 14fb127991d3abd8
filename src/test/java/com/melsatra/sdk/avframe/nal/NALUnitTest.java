/*
 * Checks that parseFromAnnexB splits on start codes and that HEVC NAL types 7 and 8 are not taken
 * for the H.264 parameter set types with the same numbers.
 */
package com.melsatra.sdk.avframe.nal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class NALUnitTest {

    @Test
    public void hevcSlicesOfTypes7And8AreNoParameterSets() {
        // RADL_R (7) and RASL_N (8) slices, then an HEVC SPS (33)
        List<NALUnit> units = NALUnit.Companion.parseFromAnnexB(new byte[]{
                0, 0, 0, 1, 0x0E, 0x01, (byte) 0xAF, 0x11,
                0, 0, 0, 1, 0x10, 0x01, (byte) 0xAF, 0x22,
                0, 0, 0, 1, 0x42, 0x01, 0x01, 0x01});
        // In HEVC the type is bits 1 to 6 of the first header byte, so 0x0E gives 7, 0x10 gives 8
        // and 0x42 gives 33.
        assertEquals(3, units.size());
        assertTrue(units.get(0).isHEVC());
        assertFalse(units.get(0).isSPS());
        assertFalse(units.get(1).isPPS());
        assertTrue(units.get(2).isSPS());
    }
}
