/*
 * Lists and downloads one device's S3 objects, choosing the bucket from the task type and resuming
 * partial downloads from whatever is already on disk. listObjects tries the optional cache first,
 * queries S3 only on a miss, and saves that S3 result back to the cache. download measures the
 * local file through getTransferRecord, registers the listener, requests a range starting at that
 * length, appends the stream to the file and reports state and progress through the shared
 * TransferStatusUpdater. fileMaxTime is fetched lazily and only once by configure, falling back to
 * three minutes when the REST call fails in any way.
 */
package com.melsatra.client.service.cloudstorage.s3impl;

import com.amazonaws.AmazonClientException;
import com.amazonaws.retry.RetryUtils;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ListObjectsV2Request;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.util.VersionInfoUtils;
import com.google.common.base.Throwables;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetClientConfigV2Request;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageTask;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVS3Client {
    
    private static final int UPDATE_THRESHOLD_MS = 1000;
    /**
     * Copy buffer size used by saveToFile.
     */
    private static final int SIXTEEN_KB          = 16 * 1024;
    /**
     * S3 returns at most 1000 keys per ListObjectsV2 page, so larger requests are capped to this.
     */
    private static final int MAX_KEYS_LIMITED    = 1000;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(NVS3Client.class.getSimpleName());
    
    /**
     * May be null, in which case every listObjects call goes to S3.
     */
    private final NVS3Cache nvS3Cache;
    private final AmazonS3Client awsS3Client;
    private final TransferListener listener;
    private final TransferStatusUpdater updater;
    private final ENvCloudStorageTask taskType;
    private final NVLocalDeviceNode node;
    /**
     * Set by configure even when the REST call failed, so a failed fetch is not retried.
     */
    private boolean configured;
    /**
     * Milliseconds; 3 * 60 * 1000 = 180000 until configure replaces it.
     */
    private long fileMaxTime;
    
    public NVS3Client(ENvCloudStorageTask taskType, NVLocalDeviceNode node, TransferListener listener) throws NVS3Exception {
        this(null, taskType, node, listener);
    }
    
    /**
     * Both arguments are checked before the S3 client is built, so a null node fails as
     * INVALID_NODE instead of inside AmazonUtils.
     */
    public NVS3Client(NVS3Cache nvs3Cache, ENvCloudStorageTask taskType, NVLocalDeviceNode node, TransferListener listener) throws NVS3Exception {
        assertNotNull(taskType, NVS3Error.INVALID_TASKTYPE);
        assertNotNull(node,  NVS3Error.INVALID_NODE);
        this.awsS3Client = AmazonUtils.createAmazonS3Client(node);
        this.nvS3Cache = nvs3Cache;
        this.node = node;
        this.taskType = taskType;
        this.listener = listener;
        this.updater = new TransferStatusUpdater();
        this.configured = false;
        this.fileMaxTime  =  3 * 60 * 1000; // default fileMaxTime is 3 minutes
    }
    
    public AmazonS3Client getS3Client() {
        return awsS3Client;
    }
    
    public ENvCloudStorageTask getTaskType() {
        return this.taskType;
    }
    
    /**
     * The first call triggers configure, so it may make a REST request.
     */
    public long getFileMaxTime() throws NVS3Exception {
        if (!this.configured) {
            configure();
        }
        
        return this.fileMaxTime;
    }

    /**
     * Always returns true: every exception in the try, including AUTH_FAILED from getRestClient,
     * is logged and replaced by the default value.
     */
    public boolean configure() throws NVS3Exception {
        if (this.configured) return true;
        try {
            NVLocalWebGetClientConfigV2Request reqParams = new NVLocalWebGetClientConfigV2Request().fileMaxTime(0L);
            this.fileMaxTime  = getRestClient().getConfigurationV2(reqParams).fileMaxTime.value;
        } catch(Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
            this.fileMaxTime  =  3 * 60 * 1000; // default fileMaxTime is 3 minutes
        }
        this.configured = true;
        return true;
    }
    
    /**
     * The serial-number check sits outside the try, so it fails as INVALID_SERIAL_NUMBER, while
     * every later error, including one thrown by the cache, becomes S3_LIST_OBJECTS_FAILED.
     */
    public ListObjectsV2Result listObjects(long startAfter, int maxKeys) throws NVS3Exception {
        LOGGER.debug("listObjects: ");
        assertNotNull(node.getSerialNumber(), NVS3Error.INVALID_SERIAL_NUMBER);
        try {
            // Keys are grouped as owner/serial/, for example "owner/SN1/".
            String prefix = String.format("%s/%s/", node.getOwnerName(), node.getSerialNumber());
            String bucketName = getBucket(taskType, this.node);
            if (nvS3Cache != null) {
                ListObjectsV2Result result = null;
                // The cache receives the uncapped maxKeys; the 1000 cap only applies to the S3
                // request.
                if ( (result = nvS3Cache.loadObjects(startAfter, maxKeys)) != null) {
                    return result;
                }
            }
            
            // The numeric startAfter is appended to the prefix, e.g. 12345 gives
            // "owner/SN1/12345", and S3 lists only keys that sort after it; Locale.US keeps the
            // digits ASCII.
            String startAfterKey = String.format(Locale.US, "%s%d", prefix, startAfter);
            // For example, maxKeys 5000 becomes 1000, while 50 stays 50.
            int limit = maxKeys > MAX_KEYS_LIMITED ? MAX_KEYS_LIMITED : maxKeys;
            // With the "/" delimiter, keys nested deeper under the prefix are returned as common
            // prefixes rather than as objects.
            ListObjectsV2Request request = new ListObjectsV2Request()
                                                .withBucketName(bucketName)         // 桶的名称
                                                .withPrefix(prefix)                 // 前缀
                                                .withStartAfter(startAfterKey)      // 起始标记
                                                .withMaxKeys(limit)                 // 每页的文件个数
                                                .withDelimiter("/");                // 分隔符
            
            ListObjectsV2Result result = awsS3Client.listObjectsV2(request);
            // Only S3 results are stored; a cache hit returned above is not saved again.
            if (nvS3Cache != null) {
                nvS3Cache.saveObjects(result);
            }
            return result;
        } catch(Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
            throw new NVS3Exception(NVS3Error.S3_LIST_OBJECTS_FAILED);
        }
    }

    
    /**
     * Returns true on success or when the file is already complete; every failure is thrown as an
     * NVS3Exception.
     */
    public boolean download(String key, String fileToSave, long fileSize) throws NVS3Exception {
        assertNotNull(key, NVS3Error.INVALID_S3_OBJECT_KEY);
        String bucket = getBucket(taskType, this.node);
        // An unmapped task type gives a null bucket, which is rejected here as INVALID_BUCKET.
        assertNotNull(bucket, NVS3Error.INVALID_BUCKET);
        
        GetObjectRequest request = new GetObjectRequest(bucket, key);
        request.getRequestClientOptions().appendUserAgent("nv-android/" + VersionInfoUtils.getVersion());
        
        File file = new File(fileToSave);
        // bytesCurrent is the length of the local file, or 0 if the file was missing or was
        // deleted as oversized.
        TransferRecord record = getTransferRecord(file, key, fileSize);
        long current = record.bytesCurrent;
        LOGGER.info("key: {}, curr:{}, size: {}", key, current, fileSize);

        if (listener != null) {
            // Registration comes before the first updateState call below.
            TransferStatusUpdater.registerListener(key, listener);
        }
        updater.updateState(key, TransferState.IN_PROGRESS);
        // A complete file is reported IN_PROGRESS and then COMPLETED without any request to S3.
        if (current == fileSize) {
            LOGGER.debug("already been downloaded: key: {}, size:{}", key, fileSize);
            updater.updateState(key, TransferState.COMPLETED);
            return true;
        }
        
        if (current > 0) {
            LOGGER.debug(String.format("Resume transfer %s from %d bytes", key, current));
            // Resumes the download at the on-disk length; for example, 4096 bytes on disk means
            // the request starts at offset 4096.
            request.setRange(current, -1);
        }
        request.setGeneralProgressListener(updater.newProgressListener(key));
        
        try {
            S3Object s3Object = awsS3Client.getObject(request);
            if (s3Object == null) {
                updater.updateState(key, TransferState.FAILED);
                throw new NVS3Exception(NVS3Error.S3_DOWNLOAD_FAILED);
            }
            // Instance length is the full object size, not the length of the requested range, so
            // progress is reported against the whole file.
            long total = s3Object.getObjectMetadata().getInstanceLength();
            updater.updateProgress(key, current, total);
            // saveToFile appends when the file is non-empty, which matches the range set above.
            saveToFile(s3Object.getObjectContent(), file);
            updater.updateProgress(key, total, total);
            updater.updateState(key, TransferState.COMPLETED);
            return true;
        } catch(Exception e) {
            // The interrupt check comes first and leaves the state unchanged. saveToFile wraps
            // IOException and SocketTimeoutException in AmazonClientException, so those errors
            // reach the second branch through getCause. The NVS3Exception thrown above has no
            // cause, so it falls to the last branch.
            if (RetryUtils.isInterrupted(e)) {
                LOGGER.info("Transfer " + key + " is interrupted by user: {}", Throwables.getStackTraceAsString(e));
                throw new NVS3Exception(NVS3Error.INTERRUPTED_BY_USER);
            } else if (e.getCause() != null &&
                    (e.getCause() instanceof IOException || e.getCause() instanceof AmazonClientException)) {
                LOGGER.info("Transfer " + key + " waits for network");
                updater.updateState(key, TransferState.WAITING_FOR_NETWORK);
                throw new NVS3Exception(NVS3Error.WAITING_FOR_NETWORK);
            } else {
                LOGGER.info("Failed to download: " + key + " due to " + Throwables.getStackTraceAsString(e));
                updater.updateState(key, TransferState.FAILED);
                throw new NVS3Exception(NVS3Error.S3_DOWNLOAD_FAILED);
            }
         }
    }
    
    /**
     * For example, with fileSize 1000, a 600-byte file resumes at 600, while a 1200-byte file is
     * deleted and the download restarts at 0.
     */
    private TransferRecord getTransferRecord(File file, String key, long fileSize) {
        long curr = 0;
        if (file.exists()) {
            if (file.length() <= fileSize) {
                curr = file.length();
            } else {
                LOGGER.warn("file:{} size is wrong.delete and download this file again", file.getPath());
                FileUtils.safeDelete(file);
            }
        }
        
        TransferRecord record = new TransferRecord(key);
        record.bytesCurrent = curr;
        record.file = file.getAbsolutePath();
        record.bytesTotal = fileSize;
        updater.addTransfer(record);
        return record;
    }
    
    public void close() {
        updater.clear();        
    }
    
    /**
     * Throws AUTH_FAILED if the factory has no client or key manager, or if no user is logged in.
     */
    private static NVRestClient getRestClient() throws NVS3Exception {
        NVRestClient client = NVRestFactory.getRestClient();
        NVKeyManager keyManager = NVRestFactory.getKeyManager();
        if (client == null || keyManager == null || !keyManager.hasUserLoggedIn()) {
            throw new NVS3Exception(NVS3Error.AUTH_FAILED);
        }
        return client;
    }
    
    /**
     * Any other task type, or a null argument, gives null.
     */
    public static String getBucket(ENvCloudStorageTask taskType, NVLocalDeviceNode n) {
        if (taskType == null || n == null) return null;
        String bucketName = null;
        switch (taskType) {
        case DOWNLOAD_IMAGE:
            bucketName = n.motionBucket;
            break;
        case DOWNLOAD_NVT3_FILES:
        case CONTINUAL_PLAYBACK:
            bucketName = n.doorBellBucket;
            break;
        }
        return bucketName;
    }
    
    /**
     * Also rejects empty strings, so an empty key or bucket fails the same way as a null one.
     */
    public static void assertNotNull(Object obj, NVS3Error error) throws NVS3Exception {
        if (obj == null) {
            throw new NVS3Exception(error);
        }
        if (obj instanceof String) {
            String input = (String) obj;
            if (input.isEmpty()) {
                throw new NVS3Exception(error);
            }
        }
    }
    
    private static void saveToFile(InputStream inputBody, File file) {
        File parentFile = file.getParentFile();
        // Creates missing parent directories so that the FileOutputStream can open the file.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        
        // append when part of the file is already on disk
        boolean hasWrittenBytes = file.length() > 0;
        OutputStream outputStream = null;
        try {
            // The stream appends to a non-empty file and otherwise creates or truncates it.
            outputStream = new BufferedOutputStream(new FileOutputStream(file, hasWrittenBytes));
            byte[] buffer = new byte[SIXTEEN_KB];
            int bytesRead;
            while ((bytesRead = inputBody.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (SocketTimeoutException e) {
            String errorMessage = "SocketTimeoutException: Unable to retrieve contents over network: " + e.getMessage();
            LOGGER.error(errorMessage);
            // Rethrown as AmazonClientException with the original as cause; download classifies it
            // as waiting for network.
            throw new AmazonClientException(errorMessage, e);
        } catch (IOException e) {
            throw new AmazonClientException("Unable to store object contents to disk: " + e.getMessage(), e);
        }  finally {
            // Both streams are closed even when copying fails; errors on close are only logged.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LOGGER.warn("got exception", e);
                }
            }
            try {
                inputBody.close();
            } catch (IOException e) {
                LOGGER.warn("got exception", e);
            }
        }
    }
}
