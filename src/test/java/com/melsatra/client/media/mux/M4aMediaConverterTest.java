/*
 * Checks that convertAudios with both track arguments null throws NVMediaConverterException with
 * the exact message "No available audio files!".
 */
package com.melsatra.client.media.mux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class M4aMediaConverterTest {

    @Test
    public void missingTracksAddNoSlices() {
        NVMediaConverterException e = assertThrows(NVMediaConverterException.class,
                () -> M4aMediaConverter.convertAudios("cache", "out.m4a", null, null));
        assertEquals("No available audio files!", e.getMessage());
    }
}
