/*
 * Implements the S3 operations by choosing an S3 client for each call and handing transfers to
 * AmazonUtils. Clients are cached in clientMap under an ID derived from an STS request of type,
 * region, user name and group number; a missing entry is built from the node manager's STS
 * provider and kept until clear empties the cache. Keys from which AmazonUtils extracts a serial
 * number get an owner or share client depending on whether the current user owns that device node.
 * Other keys, and all profile and log transfers, use the user's owner client, while taskMap stops
 * two file downloads of one key from running at once.
 */
package com.melsatra.client.amazon;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.ListObjectsV2Request;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.google.common.base.Throwables;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.ArgumentUtils;

import java.io.File;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmazonClientManagerImpl implements AmazonClientManager {
    private static final Logger                     LOG                     = LoggerFactory.getLogger(AmazonClientManagerImpl.class.getSimpleName());

    /**
     * Fair read/write lock around clientMap reads and writes; clear takes the write side alone,
     * without the monitors held on the lookup path.
     */
    private final ReentrantReadWriteLock            clientLock              = new ReentrantReadWriteLock(true);
    private final Map<String, AmazonS3Client>       clientMap               = new ConcurrentHashMap<>();
    /**
     * In-flight file downloads, each stored with the formatted key as both key and value; only the
     * file overload of downloadAwsFile adds entries, and each call removes only its own.
     */
    private final Map<String, String>               taskMap                 = new ConcurrentHashMap<>();
    private final DeviceNodeManager                 nodeManager;

    public AmazonClientManagerImpl(Context context, DeviceNodeManager nodeManager) {
       this.nodeManager = nodeManager;
    }

    @Override
    public boolean downloadUserProfilePicture(String userName, String bucket, String key, File targetFile) {
        // This may be null when the user credential or region lookup fails; the resulting
        // NullPointerException is caught below like any S3 error and ends in false.
        AmazonS3Client s3Client = getProfileClient(bucket);
        try {
            ObjectMetadata objectMetadata = s3Client.getObjectMetadata(bucket, key);
            // A local file whose length equals the object's content length counts as current and
            // is not downloaded again.
            if (targetFile.exists() && objectMetadata != null && objectMetadata.getContentLength() == targetFile.length()) {
                LOG.debug("ignored: {}:{}:{}", userName, bucket, key);
                return true;
            }
            return AmazonUtils.downloadS3File(s3Client, bucket, key, targetFile);
        } catch (Exception e) {
            // Any failure, including a missing object, falls back to the .png name when the key
            // ends in .jpg. For example, avatar/u1.jpg fails, avatar/u1.png is downloaded and then
            // copied to avatar/u1.jpg in the same bucket, so the next call finds the .jpg object
            // directly.
            String _key = key.replace(".jpg", ".png");
            try {
                if (key.endsWith(".jpg")) {
                    boolean ret = AmazonUtils.downloadS3File(s3Client, bucket, _key, targetFile);
                    if (ret) {
                        s3Client.copyObject(bucket, _key, bucket, key);
                    }
                    LOG.info("bucket:{}, key:{}->{}, downloaded:{}", bucket, _key, key, ret);
                    return ret;
                } else {
                    LOG.error("bucket:{}, key:{}, err:{}", bucket, key, Throwables.getStackTraceAsString(e));
                }
            } catch (Exception ex) {
                LOG.error("bucket:{}, key:{}->{} , err:{}", bucket, _key, key, Throwables.getStackTraceAsString(ex));
            }
        }
        return false;
    }

    @Override
    public boolean downloadProfilePicture(String bucket, String key, File targetFile) {
        // The key is normalised by formatKey here, and every failure, including a null client, is
        // logged and turned into false.
        String s3ObjectKey = AmazonUtils.formatKey(key);
        try {
            AmazonS3Client s3Client = getProfileClient(bucket);
            return AmazonUtils.downloadS3File(s3Client, bucket, s3ObjectKey, targetFile);
        } catch (Exception e) {
            LOG.error("bucket:{}, key:{}, err:{}", bucket, s3ObjectKey, Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public void uploadProfilePicture(String bucket, String key, File targetFile) {
        try {
            NVKeyManager keyManager = NvManagers.SERVICE.key();
            String userName = keyManager.getUserName();
            // The region comes from the user's stored region together with NVAppConfig.REGION.
            // Errors are logged and swallowed, so callers cannot tell whether the upload happened.
            Region region = AmazonUtils.getRegion(keyManager.getUserRegion(), NVAppConfig.REGION);
            AmazonS3Client s3OwnerClient = getS3OwnerClient(region.getName(), userName);
            AmazonUtils.uploadS3File(s3OwnerClient, bucket, key, targetFile);
        } catch (Exception e) {
            LOG.error("bucket:{}, key:{}, err:{}", bucket, key, Throwables.getStackTraceAsString(e));
        }
    }

    public AmazonS3Client getProfileClient(String bucketName) {
        AmazonS3Client s3Client = null;
        try {
            String region = AmazonUtils.getRegionByBucket(bucketName);
            NVUserCredential nvUserCredential = NvManagers.SERVICE.key().getUserCredential();
            String userName = nvUserCredential.getUserName();
            s3Client = getS3OwnerClient(region, userName);
        } catch (Exception e) {
            LOG.error("bucket:{}, err:{}", bucketName, Throwables.getStackTraceAsString(e));
        }
        return s3Client;
    }

    /**
     * Picks the client by key. Without a serial number in the key it returns the owner client.
     * With one, it looks up the device node and compares the user ID with the node's owner ID,
     * giving S3_OWNER on a match and S3_SHARE otherwise, together with the node's group ID. Any
     * failure, such as an unknown node, yields null rather than an exception.
     */
    public AmazonS3Client getClient(String bucketName, String key) {
        AmazonS3Client client = null;
        try {
            String region = AmazonUtils.getRegionByBucket(bucketName);
            NVUserCredential nvUserCredential = NvManagers.SERVICE.key().getUserCredential();
            String userName = nvUserCredential.getUserName();

            String mac = AmazonUtils.getSerialNumberByKey(key);
            if (mac == null) {
                client = getS3OwnerClient(region, userName);
            } else {
                NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode(mac);
                long userId = nvUserCredential.getUserID();
                long ownerId = node.getOwnerID();
                long groupNo = node.getGroupID();
                ENvAwsSTSType type;
                if (userId == ownerId) {
                    type = ENvAwsSTSType.S3_OWNER;
                } else {
                    type = ENvAwsSTSType.S3_SHARE;
                }
                client = getClient(type, region, userName, groupNo);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return client;
    }

    /** getClient, with a missing client reported as an AmazonClientException. */
    private AmazonS3Client requireClient(String bucketName, String key) {
        AmazonS3Client client = getClient(bucketName, key);
        if (client == null) {
            throw new AmazonClientException("s3 client is null, please init the client first");
        }
        return client;
    }

    @Override
    public void uploadLog(String bucketName, String key, File obj) throws Exception {
        try {
            NVKeyManager keyManager = NvManagers.SERVICE.key();
            String userName = keyManager.getUserName();

            // Logs always go through the owner client in NVAppConfig.REGION alone. Unlike the
            // profile upload, this method logs the exception and then rethrows it.
            Region region = AmazonUtils.getRegion(NVAppConfig.REGION);
            LOG.warn("type:S3_OWNER, name:{}, region:{}, key:{}", userName, region.getName(), key);
            AmazonS3Client s3Client = getS3OwnerClient(region.getName(), userName);
            AmazonUtils.uploadS3File(s3Client, bucketName, key, obj);
        } catch (Exception e) {
            LOG.error("bucket:{}, key:{}, err:{}", bucketName, key, Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    @Override
    public S3Object downloadAwsFile(String bucket, String s3ObjectKey) {
        ArgumentUtils.checkStringNotEmpty(bucket, "bucket");
        ArgumentUtils.checkStringNotEmpty(s3ObjectKey, "s3ObjectKey");

        String key = AmazonUtils.formatKey(s3ObjectKey);
        try {
            // Only AmazonClientException is logged before it is rethrown; other runtime exceptions
            // pass through unlogged. The returned S3Object holds an open content stream that the
            // caller must close.
            AmazonS3Client s3Client = requireClient(bucket, key);
            return s3Client.getObject(bucket, key);
        } catch (AmazonClientException e) {
            LOG.warn("img-download: err:{}", Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    @Override
    public String generatePresignedUrl(String bucket, String s3ObjectKey, long expiresInMilliseconds) {
        ArgumentUtils.checkStringNotEmpty(bucket, "bucket");
        ArgumentUtils.checkStringNotEmpty(s3ObjectKey, "s3ObjectKey");

        String key = AmazonUtils.formatKey(s3ObjectKey);
        try {
            AmazonS3Client s3Client = requireClient(bucket, key);
            // The expiry is the current time plus the given span, so 3600000 gives a URL valid for
            // one hour and 0 gives one that expires at once.
            URL url = s3Client.generatePresignedUrl(bucket, key, new Date(System.currentTimeMillis() + expiresInMilliseconds));
            LOG.debug("bucket:{}, key:{}, url:{}", bucket, key, url);
            return url.toString();
        } catch (AmazonClientException e) {
            LOG.warn("gen-presigned-url: bucket:{}, key:{} err:{}", bucket, s3ObjectKey, Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    @Override
    public boolean downloadAwsFile(String bucket, String s3ObjectKey, File targetFile) throws Exception {
        ArgumentUtils.checkStringNotEmpty(bucket, "bucket");
        ArgumentUtils.checkStringNotEmpty(s3ObjectKey, "s3ObjectKey");
        ArgumentUtils.checkObjNotNull(targetFile, "targetFile");

        String key = AmazonUtils.formatKey(s3ObjectKey);
        // only the call that registered the task may release it
        boolean taskAdded = false;
        try {
            // A null client ends this overload with false, whereas the S3Object overload throws in
            // the same case.
            AmazonS3Client s3Client = getClient(bucket, key);
            if (s3Client == null) {
                LOG.warn("s3 client is null, please init the client first");
                return false;
            }
            // Check and insert happen under one monitor, so two threads cannot both register the
            // key. A duplicate returns false at once without waiting for the running download, and
            // because the map holds keys only, the same key in two buckets also counts as a
            // duplicate.
            synchronized (taskMap) {
                if (taskMap.containsValue(key)) {
                    LOG.info("duplicated task: {}:{}", bucket, key);
                    return false;
                } else {
                    taskMap.put(key, key);
                    taskAdded = true;
                }
            }
            return AmazonUtils.downloadS3File(s3Client, bucket, key, targetFile);
        } catch (Exception e) {
            throw e;
        } finally {
            if (taskAdded) {
                removeValue(key);
            }
        }
    }

    @Override
    public List<S3ObjectSummary> listObject(String bucket, String prefix, int limit) throws AmazonClientException {
        // The prefix is passed as the key when choosing the client, so a prefix containing a
        // device serial number selects that device's owner or share client. Only one page of at
        // most limit summaries is requested, and no continuation token is followed.
        AmazonS3Client client = requireClient(bucket, prefix);
        ListObjectsV2Request params = new ListObjectsV2Request()
                .withBucketName(bucket)
                .withPrefix(prefix)
                .withMaxKeys(limit);
        ListObjectsV2Result result = client.listObjectsV2(params);
        return result.getObjectSummaries();
    }

    @Override
    public void clear() {
        try {
            // Dropping all cached clients makes the next request of each kind build a new client
            // from the node manager's provider.
            clientLock.writeLock().lock();
            clientMap.clear();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        } finally {
            clientLock.writeLock().unlock();
        }
    }

    private AmazonS3Client getS3OwnerClient(String region, String userName) {
        // Owner clients always use group number 0, so for a given region and user they map to the
        // same request.
        return getClient(ENvAwsSTSType.S3_OWNER, region, userName, 0);
    }

    private AmazonS3Client getClient(ENvAwsSTSType type, String region, String userName, long groupNo) {
        AmazonS3Client client = null;
        // Holding the clientMap monitor across lookup and creation stops two threads from creating
        // separate clients for the same request through this path. The lock order is this monitor,
        // then the object's own monitor, then clientLock.
        synchronized (clientMap) {
            NvLocalWebClientSTSRequest request = new NvLocalWebClientSTSRequest(type, region, userName, groupNo);
            client = getClient(request);
            if (client != null) {
                return client;
            }
            client = createClient(request);
        }
        return client;
    }

    synchronized private AmazonS3Client getClient(NvLocalWebClientSTSRequest request) {
        try {
            String id = AwsSTSUtils.generateID(request);
            clientLock.readLock().lock();
            return clientMap.get(id);
        } finally {
            clientLock.readLock().unlock();
        }
    }

    /**
     * Builds the client from the node manager's STS provider for the request and stores it under
     * the request's ID, replacing any entry already there.
     */
    synchronized private AmazonS3Client createClient(NvLocalWebClientSTSRequest request) {
        AmazonS3Client client;
        try {
            clientLock.writeLock().lock();
            client = AmazonUtils.createAmazonS3Client(nodeManager.getS3STSProvider(request));
            String id = AwsSTSUtils.generateID(request);
            clientMap.put(id, client);
        } finally {
            clientLock.writeLock().unlock();
        }
        return client;
    }

    private void removeValue(String value) {
        synchronized (taskMap) {
            // Keys and values in taskMap are equal, so removing the value as a key removes that
            // entry.
            if (taskMap.containsValue(value)) {
                taskMap.remove(value);
            }
        }
    }
}
