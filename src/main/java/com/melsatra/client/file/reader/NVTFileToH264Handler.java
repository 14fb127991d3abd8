/*
 * Dumps the payloads of H.264 frames from a file reader into one output file, in the order the
 * reader delivers them. The constructor deletes any file at the path and opens a new stream. Each
 * frame-read callback appends and flushes, and the end-of-file callback closes the stream. Frames
 * of other types, or null frames, are logged and dropped.
 */
package com.melsatra.client.file.reader;

import com.google.common.base.Throwables;
import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.mux.NVMediaConverterException;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class NVTFileToH264Handler extends NVTFileReaderSimpleHandler {
    private final FileOutputStream  outputStream;
    private final String outputPath;

    public NVTFileToH264Handler(String outputPath) throws NVMediaConverterException {
        if (StringUtils.isNullOrEmpty(outputPath)) {
            throw new NVMediaConverterException("NVTFileToH264Handler: invalid arg.");
        }
        try {
            final File output = new File(outputPath);
            FileUtils.safeDelete(output);
            this.outputPath = outputPath;
            this.outputStream = new FileOutputStream(output);
        }catch (FileNotFoundException e) {
            throw new NVMediaConverterException("NVTFileToH264Handler: FileNotFoundException: " + outputPath);
        }catch (SecurityException e) {
            throw new NVMediaConverterException("NVTFileToH264Handler: SecurityException: " + outputPath);
        }
    }

    @Override
    public void onNVTFileReaderEOF(NVTFileMeta meta, boolean isAudioNullInput) {
        super.onNVTFileReaderEOF(meta, isAudioNullInput);
        close();
    }

    @Override
    public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) {
        if (null == frame || NVTMediaType.H264 != frame.getMediaType()) {
            LOGGER.warn("null frame or mediaType not matched");
            return;
        }
        try {
            // Raw payload bytes are concatenated with no container. Flushing after each frame
            // keeps the file current if the process stops before EOF.
            outputStream.write(frame.getMediaData());
            outputStream.flush();
        }catch (IOException e) {
            LOGGER.error("{}: {}", outputPath, Throwables.getStackTraceAsString(e));
        }
    }

    private synchronized void close() {
        try {
            this.outputStream.close();
        }catch (Exception e) {
            LOGGER.warn("{}: {}", outputPath, Throwables.getStackTraceAsString(e));
        }
    }
}
