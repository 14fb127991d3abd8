/*
 * A frame file writer whose methods return fixed results: opening reports false, reading yields
 * null, and close does nothing.
 */
package com.melsatra.client.file.writer;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

public class NVMediaFrameFileWriter {

    public boolean openWithFile(String filePath, boolean append) {
        return false;
    }

    public void close() {

    }

    public NvCameraMediaFrame readFrame() {
        return null;
    }
}
