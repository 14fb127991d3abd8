/*
 * Downloads a device's S3 objects into a cache directory with the AWS TransferUtility, then trims
 * each downloaded file to a requested time range and passes the resulting paths to a callback.
 * startWith or appendWith fill a sorted queue of summaries and start a background loop in run.
 * That loop posts DOWNLAD_TASK to the main thread, which takes the queue head and starts a
 * transfer, keeping at most six in flight. Transfer state callbacks retry failures, collect
 * completed paths and, once the queue and the in-flight map are both empty, start post-processing
 * on a new thread. The queue, in-flight map, completed-path list and counters are shared by these
 * threads, and stop resets all of them.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.ListObjectsV2Request;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.google.common.base.Throwables;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.reader.NVTFileReaderFactory;
import com.melsatra.client.media.mux.NVTSimpleChannelParamParser;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.cloudstorage.s3filters.S3ObjectSummaryComparator;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NVS3ControllerProxy implements TransferListener, Runnable {

    static private final Logger LOG = LoggerFactory.getLogger(NVS3ControllerProxy.class.getSimpleName());
    /**
     * A failed transfer is restarted while its retry count is below this, so each object gets up
     * to six attempts: the first try plus five retries.
     */
    static private final int MAX_SINGLE_TASK_RETRY = 5;
    /**
     * Milliseconds slept in onStateChanged before a failed transfer is queued again.
     */
    static private final int RETRY_INDIVIDAL       = 2;
    /**
     * Cap on taskMap size that run checks before posting another DOWNLAD_TASK.
     */
    static private final int MAX_PARALLE_TASKS     = 6;
    static private final long SLEEP_MILLIS_ON_BUSY = 1000;
    /**
     * Requested page sizes above this are lowered to it; S3 returns at most 1000 keys per listing
     * anyway.
     */
    static private final int  MAX_KEYS_LIMITED     = 1000;

    private final NVTSimpleChannelParamParser parser;
    private final          ENvCloudStorageTask taskType;
    private final NVLocalDeviceNode            device;
    private INvCloudStorageControlCallback     cloudStorageControlCb;

    /**
     * In-flight transfers keyed by TransferObserver id, the id that every TransferListener
     * callback receives; synchronized because the download thread, the main thread and the
     * listener callbacks all use it.
     */
    private final Map<Integer, NVS3DownloadTask> taskMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Pending objects kept in S3ObjectSummaryComparator order; DOWNLAD_TASK always takes index 0.
     */
    private       List<S3ObjectSummary>          summaries = new ArrayList<>();
    /**
     * Absolute paths of finished downloads, later replaced by trimmed copies; stop deletes every
     * file listed here.
     */
    private       List<String>                   nvt3Files = new ArrayList<>();

    private AmazonS3Client   awsS3Client     = null;
    private TransferUtility  transferUtility = null;
    private final String     cacheDir;
    /**
     * Loop condition for run; cleared by stop and when the last transfer completes.
     */
    private boolean downloaderRunning   = false;
    /**
     * True while a posted DOWNLAD_TASK has not yet run, so run never queues a second post before
     * taskMap reflects the first.
     */
    private boolean handlingAddTask     = false;
    /**
     * Together with totalTaskCount, used only to compute overall progress in onProgressChanged.
     */
    private int     completedTaskCount  = 0;
    private int     totalTaskCount      = 0;
    private long    timeStart;
    private long    timeStop;
    private Thread downloadThread;
    /**
     * Volatile because the post-processing thread polls it to abandon work after stop.
     */
    private volatile boolean taskRunning    = false;
    private final    Handler mainHandler;

    NVS3ControllerProxy(Context context, NVLocalDeviceNode device, ENvCloudStorageTask type, String bucket,
                        String cacheDir, INvCloudStorageControlCallback callback) {
        this.taskType = type;
        this.cacheDir = cacheDir;
        this.device   = device;
        cloudStorageControlCb = callback;
        mainHandler = new Handler(Looper.getMainLooper());
        this.parser = new NVTSimpleChannelParamParser();
        this.awsS3Client = AmazonUtils.createAmazonS3Client(device);
        // The default bucket is set, but addDownloadTask passes each summary's own bucket
        // explicitly.
        this.transferUtility = TransferUtility.builder().context(context).s3Client(awsS3Client).defaultBucket(bucket).build();
    }

    public AmazonS3Client getClient() {
        return this.awsS3Client;
    }

    /**
     * Builds the request with getListObjectsRequest and runs a synchronous listObjectsV2 call, so
     * any client or network failure surfaces as AmazonClientException.
     */
    public ListObjectsV2Result listObjects(String bucket, long timeExpected, int maxKeys) throws AmazonClientException {
        ListObjectsV2Request request = getListObjectsRequest(bucket, timeExpected, maxKeys);
        return listObjects(awsS3Client, request);
    }

    /**
     * The time range must be stored before appendWith, because post-processing reads timeStart and
     * timeStop when the last download completes. cleanLastDownloadTasks removes every DOWNLOAD
     * record the TransferUtility holds, not just this instance's.
     */
    public void startWith(List<S3ObjectSummary> summaryList, long ts0, long ts1) {
        timeStart = ts0;
        timeStop  = ts1;
        taskRunning = true;
        LOG.debug("timeStart={}, size={}", ts0, (summaryList == null ? 0 : summaryList.size()));
        cleanLastDownloadTasks();
        appendWith(summaryList);
    }

    public void appendWith(List<S3ObjectSummary> summaryList) {
        LOG.debug("{}", (summaryList == null ? 0 : summaryList.size()));
        // A null or empty list returns without starting anything. Adding and re-sorting under the
        // summaries lock means new objects join the queue in order even while downloads run.
        synchronized (summaries) {
            if (summaryList == null || summaryList.isEmpty()) {
                return;
            }
            summaries.addAll(summaryList);
            Collections.sort(this.summaries, new S3ObjectSummaryComparator());
            // totalTaskCount is taken from the queue size only in startDownloader, so objects
            // appended to a running downloader do not change it.
            if (!downloaderRunning) {
                startDownloader();
            }
        }
    }

    /**
     * Clearing both flags ends the run loop and makes a running post-processing thread return at
     * its next check.
     */
    public void stop() {
        downloaderRunning = false;
        taskRunning = false;
        cleanAllObservers(taskMap, transferUtility);
        // Uses the same lock as the post-processing thread, so deleting files waits until any pass
        // over the list finishes.
        synchronized (nvt3Files) {
            removeAllFiles(nvt3Files);
        }
        summaries.clear();
        completedTaskCount = 0;
        totalTaskCount = 0;
    }

    /**
     * Synchronized so two concurrent appendWith calls cannot start two loops.
     */
    private synchronized void startDownloader() {
        if (downloaderRunning) {
            LOG.debug("download thread has already been running.");
            return;
        }
        downloaderRunning = false;
        if (downloadThread != null) {
            // A previous thread sleeping in run gets an InterruptedException, which ends its loop
            // through the catch block.
            try {
                downloadThread.interrupt();
            } catch (Exception e) { }
        }
        LOG.debug("start");
        completedTaskCount = 0;
        totalTaskCount     = summaries.size();
        downloaderRunning = true;
        this.downloadThread = new Thread(this, "s3-ctrl-proxy-" + System.currentTimeMillis());
        this.downloadThread.start();
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Unknown ids (already removed or from another session) and null states are ignored.
        NVS3DownloadTask task = this.taskMap.get(id);
        TransferObserver observer = (task == null ? null : task.observer);
        if (state != null && observer != null) {
            LOG.info("state: {}, key: {}", state, observer.getKey());
        } else {
            return;
        }
        switch (state) {
            case FAILED:
                if (task.retry < MAX_SINGLE_TASK_RETRY) {
                    task.retry ++;
                    LOG.info("retry task  times:{}",task.retry);
                    try {
                        Thread.sleep(RETRY_INDIVIDAL);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The retry is started directly instead of going back into summaries. The new
                    // task enters taskMap before the old id is removed, so taskMap never looks
                    // empty in between, which would let run or a COMPLETED callback conclude that
                    // all work is done.
                    addDownloadTask(task.summary, task.retry);
                    taskMap.remove(id);
                    deleteTransferRecord(observer);
                } else {
                    // After the sixth failed attempt for one object, the whole session is stopped
                    // and the error is reported once.
                    stop();
                    cloudStorageControlCb.onCloudStorageRequestError(ENvCloudStorageError.S3_DOWNLOAD_ERROR);
                }
                break;
            case COMPLETED:
                this.completedTaskCount ++;
                LOG.warn("completed: {}", FastJSONUtils.toJSONString(observer));
                String path = observer.getAbsoluteFilePath();
                if (!StringUtils.isNullOrEmpty(path)) {
                    this.nvt3Files.add(path);
                }
                taskMap.remove(id);
                // Completion of the whole batch is detected only here, when nothing is queued and
                // nothing is in flight.
                if (summaries.isEmpty() && taskMap.isEmpty()) {
                    downloaderRunning = false;
                    cleanAllObservers(taskMap, transferUtility);
                    LOG.info("{}, download done.", this.taskType);
                    handleAllNvt3Downloaded(nvt3Files);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on its own thread while holding the list's lock. Each path's timestamp comes from
     * S3ObjectSummaryComparator.getTimestamp, and -1 means none was found, so that file is
     * discarded.
     */
    private void handleAllNvt3Downloaded(final List<String> files) {
        if (files == null) {
            LOG.warn("file list null!");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (files) {
                    List<String> deleteFiles = new ArrayList<>();
                    int fileCount = files.size();
                    // fileCount is read before the loop, so trimmed copies appended during the
                    // loop are not processed again.
                    for (int i = 0; i < fileCount; i ++) {
                        String file = files.get(i);
                        long fts = S3ObjectSummaryComparator.getTimestamp(file);
                        if (!taskRunning) {
                            LOG.warn("interrupted: ts:{}, timeStart:{}", fts, timeStart);
                            return;
                        }
                        if (fts == -1) {
                            LOG.warn("ts not found: path={}", file);
                            deleteFiles.add(file);
                            continue;
                        }
                        // trim the file to the requested time range; a rewritten copy replaces the original
                        NVTFileMeta newFileMeta = rewriteNvt3File(timeStart, fts, timeStop, file);
                        // A null result or zero frames means nothing falls in the range, so the
                        // file is dropped. A different path means a new file was written, so the
                        // original is deleted and the new path is kept.
                        if (newFileMeta != null && newFileMeta.getFramesCount() > 0) {
                            if (!file.equals(newFileMeta.getFilePath())) {
                                deleteFiles.add(file);
                                files.add(newFileMeta.getFilePath());
                            }
                        } else {
                            deleteFiles.add(file);
                        }
                    }
                    files.removeAll(deleteFiles);
                    FileUtils.safeDelete(deleteFiles);
                    if (!taskRunning) {
                        LOG.warn("interrupted before callback, timeStart:{}", timeStart);
                        return;
                    }
                    if (cloudStorageControlCb != null) {
                        // The callback receives the same list object that stop later deletes files
                        // from.
                        cloudStorageControlCb.onCloudStorageRequestDone(files);
                    }
                }
            }
        }).start();
    }

    /**
     * Any exception from the reader is logged and turned into null, which the caller treats as a
     * file to delete.
     */
    private NVTFileMeta rewriteNvt3File(long ts0, long fts, long ts1, String file) {
        try {
            return NVTFileReaderFactory.getReader(file).rewrite(parser, fts, ts0, ts1);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return null;
    }

    /**
     * The key is used as a relative path, so a key like "owner/serial/123" becomes
     * cacheDir/owner/serial/123 and its parent directories are created first.
     */
    private void addDownloadTask(S3ObjectSummary summary, int retry) {
        String key      = summary.getKey();
        String bucket   = summary.getBucketName();
        File   destFile = new File(String.format("%s/%s", cacheDir, key));
        File   dir      = destFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        LOG.debug("start to download: {}", destFile.getAbsolutePath());
        TransferObserver observer = transferUtility.download(bucket, key, destFile);
        if (observer != null) {
            // Registering the listener before storing the task is fine for lookups, because
            // callbacks for unknown ids return early.
            observer.setTransferListener(this);
            this.taskMap.put(observer.getId(), new NVS3DownloadTask(observer, summary, retry));
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesSize, long totalBytesSize) {
        NVS3DownloadTask task = this.taskMap.get(id);
        TransferObserver observer = (task == null ? null : task.observer);
        if (0 == totalBytesSize) {
            LOG.info("total bytes=0");
            return;
        }
        float progress       = (0 == totalBytesSize ? 0 : (bytesSize * 100 / totalBytesSize));
        float totalProgress  = (totalTaskCount == 0 ? 100 : completedTaskCount * 100 / totalTaskCount + progress / totalTaskCount);
        if (cloudStorageControlCb != null) {
            cloudStorageControlCb.onCloudStorageRequestProgress((int)totalProgress);
        }
        LOG.debug("single progress: {}%, total progress: {}%, {}", progress, totalProgress,
                observer == null ? null : observer.getAbsoluteFilePath());
    }

    @Override
    public void onError(int id, Exception e) {
        // Only logs the error; retrying is driven by the FAILED state in onStateChanged.
        NVS3DownloadTask task = this.taskMap.get(id);
        TransferObserver observer = (task == null ? null : task.observer);
        LOG.error("error: {}, {}", observer == null ? null : observer.getAbsoluteFilePath(), Throwables.getStackTraceAsString(e));
    }

    @Override
    public void run() {
        try {
            this.handlingAddTask = false;
            // Each pass either stops, ends because nothing is queued or in flight, posts one new
            // transfer and loops again without sleeping, or sleeps a second and asks every
            // transfer to resume.
            while (downloaderRunning) {
                if (this.transferUtility == null) {
                    if (cloudStorageControlCb != null) {
                        cloudStorageControlCb.onCloudStorageRequestError(ENvCloudStorageError.S3_GET_CLIENT_FAILED);
                    }
                    this.stop();
                    break;
                }
                if (summaries.isEmpty() && this.taskMap.size() == 0) {
                    break;
                }
                // While a post is pending, handlingAddTask is true, so the loop falls through to
                // the sleep instead of spinning.
                if (!summaries.isEmpty() && this.taskMap.size() < MAX_PARALLE_TASKS && !this.handlingAddTask) {
                    this.handlingAddTask = true;
                    mainHandler.post(new DOWNLAD_TASK());
                    continue;
                }
                Thread.sleep(SLEEP_MILLIS_ON_BUSY);
                resumeAllDownloadTask();
            }
        } catch (Exception e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Runs on the main thread. It resumes every DOWNLOAD transfer the utility knows and then each
     * tracked task, so a transfer found in both lists gets resume called twice.
     */
    private void resumeAllDownloadTask() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (transferUtility != null) {
                    List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.DOWNLOAD);
                    if (observers != null) {
                        for (TransferObserver each : observers) {
                            if (each != null) {
                                transferUtility.resume(each.getId());
                            }
                        }
                    }
                    Collection<NVS3DownloadTask> tasks = taskMap.values();
                    if (tasks != null) {
                        for (NVS3DownloadTask task : tasks) {
                            if (task != null && task.observer != null) {
                                transferUtility.resume(task.observer.getId());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Deletes the records of every DOWNLOAD transfer, including finished or failed ones from
     * earlier sessions, so resumeAllDownloadTask will not restart them.
     */
    private void cleanLastDownloadTasks() {
        if (this.transferUtility == null) {
            return;
        }
        List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.DOWNLOAD);
        for (TransferObserver each : observers) {
            deleteTransferRecord(each);
        }
    }

    private void deleteTransferRecord(TransferObserver observer) {
        if (observer == null) {
            return;
        }
        if (this.transferUtility != null) {
            this.transferUtility.deleteTransferRecord(observer.getId());
        }
    }

    /**
     * Lists keys under owner/serial/ that sort after prefix plus timeExpected. For owner "a",
     * serial "b" and timeExpected 1700, the prefix is "a/b/" and startAfter is "a/b/1700". S3
     * orders keys by their bytes, so this works as a time filter only when timestamps have equal
     * digit counts.
     */
    private ListObjectsV2Request getListObjectsRequest(String bucket, long timeExpected, int maxKeys) {
        String prefix = String.format("%s/%s/", device.getOwnerName(), device.getSerialNumber());
        String after  = String.format(Locale.US, "%s%d", prefix, timeExpected);
        if (maxKeys > MAX_KEYS_LIMITED) {
            maxKeys = MAX_KEYS_LIMITED;
        }
        ListObjectsV2Request request = new ListObjectsV2Request();
        request.setBucketName(bucket);
        request.setPrefix(prefix);
        request.setStartAfter(after);
        request.setMaxKeys(maxKeys);
        LOG.debug("requst: region: {}", device.region);
        LOG.debug("requst: bucket: {}", bucket);
        LOG.debug("requst: prefix: {}", prefix);
        LOG.debug("requst: startAfter: {}", after);
        LOG.debug("requst: timeExpected: {}", timeExpected);
        LOG.debug("requst: maxKeys: {}", maxKeys);
        LOG.info("listObjectsRequest: {}", FastJSONUtils.toJSONString(request));
        return request;
    }

    private static ListObjectsV2Result listObjects(AmazonS3Client client, ListObjectsV2Request request) throws AmazonClientException {
        return client.listObjectsV2(request);
    }

    /**
     * Deletes each tracked transfer's record from the utility and then empties the map; a null
     * utility still empties it.
     */
    private static void cleanAllObservers(Map<Integer, NVS3DownloadTask> tasks, TransferUtility utility) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        for (Map.Entry<Integer, NVS3DownloadTask> each : tasks.entrySet()) {
            if (each == null ) continue;
            NVS3DownloadTask task = each.getValue();
            TransferObserver observer = (task == null ? null : task.observer);
            if (observer != null && utility != null) {
                utility.deleteTransferRecord(observer.getId());
            }
        }
        tasks.clear();
    }

    /**
     * Deletes each non-empty path and then clears the list, leaving it ready for reuse.
     */
    private static void removeAllFiles(List<String> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        int fileCount = files.size();
        for (int i = 0; i < fileCount; i ++) {
            String each = files.get(i);
            if (!StringUtils.isNullOrEmpty(each)) {
                FileUtils.safeDelete(each);
            }
        }
        files.clear();
    }

    /**
     * Runs on the main thread. It starts at most one transfer from the queue head, then clears
     * handlingAddTask so run may post again.
     */
    private final class DOWNLAD_TASK implements Runnable {
        @Override
        public void run() {
            if (!summaries.isEmpty()) {
                addDownloadTask(summaries.get(0),0);
                summaries.remove(0);
            }
            handlingAddTask = false;
        }
    }

    /**
     * Keeps the summary so a failed transfer can be started again for the same object, along with
     * the number of retries used so far.
     */
    private static class NVS3DownloadTask {
        TransferObserver   observer;
        int                retry;
        S3ObjectSummary    summary;

        NVS3DownloadTask(TransferObserver observer, S3ObjectSummary summary, int retry) {
            this.observer  = observer;
            this.retry     = retry;
            this.summary   = summary;
        }
    }
}
