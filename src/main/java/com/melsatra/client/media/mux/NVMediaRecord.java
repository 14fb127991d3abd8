/*
 * Records camera frames into a series of cache files tracked by recordResult. feedMediaFrame
 * routes each frame by recordingState. While idle or processing, frames go to the in-memory cache.
 * While streaming, they are written through the current file stream, and a new cache file opens
 * whenever recordResult says the frame's pts needs one. startRecording checks the directories,
 * resets the result, opens the first file and then switches to STREAMING. stopRecording snapshots
 * the result, passes through PROCESSING, closes the stream under the lock and ends in IDLE.
 */
package com.melsatra.client.media.mux;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVMediaRecord {
    private static final Logger LOG = LoggerFactory.getLogger("NVMediaRecord");
    /**
     * Receives frames while not streaming, and is also passed to writeToDisk together with each
     * streamed frame.
     */
    private final LinkedList<NvCameraMediaFrame>    mediaCache                  = new LinkedList<NvCameraMediaFrame>();
    private final NVMediaRecordResult               recordResult                = new NVMediaRecordResult();
    private FileOutputStream                        mediaOutputStream;

    /**
     * Transitions: IDLE to STREAMING in startRecording, then STREAMING to PROCESSING to IDLE in
     * stopRecording. recordingState is volatile, so readers that do not take the lock still see
     * each change.
     */
    private static final int RECORDING_IDLE         = 0;
    private static final int RECORDING_STREAMING    = 1;
    private static final int RECORDING_PROCESSING   = 2;
    private volatile int                            recordingState              = RECORDING_IDLE;

    public synchronized void feedMediaFrame(NvCameraMediaFrame mediaFrame, long nowTimeInMillis ) {
        switch (recordingState) {
            // During PROCESSING the stream is about to close, so frames are cached exactly as when
            // idle.
            case RECORDING_PROCESSING:
            case RECORDING_IDLE: {
                NVMediaRecordUtils.cacheFrame(mediaCache, mediaFrame, recordResult);
                break;
            }

            case RECORDING_STREAMING: {
                final long pts = NvCameraMediaFrame.getPts(mediaFrame);
                if(recordResult.shouldCreateNewCacheFile(pts)) {
                    try {
                        // This closes the current stream before opening the next. If opening
                        // fails, mediaOutputStream stays null until a later rotation succeeds.
                        createNewOutputFileAndStream(nowTimeInMillis);
                    } catch (FileNotFoundException e) {
                        LOG.error(Throwables.getStackTraceAsString(e));
                    }
                }
                // Frames are skipped while no cache file is open, e.g. after a failed open.
                if(null == mediaOutputStream) break;
                NVMediaRecordUtils.writeToDisk(mediaCache, mediaFrame, mediaOutputStream, recordResult);
                break;
            }
        }
    }

    public boolean startRecording(String tempDir, String output, long nowTimeInMillis) {
        // isRecording is true in both STREAMING and PROCESSING, so a start that overlaps a stop is
        // refused.
        if (isRecording()) {
            return false;
        }

        if (false == FileUtils.checkAndMkdirs(tempDir)) {
            LOG.error("Invalid cacheDir: {}", tempDir);
            return false;
        }

        if (null == FileUtils.getFileAndCreateParentDir(output)) {
            LOG.error("Invalid outputPath: {}", output);
            return false;
        }

        LOG.debug("displayTimeMillis: {}", nowTimeInMillis);
        LOG.debug("cacheDir: {}", tempDir);
        LOG.debug("outputPath: {}", output);

        // The result is reset with the new directories before the first cache file is registered
        // through addNewInputFile.
        recordResult.restart(tempDir, output);
        try {
            createNewOutputFileAndStream(nowTimeInMillis);
        } catch (FileNotFoundException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
        // STREAMING is set only after the first file is open, so frames that arrive before that
        // are cached instead of written.
        recordingState = RECORDING_STREAMING;
        return true;
    }

    public NVMediaRecordResult stopRecording() {
        if (isIdle()) {
            return null;
        }

        // The snapshot returned to the caller. recordResult itself stays in use and is reset by
        // the next startRecording.
        final NVMediaRecordResult copy = recordResult.copy();
        // PROCESSING sends new frames to the cache. A feed call that already read STREAMING may
        // still be writing, so the stream is closed only once that call has finished.
        recordingState = RECORDING_PROCESSING;
        try { Thread.sleep(100); } catch (InterruptedException e) { e.printStackTrace(); }
        synchronized (this) {
            // Taking the lock makes the close wait for any feedMediaFrame call still holding the
            // monitor.
            closeFileOutputStream();
        }
        recordingState = RECORDING_IDLE;
        return copy;
    }

    /**
     * Order matters: the old stream is flushed and closed, the next path is registered in
     * recordResult, and only then is the new file opened.
     */
    private void createNewOutputFileAndStream(long nowTimeInMillis) throws FileNotFoundException {
        closeFileOutputStream();
        final String newCacheFilePath = recordResult.addNewInputFile(nowTimeInMillis);
        LOG.debug("newCacheFilePath: {}", newCacheFilePath);
        mediaOutputStream = new FileOutputStream(newCacheFilePath);
    }

    private void closeFileOutputStream() {
        if (null != mediaOutputStream) {
            try {
                mediaOutputStream.flush();
                mediaOutputStream.close();
            } catch (IOException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        // Set to null even when flush or close failed, so feedMediaFrame skips writes instead of
        // using a broken stream.
        mediaOutputStream = null;
    }

    public boolean isIdle() {
        return RECORDING_IDLE == recordingState;
    }

    public boolean isRecording() {
        return RECORDING_IDLE != recordingState;
    }
}
