/*
 * Base for cloud storage controllers of one device node. It validates the node and cache root,
 * keeps a cancel flag and a download generation, fetches the max file time from the REST config
 * once, and lists S3 objects for a task. download bumps the generation and calls downloadImpl.
 * Subclasses call pull with the generation they read, and pull checks isAbandoned between steps,
 * so a cancel or a newer download makes an older run return null. Errors reach the control
 * callback through handleError. The S3 proxy is created lazily on the first pull and stopped by
 * cancel.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;
import android.text.TextUtils;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetClientConfigV2Request;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.cloudstorage.s3filters.S3ObjectSummaryFilter;
import com.melsatra.client.service.cloudstorage.s3filters.S3ObjectSummaryFilterFactory;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Client;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Error;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Exception;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class CloudStorageControllerTpl implements INvCloudStorageController {
    protected static final boolean DEBUG = false;
    /**
     * Marks a max file time that has not been configured yet. Subclasses compare fileMaxTime to it
     * to decide whether to configure first.
     */
    protected final static long INVALID_MAX_FILE_TIME = -1;

    protected final Logger LOG = LoggerFactory.getLogger(this.getClass().getSimpleName());
    private NVS3ControllerProxy s3Proxy;

    protected long fileMaxTime = INVALID_MAX_FILE_TIME;
    private WeakReference<Context> weakCtx;
    protected final NVLocalDeviceNode node;
    protected final ENvCloudStorageTask taskType;
    protected final String cacheRoot;
    protected final String cacheDir;

    private INvCloudStorageControlCallback cloudStorageControlCb;
    private CloudStorageServiceHandler serviceHandler;
    protected int retryCount = 0;

    /**
     * Starts true, so isConnected is false and any pull is abandoned until download clears it.
     */
    protected volatile boolean canceled = true;
    protected volatile long downloadGeneration = 0;
    protected volatile boolean configured = false;

    protected boolean hasFilesList = false;

    public CloudStorageControllerTpl(Context ctx, ENvCloudStorageTask taskType, NVLocalDeviceNode node, String cacheRoot, INvCloudStorageControlCallback cloudStorageControlCb, INvCameraServiceCallback serviceCallback) throws NVS3Exception {
        if (node == null || TextUtils.isEmpty(cacheRoot)) {
            throw new IllegalArgumentException("deviceNode null or cacheRoot empty!");
        } else if (TextUtils.isEmpty(node.getSerialNumber()) || TextUtils.isEmpty(node.getWebEndpoint())) {
            throw new IllegalArgumentException("serialNo. or webEndpoint or cacheRoot invalid!");
        } else if (ctx == null) {
            throw new IllegalArgumentException("context cannot be null!");
        }
        NVS3Client.assertNotNull(taskType, NVS3Error.INVALID_TASKTYPE);

        this.node = node;
        this.taskType = taskType;
        this.cacheRoot = cacheRoot;
        // Creates the directory if it is absent and returns the given path unchanged, so cacheDir
        // always equals cacheRoot.
        this.cacheDir = makeCacheDirs(cacheRoot);
        this.weakCtx = new WeakReference<>(ctx);
        this.cloudStorageControlCb = cloudStorageControlCb;
        this.serviceHandler = new CloudStorageServiceHandler(serviceCallback);
    }

    @Override
    public void setCallback(INvCloudStorageControlCallback cloudStorageControlCb, INvCameraServiceCallback serviceCallback) {
        this.cloudStorageControlCb = cloudStorageControlCb;
        this.serviceHandler.setCallback(serviceCallback);
        LOG.info("cloud storage service: {}", (serviceCallback == null? "N" : "Y"));
    }

    @Deprecated
    protected String makeCacheDirs(String requestCacheDir) {
        File cacheDir = new File(requestCacheDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return requestCacheDir;
    }

    @Override
    public boolean isSupported() {
        try {
            // Any exception from the node's check is logged and treated as unsupported.
            return node.support7x24HPlayback();
        } catch (Exception e) {
            LOG.info("cannot play cloud storage: {}", Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        return isSupported() && !this.canceled;
    }

    @Override
    public void download(long fileTime, long version) {
        if (this.cloudStorageControlCb != null) {
            this.cloudStorageControlCb.onCloudStorageRequestStart();
        }
        // Cancelling first stops the proxy and subclass work of the previous run before the
        // generation moves on. For example, generation 3 becomes 4, so a run still holding 3
        // counts as abandoned.
        cancel();
        this.downloadGeneration++;
        this.canceled = false;
        // cancel silenced the service handler just above; this unsilences it for the new run.
        this.serviceHandler.setSilent(false);
        downloadImpl(fileTime, version);
    }

    protected abstract void downloadImpl(long fileTime, long version);

    @Override
    public void cancel() {

        this.canceled = true;
        this.serviceHandler.setSilent(true);
        if (getS3Proxy() != null) {
            // 1. stop download files
            getS3Proxy().stop();
        }
        // stop other tasks
        cancelImpl();
    }

    protected abstract void cancelImpl();

    @Override
    public void release() {
        cancel();
    }

    protected Context getContext(){
        // Returns null both when no context was stored and when the context has been garbage
        // collected.
        return this.weakCtx != null ? this.weakCtx.get() : null;
    }

    protected NVS3ControllerProxy getS3Proxy() {
        return this.s3Proxy;
    }

    protected INvCloudStorageControlCallback getCloudStorageControlCb() {
        return this.cloudStorageControlCb;
    }

    protected CloudStorageServiceHandler getServiceHandler() {
        return serviceHandler;
    }

    protected NVRestClient getRestClient() {
        NVRestClient restClient = NVRestFactory.getRestClient();
        NVKeyManager keyManager = NVRestFactory.getKeyManager();
        // A missing client, a missing key manager or a logged-out user each report
        // S3_REST_WITHOUT_AUTH and yield null, so callers must check.
        if (restClient == null || keyManager == null || !keyManager.hasUserLoggedIn()) {
            handleError(ENvCloudStorageError.S3_REST_WITHOUT_AUTH);
            return null;
        }
        return restClient;
    }

    public long getFileMaxTime() {
        if (this.configured) {
            return this.fileMaxTime;
        }
        configure();
        return this.fileMaxTime;
    }

    public boolean configure() {
        if (this.configured) {
            return true;
        }
        try {
            NVLocalWebGetClientConfigV2Request configRequest = new NVLocalWebGetClientConfigV2Request().fileMaxTime(0L);
            // If getRestClient returns null, the dereference throws and lands in the catch below.
            // An unauthenticated call therefore reports both S3_REST_WITHOUT_AUTH and
            // S3_REST_CONFIG_FAILED.
            this.fileMaxTime = getRestClient().getConfigurationV2(configRequest).fileMaxTime.value;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            // The fallback is 180000 ms, but configured stays false, so the next getFileMaxTime or
            // configure call tries the request again.
            this.fileMaxTime = 3 * 60 * 1000; // 默认三分钟
            LOG.warn("getConfiguration failed!");
            handleError(ENvCloudStorageError.S3_REST_CONFIG_FAILED);
            return false;
        }
        this.configured = true;
        // configure is the only place that resets the retry counter that pull increments.
        this.retryCount = 0;
        return true;
    }

    /** True once the run that read gen as downloadGeneration was canceled or replaced by a newer download. */
    protected boolean isAbandoned(long gen) {
        return this.canceled || gen != this.downloadGeneration;
    }

    protected List<S3ObjectSummary> pull(ENvCloudStorageTask taskType, long fileTime, long version, long gen) {
        ENvCloudStorageTask task = taskType;
        LOG.debug("task: {}, ts: {}~{}", task, fileTime, version);
        // The bucket depends on the task: doorBellBucket for playback and NVT3 files, motionBucket
        // for images.
        String bucket = getBucket(task, node);
        if(bucket == null) {
            handleError(ENvCloudStorageError.S3_INVALID_BUCKET);
            cancel();
            return null;
        }
        try {
            // checkControllerProxy returns without building a proxy when its input is bad or auth
            // is missing. In that case the null check below is what stops the pull.
            checkControllerProxy(task, this.node, bucket);
        } catch (IllegalArgumentException iae) {
            handleError(ENvCloudStorageError.S3_GET_CREDENTIAL_FAIL);
            cancel();
            return null;
        }

        if (s3Proxy == null || s3Proxy.getClient() == null) {
            handleError(ENvCloudStorageError.S3_GET_CLIENT_FAILED);
            cancel();
            return null;
        }
        ListObjectsV2Result result = null;
        S3ObjectSummaryFilter filter = null;
        try {
            // This is checked both before and after building the filter, so a cancel during these
            // steps skips the S3 listing call.
            if (isAbandoned(gen)) {
                LOG.warn("canceled...");
                return null;
            }

            filter = S3ObjectSummaryFilterFactory.newFilter(s3Proxy.getClient(), task);
            // Without a filter, the query starts at fileTime with a limit of 720 objects. With
            // one, the filter derives both values from fileTime and fileMaxTime.
            long queryFileTime = filter == null ? fileTime : filter.getExpectedTime(task, fileTime, fileMaxTime);
            int maxLimit = filter == null ? 720 : filter.getListLimit(queryFileTime, version, fileMaxTime);
            if (isAbandoned(gen)) {
                LOG.warn("canceled...");
                return null;
            }

            LOG.info("get file list: from {}(for {})", queryFileTime, fileTime);
            result = s3Proxy.listObjects(bucket, queryFileTime, maxLimit);
        } catch (AmazonClientException ace) {
            // A listing failure is reported and cancels the request, so callers do not take the
            // null result for an empty batch.
            LOG.warn("{}", Throwables.getStackTraceAsString(ace));
            handleError(ENvCloudStorageError.S3_LIST_FILES_FAILED);
            cancel();
        }
        // Also checked after listing, so a result that arrives for an abandoned run is dropped.
        if((result == null) || (result.getObjectSummaries() == null) || isAbandoned(gen)){
            return null;
        }
        List<S3ObjectSummary> targetFiles = filter == null? result.getObjectSummaries() : filter.process(task, result.getObjectSummaries(), fileTime, version);
        // When a batch in the past is empty, the search advances 12 hours (43,200,000 ms) and
        // recurses with the same gen. For example, nothing found from midnight retries from noon.
        // The recursion ends when a batch is non-empty, when fileTime passes the current time, or
        // when the run is abandoned or fails.
        if(targetFiles.isEmpty() && fileTime < System.currentTimeMillis()){
            this.retryCount++;
            fileTime += (1000 * 60 * 60L) * 12;
            LOG.warn("scan for next batch: retry={}, ts={}", this.retryCount, fileTime);
            return pull(task, fileTime, version, gen);
        }
        return targetFiles;
    }

    private void checkControllerProxy(ENvCloudStorageTask taskType, NVLocalDeviceNode node, String bucket) throws IllegalArgumentException {
        // Bad input reports S3_INVALID_BUCKET and returns without throwing, despite the declared
        // exception.
        if (taskType == null || StringUtils.isNullOrEmpty(bucket) || node == null) {
            handleError(ENvCloudStorageError.S3_INVALID_BUCKET);
            return;
        }

        NVRestClient client = getRestClient();
        if (client == null) {
            return;
        }

        // The proxy is built once and reused; later calls keep the first proxy whatever task or
        // bucket they pass.
        if (s3Proxy == null) {
            s3Proxy = new NVS3ControllerProxy(getContext(), this.node, taskType, bucket, cacheDir, getCloudStorageControlCb());
        }
        LOG.debug("task: {}, bucket: {}, serialNo.: {}", taskType, bucket, this.node.getSerialNumber());
    }

    protected void handleError(ENvCloudStorageError error) {
        if (this.cloudStorageControlCb != null) {
            this.cloudStorageControlCb.onCloudStorageRequestError(error);
        }
    }

    protected void printFileList(List<S3ObjectSummary> objectSummaries, String tag) {
        if(objectSummaries == null || (objectSummaries.isEmpty())){
            LOG.warn("({}) with empty file list!", tag);
            return;
        }
        for(S3ObjectSummary s3ObjectSummary : objectSummaries){
            LOG.debug("({}): {}", tag, FastJSONUtils.toJSONString(s3ObjectSummary.getKey()));
        }
    }

    /**
     * Returns null for a null argument or for any task other than the three listed; pull reports
     * S3_INVALID_BUCKET in that case.
     */
    protected static String getBucket(ENvCloudStorageTask taskType, NVLocalDeviceNode deviceNode) {
        if (taskType == null || deviceNode == null) {
            return null;
        } else {
            switch (taskType) {
                case CONTINUAL_PLAYBACK:
                case DOWNLOAD_NVT3_FILES:
                    return deviceNode.doorBellBucket;
                case DOWNLOAD_IMAGE:
                    return deviceNode.motionBucket;
                default:
                    return null;
            }
        }
    }
}
