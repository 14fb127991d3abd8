/*
 * Finds the S3 objects for a requested time window, working through messages on its own handler.
 * start records the window and the timeout origin, then posts a listing request. Each listing asks
 * the client for objects from a start time, up to a limit; a filter built for the client may pick
 * both values and then narrows the result. A match goes to onListingFiles. A miss is handled by
 * task type: it is either reported as not found, or, for continual playback, the window slides 12
 * hours forward until it passes the current time. Each message first checks a 120-second timeout,
 * and a failed listing is retried up to five times.
 */
package com.melsatra.client.service.cloudstorage;

import android.os.Looper;
import android.os.Message;

import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.google.common.base.Throwables;
import com.melsatra.client.service.cloudstorage.s3filters.S3ObjectSummaryFilter;
import com.melsatra.client.service.cloudstorage.s3filters.S3ObjectSummaryFilterFactory;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Client;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NVS3Listing extends AbsNvS3Thread {
    private static final Logger LOG = LoggerFactory.getLogger(NVS3Listing.class.getSimpleName());
    private final
    NVS3Client nvs3Client;

    private NVS3ListingCallback callback;
    private long   timeStart;
    private long   timeStop;
    /**
     * Set by start but not read anywhere else in this class.
     */
    private long   timestamp;
    private long   timeTaskStart;
    /**
     * Counts failed listing attempts since the last start. Moving the window does not reset it, so
     * after the sixth failure every later failure skips straight to the next window.
     */
    private int retry = 0;

    private static final int DEFAULT_MAX_RETRY = 5;
    private static final long        WAIT_TIMEOUT = 120 * 1000;

    NVS3Listing(final NVS3Client s3Client, NVS3ListingCallback callback) {
        super("7x24h:listing");
        if (s3Client == null || s3Client.getTaskType() == null) {
            throw new NullPointerException("s3Client invalid for listing!");
        }
        nvs3Client = s3Client;
        this.callback = callback;
        retry = 0;
    }

    @Override
    protected NvS3FilesListHandler createHandler(Looper looper) {
        return new NvS3FilesListHandler(this, looper);
    }

    @Override
    protected NvS3FilesListHandler getHandler() {
        return (NvS3FilesListHandler) super.getHandler();
    }

    /**
     * Replaces any window in progress. The thread is marked running before the first listing is
     * posted, so the running check in loadAwsS3FilesList passes.
     */
    synchronized void start(long start, long end) {
        timestamp = start;
        this.timeStart = start;
        this.timeStop = end;
        // The timeout and the retry count are both measured from here, per start() call.
        timeTaskStart = System.currentTimeMillis();
        retry = 0;
        setRunning(true);
        getHandler().loadAwsS3FilesList();
    }

    @Override
    protected void reset() {
        getHandler().clearAllTasks();
    }

    /**
     * WAIT_TIMEOUT is 120,000 ms.
     */
    private boolean isTimeout() {
        long curr = System.currentTimeMillis();
        long duration = curr - timeTaskStart;
        return duration >= WAIT_TIMEOUT;
    }

    private void loadAwsS3FilesList() {
        try {

            final ENvCloudStorageTask taskType = nvs3Client.getTaskType();
            final long                fileMaxTime = nvs3Client.getFileMaxTime();
            final S3ObjectSummaryFilter  filter       = S3ObjectSummaryFilterFactory.newFilter(nvs3Client);
            // Without a filter, listing starts one millisecond before timeStart, never below 1,
            // and asks for 720 objects; timeStart 0 or 1 gives 1, and 5000 gives 4999.
            long                         start        = timeStart > 1 ? timeStart - 1 : 1;
            int                          limit        = 720;
            if (filter != null) {
                start = filter.getExpectedTime(taskType, timeStart, fileMaxTime);
                limit = filter.getListLimit(start, timeStop, fileMaxTime);
            }
            // Checked after the filter work and before the network call, so a stop between
            // messages ends the search here with no callback.
            if (!isRunning()) {
                LOG.warn("canceled...");
                stop();
                return;
            }
            LOG.info("get file list: from {}(for {})", start, timeStart);
            ListObjectsV2Result result = nvs3Client.listObjects(start, limit);
            // A missing result and a result emptied by the filter are both treated as no files in
            // this window.
            if (result == null || result.getObjectSummaries() == null) {
                getHandler().loadNextBatchFilesList();
                return;
            }
            List<S3ObjectSummary> summaries = result.getObjectSummaries();
            if (filter != null) {
                summaries = filter.process(taskType, summaries, timeStart, timeStop);
            }
            if (summaries.isEmpty()) {
                getHandler().loadNextBatchFilesList();
            } else {
                onFilesListPrepared(summaries);
            }
        } catch (Exception e) {
            // Failures 1 to 5 list the same window again; the sixth moves on through
            // loadNextBatchFilesList.
            ++retry;
            LOG.error("retry:{}, {}", retry, Throwables.getStackTraceAsString(e));
            if (retry > DEFAULT_MAX_RETRY) {
                getHandler().loadNextBatchFilesList();
            } else {
                getHandler().loadAwsS3FilesList();
            }
        }
    }

    /**
     * For image and NVT3 downloads a miss is final. Continual playback keeps searching later
     * windows and reports not found only once the start passes the current time. Any other task
     * type stops without a callback.
     */
    private void loadNextBatchFilesList() {
        final ENvCloudStorageTask taskType = nvs3Client.getTaskType();
        switch (taskType) {
            case DOWNLOAD_IMAGE:
            case DOWNLOAD_NVT3_FILES:{
                if (callback != null) {
                    callback.onListingFileNotFound(nvs3Client.getTaskType(), timeStart, timeStop);
                }
                break;
            }
            case CONTINUAL_PLAYBACK:{
                // advance the listing window by 12 hours
                timeStart += 12 * 60 * 60 * 1000L;

                if (timeStart <= System.currentTimeMillis()) {
                    getHandler().loadAwsS3FilesList();
                } else {
                    onFilesListNotFound();
                }
                // Returns without calling stop, because the listing either continues or
                // onFilesListNotFound has already stopped it.
                return;
            }
            default:
                break;
        }
        stop();
    }

    private void onFilesListPrepared(final List<S3ObjectSummary> summaries) {
        if (isRunning() && callback != null) {
            // ts is the window start that matched, which may have moved forward from the requested
            // start in 12-hour steps.
            callback.onListingFiles(summaries, timeStart);
        }
        stop();
    }

    private void onFilesListNotFound() {
        if (callback != null) {
            // Unlike the success and timeout callbacks, this one is not gated on isRunning.
            callback.onListingFileNotFound(nvs3Client.getTaskType(), timeStart, timeStop);
        }
        stop();
    }

    private void onFilesListingTimeout() {
        if (isRunning() && callback != null) {
            callback.onListingTimeout();
        }
        stop();
    }

    static class NvS3FilesListHandler extends AbsNvS3Handler<NVS3Listing> {
        private static final int  MSG_LOAD_FILES_LIST            = 0x01;
        private static final int  MSG_LOAD_NEXT_BATCH_FILES_LIST = 0x02;
        private static final long DEFAULT_MSG_DELAY_MILLS        = 500; // 500 milliseconds delay

        NvS3FilesListHandler(NVS3Listing outer, Looper looper) {
            super(outer, looper);
        }

        @Override
        protected void handleMessage(NVS3Listing outer, Message msg) {
            // The timeout check runs before every message, so a long chain of retries or window
            // moves ends in onListingTimeout once 120 seconds have passed since start.
            if (outer.isTimeout()) {
                LOG.warn("get files list timeout!");
                outer.onFilesListingTimeout();
                return;
            }
            switch (msg.what) {
                case MSG_LOAD_FILES_LIST:
                    outer.loadAwsS3FilesList();
                    break;
                case MSG_LOAD_NEXT_BATCH_FILES_LIST:
                    outer.loadNextBatchFilesList();
                    break;
                default:
                    break;
            }
        }

        /**
         * clearAllTasks runs before each post, and the 500 ms delay spaces out retries and window
         * moves.
         */
        void loadAwsS3FilesList() {
            clearAllTasks();
            sendEmptyMessageDelayed(MSG_LOAD_FILES_LIST, DEFAULT_MSG_DELAY_MILLS);
        }

        void loadNextBatchFilesList() {
            clearAllTasks();
            sendEmptyMessageDelayed(MSG_LOAD_NEXT_BATCH_FILES_LIST, DEFAULT_MSG_DELAY_MILLS);
        }
    }

    interface NVS3ListingCallback {
        void onListingFiles(List<S3ObjectSummary> list, long ts);

        void onListingFileNotFound(ENvCloudStorageTask taskType, long startTime, long endTime);

        void onListingTimeout();
    }

}
