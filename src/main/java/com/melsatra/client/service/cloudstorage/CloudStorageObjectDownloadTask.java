/*
 * Downloads one cloud object into a local cache file as a Runnable, resuming from whatever the
 * file already holds. The constructor picks a client by object type: an S3 client for S3Object, or
 * an OkHttp client for DeviceContinuousVideoRecording. run() calls download(). That asks
 * getInputStream() for the remote content, or for a FileInputStream over the cache file when it is
 * already full size, then saves it and reports COMPLETED; exceptions are sorted into retry, FAILED
 * or CANCELLED. The fields path, bytesCurrent and totalSize are set while the stream is opened and
 * are copied into every event sent to the listener.
 */
package com.melsatra.client.service.cloudstorage;

import com.amazonaws.AmazonClientException;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.util.VersionInfoUtils;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecording;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.OkhttpUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CloudStorageObjectDownloadTask<T extends CloudStorageObject> implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger("CloudStorageObjectDownloadTask");
    
    /**
     * Retries allowed after the first attempt: retry() runs again while the incremented counter is
     * at most 3, so a download gets up to 4 attempts in all.
     */
    private static final int MAX_TRIES = 3;
    /**
     * Minimum gap between progress events from the S3 listener; an event that reaches totalSize is
     * sent regardless.
     */
    private static final int UPDATE_THRESHOLD_MS = 1000;
    
    private final           NVLocalDeviceNode      device;
    private final           DownloadRequest<T>     request;
    private final           S3DownloadEventListener<T> listener;

    private final           AmazonS3Client         s3Client;
    private final           OkHttpClient           okHttpClient;
    /**
     * Cache file path, set by getS3InputStream or getCvrInputStream; null until one of them runs.
     */
    private                 String                 path;
    /**
     * Bytes held for this object so far: what was on disk at the resume point plus bytes counted
     * by the S3 progress listener.
     */
    private                 long                   bytesCurrent;
    /**
     * Bytes counted since the last progress reset event, so a reset can take exactly them back out
     * of bytesCurrent.
     */
    private                 long                   bytesLast;
    /**
     * Expected object size; -1 when a recording has no size.
     */
    private                 long                   totalSize;
    private                 long                   lastUpdateTime;
    /**
     * Counts retries across the task's whole life; nothing resets it, so MAX_TRIES bounds all
     * retries of this task.
     */
    private                 int                    retry = 0;
    /**
     * Volatile because cancel() may be called from a thread other than the one in run(), which
     * reads it when an exception arrives.
     */
    private volatile        boolean                cancelled;


    public CloudStorageObjectDownloadTask(final NVLocalDeviceNode device,
                                          final DownloadRequest<T> request,
                                          final S3DownloadEventListener<T> listener) {
        this.device = device;
        this.request = request;
        this.listener = listener;

        // Only the client the object type needs is created; for any other type both stay null and
        // getInputStream later throws UnsupportedOperationException.
        T object = request.getObject();
        if (object instanceof S3Object) {
            this.s3Client = AmazonUtils.createAmazonS3Client(device);
            this.okHttpClient = null;
        }
        else if (object instanceof DeviceContinuousVideoRecording) {
            this.s3Client = null;
            this.okHttpClient = OkhttpUtils.createOkhttpClient();
        }
        else {
            this.s3Client = null;
            this.okHttpClient = null;
        }
    }

    /**
     * Sets the flag before shutting the S3 client down, so any exception run() catches from then
     * on is reported as CANCELLED instead of being retried.
     */
    public void cancel() {
        this.cancelled = true;
        if (this.s3Client != null) {
            this.s3Client.shutdown();
        }
    }

    @Override
    public void run() {
        try {
            download();
        } catch (Exception exception) {
            LOG.error(Throwables.getStackTraceAsString(exception));
            // Cancellation is checked first, so a cancelled task never retries, whatever the
            // failure.
            if (this.cancelled) {
                publishDownloadEvent(DownloadState.CANCELLED);
            } else if (exception instanceof AmazonS3Exception) {
                AmazonS3Exception aex = (AmazonS3Exception) exception;
                if (aex.getStatusCode() != 404) {
                    retry();
                } else {
                    publishDownloadEvent(DownloadState.FAILED);
                }
            } else if (exception instanceof IOException
                    || exception instanceof AmazonClientException
                    || exception instanceof SocketTimeoutException) {
                // I/O, client and socket timeout errors, including the failed HTTP status thrown
                // by getCvrInputStream, are retried.
                retry();
            } else if (exception instanceof InterruptedException) {
                publishDownloadEvent(DownloadState.CANCELLED);
            } else {
                // Anything else, such as the UnsupportedOperationException for an unknown object
                // type, fails at once.
                publishDownloadEvent(DownloadState.FAILED);
            }
        }
    }

    private void download() throws IOException {
        InputStream inputStream = getInputStream();
        LOG.debug("content: {}", inputStream == null ? "null" : inputStream.getClass().getSimpleName());
        // Null means the object was rejected and FAILED was already published, so nothing more is
        // reported.
        if (inputStream == null) {
            return;
        }

        // A FileInputStream comes back only when the cache file already has totalSize bytes, so it
        // is closed unread and the task completes without a transfer.
        if (!(inputStream instanceof FileInputStream)) {
            File file = new File(this.path);
            // The content starts at bytesCurrent, the resume point, so it is written from there.
            AmazonUtils.saveToFile(inputStream, 0, 0, file, this.bytesCurrent);
        } else {
            inputStream.close();
        }

        publishDownloadEvent(DownloadState.COMPLETED);
        LOG.debug("task end: completed: {}", CloudStorageUtils.getKey(request));
    }

    /**
     * Retries synchronously on the same thread by re-entering run(); the next attempt recomputes
     * bytesCurrent from the cache file length.
     */
    private void retry() {
        if (++this.retry <= MAX_TRIES) {
            run();
        } else {
            publishDownloadEvent(DownloadState.FAILED);
        }
    }

    /**
     * Dispatches on the object's runtime type; a null object also falls through to the exception.
     */
    protected InputStream getInputStream() throws IOException {
        T object = this.request.getObject();
        if (object instanceof S3Object) {
            LOG.info("get s3 input: {}:{}", ((S3Object) object).getBucket(), ((S3Object) object).getKey());
            return getS3InputStream((S3Object) object);
        }
        else if (object instanceof DeviceContinuousVideoRecording) {
            LOG.info("get cvr input: {}", ((DeviceContinuousVideoRecording) object).getOriginUrl());
            return getCvrInputStream((DeviceContinuousVideoRecording) object);
        }
        else {
            LOG.warn("get unknown input: {}", object == null ? "null" : object.getClass().getSimpleName());
        }
        throw new UnsupportedOperationException("No implementation for this type of object: " + object);
    }

    private InputStream getS3InputStream(S3Object s3Object) throws IOException {
        String bucket = s3Object.getBucket();
        String key = s3Object.getKey();
        this.path = AmazonUtils.getCachePath(this.device, key);
        this.totalSize = s3Object.getSize();

        LOG.debug("task begin: {}/{}, size={}", bucket, key, this.totalSize);
        // The throttle clock and reset counter start fresh on each attempt, so the first progress
        // event of an attempt is always published.
        this.lastUpdateTime = 0L;
        this.bytesLast = 0L;
        // An empty bucket or key, or a size of zero or less, is rejected without a request.
        if (!StringUtils.isNullOrEmpty(bucket)
                && !StringUtils.isNullOrEmpty(key)
                && this.totalSize > 0L) {

            // Resume point taken from the cache file; a value equal to totalSize means the file is
            // already complete.
            this.bytesCurrent = getBytesReceived();
            if (this.bytesCurrent == this.totalSize) {
                return new FileInputStream(this.path);
            }

            GetObjectRequest objectRequest = createObjectRequest(bucket, key);
            // START is published before the request is sent, carrying the resume offset as bytes
            // transferred.
            publishDownloadEvent(DownloadState.START);
            return this.s3Client.getObject(objectRequest).getObjectContent();
        } else {
            LOG.error(String.format(Locale.getDefault(), "bucket=%s, key=%s, size=%d", bucket, key, this.totalSize));
            publishDownloadEvent(DownloadState.FAILED);
        }
        return null;
    }

    private InputStream getCvrInputStream(DeviceContinuousVideoRecording cvr) throws IOException {
        String bucket = DeviceContinuousVideoRecording.getBucket(cvr);
        String key = DeviceContinuousVideoRecording.getKey(cvr);
        Long size = cvr.getSize();
        this.path = AmazonUtils.getCachePath(this.device, key);

        LOG.debug("task begin: {}/{}, size={}", bucket, key, size);
        // A missing size becomes -1, which fails the size check below, so the download is reported
        // FAILED.
        this.totalSize = size == null ? -1 : size;
        this.lastUpdateTime = 0L;
        this.bytesLast = 0L;
        if (!StringUtils.isNullOrEmpty(bucket)
                && !StringUtils.isNullOrEmpty(key)
                && this.totalSize > 0L) {
            this.bytesCurrent = getBytesReceived();
            if (this.bytesCurrent == this.totalSize) {
                return new FileInputStream(this.path);
            }

            publishDownloadEvent(DownloadState.START);

            String url = cvr.getSignedUrl();
            Request.Builder requestBuilder = new Request.Builder().url(url);
            // Only a resume asks for a range; for example, 4000 bytes on disk sends "bytes=4000-".
            if (this.bytesCurrent > 0) {
                requestBuilder.header("Range", "bytes=" + this.bytesCurrent + "-");
            }
            Request okhttpRequest = requestBuilder.build();
            try {
                Response okhttpResponse = this.okHttpClient.newCall(okhttpRequest).execute();
                // A non-2xx status closes the response and throws, which run() treats as
                // retryable.
                if (!okhttpResponse.isSuccessful()) {
                    okhttpResponse.close();
                    throw new IOException("Unexpected HTTP status: " + okhttpResponse.code());
                }
                // A server that ignores the range sends the whole object, written from the start.
                if (okhttpResponse.code() != 206) {
                    this.bytesCurrent = 0;
                }
                // A response without a body yields null, and download() then ends without
                // publishing COMPLETED.
                ResponseBody body = okhttpResponse.body();
                return body != null ? body.byteStream() : null;
            } catch (IOException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
                throw e;
            }
        } else {
            LOG.error(String.format(Locale.getDefault(), "bucket=%s, key=%s, size=%d", bucket, key, this.totalSize));
            publishDownloadEvent(DownloadState.FAILED);
        }
        return null;
    }

    /**
     * Returns the resume offset: the cache file's length, or 0 when the file is missing or longer
     * than totalSize. It creates the parent directory when absent and deletes an oversized file so
     * the download starts over; for example, a 12000-byte file for a 10000-byte object is deleted
     * and 0 is returned.
     */
    private long getBytesReceived() {
        File file = new File(this.path);
        long received = file.length();
        if (!file.getParentFile().exists()) {
            FileUtils.checkAndMkdirs(file.getParent());
        }

        if (file.exists() && received > this.totalSize) {
            LOG.warn("local size({}) > remote size({}), reset download: {}", received, this.totalSize, file.getPath());
            FileUtils.safeDelete(file);
        }

        if (received > this.totalSize) {
            received = 0;
        }
        return Math.max((long)0, received);
    }

    /**
     * Builds the S3 GET with an appended user agent, a progress listener that keeps bytesCurrent
     * and publishes events, and a range when resuming.
     */
    private GetObjectRequest createObjectRequest(String bucket, String key) {
        String version = VersionInfoUtils.getVersion();
        GetObjectRequest objectRequest = new GetObjectRequest(bucket, key);
        objectRequest.getRequestClientOptions().appendUserAgent("nv-android/" + version);
        // Counting starts from the resume offset, so with 4000 bytes on disk and 6000 transferred,
        // bytesCurrent reaches a totalSize of 10000.
        objectRequest.setGeneralProgressListener(progressEvent -> {
            // For example, with 4000 resumed plus 1500 counted, a reset brings bytesCurrent back
            // to 4000.
            if (progressEvent.getEventCode() != ProgressEvent.RESET_EVENT_CODE) {
                long byteTransferred = progressEvent.getBytesTransferred();
                this.bytesCurrent += byteTransferred;
                this.bytesLast    += byteTransferred;
            } else {
                // A reset discards the bytes counted since the last reset
                this.bytesCurrent -= this.bytesLast;
                this.bytesLast = 0L;
            }

            long now = System.currentTimeMillis();
            // Skips events within 1000 ms of the last published one unless the download has just
            // reached totalSize.
            if (Math.abs(now - this.lastUpdateTime) < UPDATE_THRESHOLD_MS && this.totalSize != this.bytesCurrent) {
                return;
            }

            this.lastUpdateTime = now;

            // A full count and any partial count both report PROGRESS_UPDATE, and a zero count
            // reports START; COMPLETED comes only from download().
            DownloadState state ;
            if (this.totalSize == this.bytesCurrent) {
                state = DownloadState.PROGRESS_UPDATE;
            } else if (this.bytesCurrent == 0) {
                state = DownloadState.START;
            } else {
                state = DownloadState.PROGRESS_UPDATE;
            }
            publishDownloadEvent(state);
        });
        
        // Resumes by asking S3 for bytes from bytesCurrent on, matching the offset saveToFile
        // writes at.
        if (this.bytesCurrent > 0) {
            LOG.debug(String.format(Locale.getDefault(), "Resume transfer %s from %d bytes to %d", key, this.bytesCurrent, this.totalSize));
            objectRequest.setRange(this.bytesCurrent, -1);
        }
        return objectRequest;
    }

    /**
     * Every event snapshots the current object, path, state and byte counts; with no listener
     * nothing is sent.
     */
    private void publishDownloadEvent(DownloadState state) {
        if (this.listener == null) {
            return;
        }

        DownloadEvent<T> event = new DownloadEvent<T>()
                .withObject(this.request.getObject())
                .withPath (this.path)
                .withState (state)
                .withDataTransferred(this.bytesCurrent, this.totalSize);

        this.listener.onDownloadEvent(event);
    }
}
