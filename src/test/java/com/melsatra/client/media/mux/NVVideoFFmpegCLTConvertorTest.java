/*
 * Points video2mp4 at a temp directory that does not exist, its name made unique with nanoTime, so
 * writing the temporary data fails. The test expects that failure to come out as
 * NVMediaConverterException. Two frames are passed, a key frame at 0 and a non-key frame at 1000.
 */
package com.melsatra.client.media.mux;

import static org.junit.Assert.assertThrows;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NVVideoFFmpegCLTConvertorTest {

    @Test
    public void aFailedTempWriteFailsTheConversion() {
        String missingDir = new File(System.getProperty("java.io.tmpdir"), "no-such-dir-" + System.nanoTime()).getPath();
        assertThrows(NVMediaConverterException.class, () -> new NVVideoFFmpegCLTConvertor().video2mp4(Arrays.asList(
                new NvCameraMediaFrame(true, true, 0, new byte[] {0, 0, 0, 1}),
                new NvCameraMediaFrame(true, false, 1000, new byte[] {0, 0, 0, 1})), "out.mp4", missingDir));
    }
}
