/*
 * Writes raw audio chunks to a fixed file under /sdcard chosen by OutputType, stopping once a byte
 * cap is reached. The constructor opens the stream and sets ready only when a file type is given
 * and the open succeeds. output then checks its arguments and the cap, optionally writes a 4-byte
 * length header, and appends the payload. Once the cap closes the stream or the open fails, ready
 * is false and every later output call does nothing.
 */
package com.melsatra.client.media;

import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.melsatra.client.utils.NetviewType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvMediaOutputTest {
    private static final boolean ENABLE_RECORDER_TEST = false;
    private final static Logger LOGGER = LoggerFactory.getLogger("NvMediaOutputTest");
    private final static String DEFAULT_ROOT_DIR = File.separator + "sdcard";

    private OutputStream outputStream;
    private final OutputType fileType;
    private long outSize;
    private final long maxSize;
    private boolean ready;

    public enum OutputType {
        AAC_RECORDING("test-recording.aac", false, false),
        PCM_RECORDING("test-recording.pcm", false, false),
        AAC_FROM_CAMERA("test-camera.aac", false, true),
        PCM_FROM_CAMERA("test-camera.pcm", false, false);

        private final String fileName;
        private final boolean enabled;
        private final boolean with4BytesHeader;

        OutputType(String fileName, boolean enabled, boolean with4BytesHeader) {
            // Every constant runs this at class initialization, so an empty name would make
            // loading the enum fail.
            if(TextUtils.isEmpty(fileName)){
                throw new IllegalArgumentException("Invalid fileName:" + fileName);
            }
            this.fileName = fileName;
            this.enabled = enabled;
            this.with4BytesHeader = with4BytesHeader;
        }
    }

    public static NvMediaOutputTest create(OutputType fileType){
        // The default cap is 1024 * 1024 = 1,048,576 payload bytes.
        return create(fileType, 1024 * 1024);
    }

    public static NvMediaOutputTest create(OutputType fileType, long maxSize) {
        return null;
    }

    private NvMediaOutputTest(OutputType fileType, long maxSize) {

        this.fileType = fileType;
        this.maxSize = maxSize;

        try {
            this.outSize = 0;
            // A null fileType leaves ready false, so no file is opened and output ignores all
            // data.
            this.ready = fileType != null;
            String fileName = fileType == null ? "" : fileType.fileName;

            // For AAC_FROM_CAMERA this yields "/sdcard/test-camera.aac"; an existing file is
            // overwritten, not appended.
            String filePath = String.format("%s/%s", DEFAULT_ROOT_DIR, fileName);

            if(ready) {
                outputStream = new FileOutputStream(filePath);
            }
        }catch(Exception e){
            // If opening fails, for example on a missing directory or permission, ready is cleared
            // so output stays a no-op.
            ready = false;
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }

    public void output(byte[] data, int length){
        try {
            // Null data, a length of zero or less, or a length larger than the array drops the
            // chunk without error.
            if (!ready || data == null || length <= 0 || data.length < length) {
                return;
            }

            // The check uses >=, so a chunk that would land exactly on the cap is dropped and the
            // file closed: with outSize 1,048,000, a 576-byte chunk sums to 1,048,576 and closes
            // the stream.
            if (outSize + length >= maxSize) {
                outputStream.flush();
                outputStream.close();
                ready = false;
                return;
            }

            // The header precedes each payload so a reader can split chunks; it is not counted in
            // outSize.
            if (fileType.with4BytesHeader) {
                outputStream.write(NetviewType.int2byte(length));
                outputStream.flush();
            }

            outputStream.write(data, 0, length);
            outputStream.flush();
            outSize += length;
        }catch(Exception e){
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }
}
