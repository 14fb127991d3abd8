/*
 * Keeps a local cache of media parts filled ahead of continual playback. startWith loads a full
 * list of S3 object summaries, seek finds the entry nearest a timestamp, and up to two entries
 * from that point are queued in downloadList. MSG_START messages run doDownload on the handler's
 * looper thread, one download at a time; each download writes the head object to cacheRoot/key,
 * reports it through DownloadCallback and submits a throttled cache trim to a single-thread
 * executor. Failed downloads and waiting-for-network errors are retried after 5 seconds, and
 * running out of entries is reported through onDownloadListEmpty.
 */
package com.melsatra.client.service.cloudstorage;

import android.os.Looper;
import android.os.Message;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.google.common.base.Throwables;
import com.melsatra.client.service.cloudstorage.s3filters.S3ObjectSummaryComparator;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Client;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Error;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Exception;
import com.melsatra.client.service.cloudstorage.s3impl.TransferListener;
import com.melsatra.client.service.cloudstorage.s3impl.TransferState;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVS3Downloader extends AbsNvS3Thread implements TransferListener {

    private static final Logger     LOG = LoggerFactory.getLogger(NVS3Downloader.class.getSimpleName());
    /**
     * Pending downloads; doDownload always works on the head. Entries are added only while it
     * holds two or fewer, at most two at a time, so it never exceeds four. CopyOnWriteArrayList
     * iterators never throw ConcurrentModificationException, so logging and contains/add can run
     * while doDownload removes.
     */
    private final        List<S3ObjectSummary> downloadList;
    private final        NVS3Client            nvs3Client;
    private final        DownloadCallback callback;
    private final        boolean isVideo;
    /**
     * A single worker for clearCacheTask, so trims never overlap and timestampLastClearCache is
     * touched by one thread only.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Whole play list copied in by startWith; it is also the lock shared by startWith and seek,
     * and seek drops null or key-less entries from it.
     */
    private List<S3ObjectSummary> summaries; // the whole list
    private final String         cacheRoot;
    /**
     * Guards doDownload against re-entry; it is set back to false on the success, failure and
     * exception paths.
     */
    private volatile boolean     downloading  = false;
    private volatile long        timeBase;
    /**
     * Set by startWith and cleared by the next seek; while it is set, seek may pick an entry
     * earlier than the requested time.
     */
    private          boolean     isFirstTime;

    /**
     * The thread name carries "video" or "audio". A null client, or one with no task type, is
     * rejected before any field is assigned.
     */
    NVS3Downloader(final NVS3Client s3Client, final String cacheRoot, final boolean isVideo, DownloadCallback callback) {
        super(String.format("7x24:%s:download", isVideo ? "video" : "audio"));
        if (s3Client == null || s3Client.getTaskType() == null) {
            throw new IllegalArgumentException("s3Client invalid for downloader:" + getTag());
        }
        this.summaries = new ArrayList<>();
        this.downloadList = new CopyOnWriteArrayList<>();
        this.nvs3Client = s3Client;
        this.cacheRoot = cacheRoot;
        this.callback = callback;
        this.isVideo = isVideo;
    }

    @Override
    protected DownloaderHandler createHandler(Looper looper) {
        return new DownloaderHandler(this, looper);
    }

    @Override
    protected DownloaderHandler getHandler() {
        return (DownloaderHandler) super.getHandler();
    }

    @Override
    protected void reset() {
        downloadList.clear();
        summaries.clear();
        getHandler().clearAllTasks();
    }

    @Override
    public void release() {
        // Shutting the executor down last lets an already submitted trim finish; any later submit
        // is rejected by the executor.
        reset();
        super.release();
        executor.shutdown();
    }

    /**
     * Transfer events are only logged here; the queue advances on the boolean result of download()
     * in doDownload.
     */
    @Override
    public void onStateChanged(String key, TransferState state) {
        LOG.warn("{}, key:{}, state:{}", getTag(),key, state);
    }

    @Override
    public void onProgressChanged(String key, long current, long total) {
        LOG.debug("{}, key:{}, curr:{}, total:{}", getTag(), key, current, total);
    }

    @Override
    public void onError(String key, Exception e) {
        LOG.error("{}, key:{}, err:{}", getTag(), key, Throwables.getStackTraceAsString(e));
    }

    /**
     * refresh the play list
     */
    void startWith(List<S3ObjectSummary> summaries, long timeBase) {
        // Holding the summaries lock keeps seek, which locks the same list, from iterating while
        // the list is cleared and refilled. The first resume passes zero remaining play-list
        // entries and the new time base.
        synchronized (this.summaries) {
            reset();

            this.timeBase = timeBase;
            this.summaries.addAll(summaries);
            isFirstTime = true;
            resumeDownloader(0, timeBase);
        }
    }

    /**
     * If playListRemaining or the queue size is above two, nothing is queued but a download is
     * still scheduled. Example: remaining 1, queue 1, ts 1000 appends up to two entries from
     * seek(1000), skipping entries already queued.
     */
    void resumeDownloader(int playListRemaining, long ts) {
        LOG.info("tag:{}, ts(base:{}, expected:{}), playList-remaining:{}, {}, {}",
                 getTag(), timeBase, ts, playListRemaining, getListInfo("list", summaries, false), getListInfo("task", downloadList));
        if (summaries.isEmpty()) {
            LOG.warn("no tasks for this downloader: {}", getTag());
            notifyListEmpty(ts);
            return;
        }
        // Only CONTINUAL_PLAYBACK clients are served; any other task type returns without
        // scheduling anything.
        if (nvs3Client.getTaskType() != ENvCloudStorageTask.CONTINUAL_PLAYBACK) {
            LOG.warn("{} with wrong task type:{}", getTag(), nvs3Client.getTaskType());
            return;
        }
        final int downloadSize = this.downloadList.size();
        if (playListRemaining > 2 || downloadSize > 2) {
            LOG.warn("{} skip: playList(remaining:{}, max:{}), download(curr:{}, max:{}). {}",
                     getTag(), playListRemaining, 2, downloadSize,
                     2, getListInfo("newTask", downloadList));
        } else {
            final List<S3ObjectSummary> newTasks = getNextBatchTasks(ts);
            if (newTasks.isEmpty()) {
                LOG.error("no more tasks, size: {}, {}", summaries.size(), getTag());
                notifyListEmpty(ts);
                return;
            }
            for (final S3ObjectSummary task : newTasks) {
                if (!downloadList.contains(task)) {
                    downloadList.add(task);
                }
            }

            List<String> list = new ArrayList<>();
            for (S3ObjectSummary summary : downloadList) {
                list.add(summary.getKey());
            }
            LOG.info("{}, {}", getTag(), FastJSONUtils.toJSONString(list));
        }
        // This runs even when batching was skipped, so the current head of the queue keeps
        // downloading.
        this.setRunning(true);
        getHandler().startToDownload(playListRemaining, ts);
    }

    /**
     * Takes up to two consecutive entries from seek's index. With five entries, index 3 gives
     * entries 3 and 4, and index 4 gives only entry 4.
     */
    private List<S3ObjectSummary> getNextBatchTasks(long ts) {
        if (summaries.isEmpty()) {
            return Collections.emptyList();
        }
        List<S3ObjectSummary> list = new ArrayList<>();
        int listSize = summaries.size();
        int index = seek(ts);

        LOG.info("after seek: index:{}, ts:{}", index, ts);
        for (int i = index; i < listSize && i < index + 2; i++) {
            list.add(summaries.get(i));
        }
        return list;
    }

    /**
     * Downloads only the head of downloadList per MSG_START. The next entry is fetched only when
     * resumeDownloader schedules another start.
     */
    private void doDownload() {
        try {
            LOG.info("downloading:{}, timeBase:{}, {}", downloading, timeBase, getListInfo("task", downloadList));
            if (downloading) {
                LOG.warn("already downloading...");
                return;
            }
            downloading = true;

            S3ObjectSummary task = downloadList.get(0);
            String filePath = String.format("%s/%s", cacheRoot, task.getKey());
            LOG.info("start to download:{}", filePath);
            // The object key is appended to cacheRoot to form the local path, and the known object
            // size is passed along.
            boolean success = nvs3Client.download(task.getKey(), filePath, task.getSize());
            if (success) {
                downloadList.remove(task);
                LOG.info("download completed: path:{}, {}", filePath, getListInfo("remaining", downloadList));
                if (callback != null) {
                    // remainingRecords is always 0, and totalRecords is the number still queued
                    // after this removal.
                    callback.onDownloadPartCompleted(isVideo, 0, downloadList.size(), filePath);
                }
                clearCache();
            } else {
                LOG.warn("download failed: path:{}, {}", filePath, getListInfo("tasks", downloadList));
                // The failed task stays at the head, so the retry 5 seconds later fetches the same
                // object.
                getHandler().resumeDownloaderLater();
            }
            downloading = false;
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
            downloading = false;
            // Only WAITING_FOR_NETWORK is retried, matched by its enum name in the message,
            // ignoring case. Any other exception, including get(0) on an empty queue, leaves
            // downloads idle until resumeDownloader schedules again.
            if (e instanceof NVS3Exception) {
                NVS3Exception s3Exception = (NVS3Exception) e;
                if (NVS3Error.WAITING_FOR_NETWORK.name().equalsIgnoreCase(s3Exception.getMessage())) {
                    getHandler().resumeDownloaderLater();
                }
            }
        }
    }

    /**
     * 120 MiB is 125,829,120 bytes; a trim aims to bring usage down to half of that. The interval
     * is 480,000 ms.
     */
    private static final long          MAX_CACHE_SIZE = 120 * 1024 * 1024;
    private static final long          CACHE_CLEAR_INTERVAL = 8 * 60 * 1000;
    /**
     * Starts at zero, so the first trim after construction is never throttled.
     */
    private long timestampLastClearCache;
    private void clearCache() {
        executor.submit(clearCacheTask);
    }

    /**
     * Skips the run if the last one was 480,000 ms ago or less. The timestamp is stored before the
     * directory checks, so a missing directory also starts a new interval.
     */
    final Runnable clearCacheTask = new Runnable() {
        @Override
        public void run() {
            final long curr = System.currentTimeMillis();
            if (curr - timestampLastClearCache <= CACHE_CLEAR_INTERVAL) {
                return;
            }
            timestampLastClearCache = curr;

            if (StringUtils.isNullOrEmpty(cacheRoot)) {
                return;
            }
            File cacheDir = new File(cacheRoot);
            if (!cacheDir.exists() || !cacheDir.isDirectory()) {
                return;
            }
            // The cutoff starts 96 hours (345,600,000 ms) back and each pass moves it 12 hours
            // nearer now. At most seven passes run, with cutoffs from 84 down to 12 hours old.
            final long timeBoundary = 96 * 60 * 60 * 1000;
            long before = curr - timeBoundary;
            long deleted = 0;
            long totalDeleted = 0;
            final long expectedRemainingSpace = MAX_CACHE_SIZE / 2;
            // Measured once. Later passes subtract the summed deleteFilesBefore results instead of
            // measuring again; for example, with 130 MiB in use, passes continue while 130 MiB
            // minus the total deleted stays above 60 MiB.
            long sizeInUsed = FileUtils.calcDirectorySize(cacheDir);
            LOG.info("video:{}, sizeInUsed:{}, expectedRemainingSpace:{}", isVideo, sizeInUsed, expectedRemainingSpace);
            // delete older files in 12-hour steps until enough space is freed
            while (sizeInUsed >= MAX_CACHE_SIZE && sizeInUsed - totalDeleted > expectedRemainingSpace && before + 12 * 60 * 60 * 1000 < curr) {
                before += 12 * 60 * 60 * 1000;
                try {
                    deleted = FileUtils.deleteFilesBefore(cacheDir, before);
                    totalDeleted += deleted;
                    String strDate = DateFormat.getDateTimeInstance().format(new Date(before));
                    LOG.info("video:{}, clear: deleted:{}, totalDeleted:{}, curr:{}, before({}, {})", isVideo, deleted, totalDeleted, curr, before, strDate);
                } catch (Exception e) {
                    LOG.error("video:{}, deleted:{}, totalDeleted:{}, curr:{}, before:{}, err:{}", isVideo, deleted, totalDeleted, curr, before, Throwables.getStackTraceAsString(e));
                }
            }
        }
    };

    private void notifyListEmpty(long ts) {
        if (callback != null) {
            callback.onDownloadListEmpty(ts);
        }
    }

    /**
     * Picks the entry whose key timestamp minus ts is smallest. On the first seek after startWith
     * every entry qualifies, so the earliest timestamp wins; after that only entries strictly
     * after ts qualify, so the nearest later one wins. Example: timestamps 900, 1100 and 1300 with
     * ts 1000 give 900 first, then 1100. If no entry qualifies, the index is 0.
     */
    private int seek(long ts) {
        synchronized (summaries) {
            LOG.debug("seek to: , ts:{}, list:{}, task:{}", ts, summaries.size(), downloadList.size());
            S3ObjectSummary select = null;
            long diffMin = Long.MAX_VALUE;
            Iterator<S3ObjectSummary> itr = summaries.iterator();
            while (itr.hasNext()) {
                S3ObjectSummary summary = itr.next();
                if (summary == null || StringUtils.isNullOrEmpty(summary.getKey())) {
                    itr.remove();
                    continue;
                }
                final long tsTemp = S3ObjectSummaryComparator.getTimestamp(summary.getKey());
                long diff = tsTemp - ts;
                if (diff < diffMin && (isFirstTime || diff > 0)) {
                    select = summary;
                    diffMin = diff;
                }
            }
            int index = 0;
            if (select != null) {
                index = summaries.indexOf(select);
            }
            if (index < 0) {
                index = 0;
            } else if (index >= summaries.size()) {
                index = summaries.size() - 1;
            }
            // Cleared on every seek, so only the first lookup after startWith can go backwards.
            isFirstTime = false;
            return index;
        }
    }

    static String getListInfo(String tag, List<S3ObjectSummary> summaryList) {
        return getListInfo(tag, summaryList, true);

    }
    /**
     * With isList the keys are added as JSON; without it only the size is printed, and a null list
     * counts as size 0.
     */
    static String getListInfo(String tag, List<S3ObjectSummary> summaryList, boolean isList) {
        List<String> list = isList ? getKeys(summaryList) : null;
        int listSize = summaryList != null ? summaryList.size() : 0;
        String detail = isList ? FastJSONUtils.toJSONString(list) : null;
        return isList ? String.format("%s(size:%d, %s)", tag, listSize, detail)
                : String.format("%s(size:%d)", tag, listSize);
    }

    static List<String> getKeys(List<S3ObjectSummary> summaryList) {
        List<String> keyList = new ArrayList<>();
        for (S3ObjectSummary summary : summaryList) {
            if (summary == null) {
                continue;
            }
            keyList.add(summary.getKey());
        }
        return keyList;
    }

    /**
     * Dispatches MSG_START to doDownload. Both scheduling calls remove any pending MSG_START
     * first, so at most one download request waits at a time.
     */
    private static class DownloaderHandler extends AbsNvS3Handler<NVS3Downloader> {

        private static final long DEFAULT_RESUME_DELAY_MILLS = 5 * 1000;
        private static final long DEFAULT_MSG_DELAY_MILLS    = 200;
        private static final int  MSG_START                  = 2;

        public DownloaderHandler(NVS3Downloader outer, Looper looper) {
            super(outer, looper);
        }

        @Override
        protected void handleMessage(NVS3Downloader outer, Message msg) {
            switch (msg.what) {
                case MSG_START:
                    outer.doDownload();
                    break;
                default:
                    break;
            }
        }

        void startToDownload(int playListRemaining, long ts) {
            removeMessages(MSG_START);
            // arg1 and obj carry playListRemaining and ts, but handleMessage does not read them.
            sendMessageDelayed(Message.obtain(this, MSG_START, playListRemaining, 0, ts), DEFAULT_MSG_DELAY_MILLS);
        }

        void resumeDownloaderLater() {
            removeMessages(MSG_START);
            sendEmptyMessageDelayed(MSG_START, DEFAULT_RESUME_DELAY_MILLS);
        }
    }

    /**
     * onDownloadListEmpty receives the timestamp that was requested when no entries were left.
     */
    interface DownloadCallback {

        /**
         * called when one part has been downloaded to the local cache
         */
        void onDownloadPartCompleted(boolean isVideo, int remainingRecords, int totalRecords, String remainingFilePath);

        void onDownloadListEmpty(long ts);
    }

}
