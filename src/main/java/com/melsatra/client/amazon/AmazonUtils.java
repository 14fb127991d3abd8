/*
 * Static helpers that connect device nodes to AWS storage and IoT. They derive STS identifiers
 * from a node's owner and region, build S3 and IoT data clients that share the app's network
 * interceptor and take their region from the credential provider, and parse the colon-separated
 * bucket:key strings that pictures are stored under. Downloads run from downloadS3File through
 * createObjectRequest and getObject into saveToFile, which uses skipBytes to position the local
 * file and the input stream so it continues from what is already on disk. A 416 reply drops to
 * downloadS3FileImmediately. The only mutable state is the hasSyncServerTime flag, which is set
 * together with the SDK's global clock offset.
 */
package com.melsatra.client.amazon;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.SDKGlobalConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.amazonaws.util.VersionInfoUtils;
import com.melsatra.client.amazon.iot.NvIoTDataClient;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.amazonaws.util.HttpUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.auth.NvSTSAuthProvider;
import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmazonUtils {
    private static final Logger     LOG                         = LoggerFactory.getLogger("AmazonUtils");
    /**
     * Fallback used by getRegion(String) when Regions.fromName rejects a name.
     */
    private static final Regions    NV_DEFAULT_REGIONS          = Regions.US_EAST_1;
    private static final boolean    ENABLE_CURL_LOGGING         = false;
    /**
     * Serves three roles: the one-byte step back for resumed ranges in fixRange, the range end
     * passed with a resumed request, and the size passed to saveToFile to mean no limit, since
     * saveToFile only caps writing when the size is positive.
     */
    private static final int        RANG_FIX                    = -1;
    /**
     * Read buffer size for saveToFile; skipBytes moves in steps of eight times this, 128 KB.
     */
    private static final int        SIXTEEN_KB                  = 16 * 1024;
    /**
     * Starts false and is only ever set true, by setGlobalTimeOffset. Being atomic, a set on one
     * thread is seen by readers on others.
     */
    private static AtomicBoolean    hasSyncServerTime           = new AtomicBoolean(false);

    public static String getS3Identifier(NVLocalDeviceNode node) {
        return getSTSIdentifier(node, false);
    }

    public static String getIoTIdentifier(NVLocalDeviceNode node) {
        return getSTSIdentifier(node, true);
    }

    public static String getS3Identifier(NVLocalDeviceNode node, String accountName, long accountID) {
        return getSTSIdentifier(node, accountName, accountID, false);
    }

    public static String getIoTIdentifier(NVLocalDeviceNode node, String accountName, long accountID) {
        return getSTSIdentifier(node, accountName, accountID, true);
    }

    /**
     * The signed-in account from the key manager is the account whose ownership is checked.
     */
    public static String getSTSIdentifier(NVLocalDeviceNode node, boolean isIoT) {
        final NVKeyManager keyManager = NvManagers.SERVICE.key();
        return getSTSIdentifier(node, keyManager.getUserName(), keyManager.getUserID(), isIoT);
    }

    public static String getSTSIdentifier(NVLocalDeviceNode node, String accountName, long accountID, boolean isIoT) {
        final long groupID  = node.getGroupID();
        // The node counts as owned only when its owner ID equals accountID; any other account gets
        // a SHARE type. IoT identifiers read the node's IoT region and S3 identifiers its storage
        // region, which are separate getters.
        final boolean isOwner = node.getOwnerID() == accountID;
        ENvAwsSTSType type;
        String region;
        if(isIoT) {
            type    = isOwner ? ENvAwsSTSType.IOT_OWNER : ENvAwsSTSType.IOT_SHARE;
            region  = node.getIoTRegion();
        }
        else {
            type    = isOwner ? ENvAwsSTSType.S3_OWNER : ENvAwsSTSType.S3_SHARE;
            region  = node.getRegion();
        }
        return AwsSTSUtils.genIdentifier(type, region, accountName, groupID);
    }

    public static AmazonS3Client createAmazonS3Client(NVLocalDeviceNode node) {
        // The node manager supplies the S3 STS credential provider for this node.
        return createAmazonS3Client(NvManagers.SERVICE.node().getS3STSProvider(node));
    }

    public static AmazonS3Client createAmazonS3Client(NvSTSAuthProvider authProvider) {
        final ClientConfiguration clientConfig   = new ClientConfiguration();
        clientConfig.withCurlLogging(ENABLE_CURL_LOGGING);
        final Interceptor interceptor = NvManagers.getNetworkInterceptor();
        final NvUrlHttpClient httpClient = new NvUrlHttpClient(clientConfig, interceptor, null);
        // The region comes from the provider's region name and falls back to US East 1 when the
        // name is not a known region.
        final Region region = AmazonUtils.getRegion(authProvider.getRegion());
        return new AmazonS3Client(authProvider, region, clientConfig, httpClient);
    }

    public static NvIoTDataClient createAWSIotDataClient(NvSTSAuthProvider authProvider, String endpoint) {
        final ClientConfiguration clientConfig = new ClientConfiguration().withCurlLogging(ENABLE_CURL_LOGGING);
        final Interceptor interceptor = NvManagers.getNetworkInterceptor();
        final NvUrlHttpClient httpClient = new NvUrlHttpClient(clientConfig, interceptor, null);
        final NvIoTDataClient iotClient = new NvIoTDataClient(authProvider, clientConfig, httpClient);
        iotClient.setRegion(AmazonUtils.getRegion(authProvider.getRegion()));
        // With a null or empty endpoint, the client keeps whatever setRegion gave it.
        if(!StringUtils.isNullOrEmpty(endpoint)) {
            iotClient.setEndpoint(endpoint);
        }
        return iotClient;
    }

    public static AWSCredentials parseCredentials(NVLocalWebGetClientSTSResponse stsResponse) throws NvAuthException {
        // A null response is reported as NvAuthException instead of failing later when its keys
        // are read.
        if(stsResponse == null) {
            throw new NvAuthException("Cannot parse to AWSCredentials with null response!");
        }
        return new BasicSessionCredentials(stsResponse.accessKey, stsResponse.secretKey, stsResponse.token);
    }

    public static Region getRegion(String currentRegion, String ownerRegion) {
        // The current region wins unless it is null or empty, in which case the owner region is
        // used. Either one still goes through the fallback in getRegion(String).
        if(StringUtils.isNullOrEmpty(currentRegion)) {
            return getRegion(ownerRegion);
        }
        else {
            return getRegion(currentRegion);
        }
    }

    public static Region getRegion(String regionName) {
        Regions regions = NV_DEFAULT_REGIONS;
        try {
            // Regions.fromName throws IllegalArgumentException for a name it does not know; the
            // catch then keeps the default and logs the substitution.
            regions = Regions.fromName(regionName);
        } catch (IllegalArgumentException e) {
            LOG.warn("regionName: {} -> {}", regionName, regions.getName());
        }
        return Region.getRegion(regions);
    }

    public static String getRegionByBucket(String bucket) {
        // region is taken from the bucket name parts, e.g. xxx-us-west-2
        try {
            // These three bucket names do not follow the name-region pattern and are pinned to US
            // East 1.
            if(bucket.startsWith("mynetvue-motioncapture")) {
              return Regions.US_EAST_1.getName();
            }
            if(bucket.equals("nvs-clientapp-logs")){
              return Regions.US_EAST_1.getName();
            }
            if(bucket.equals("nvs-ai-detected-face")){
              return Regions.US_EAST_1.getName();
            }
            // Example: mybucket-us-west-2 splits into mybucket, us, west and 2, giving us-west-2;
            // any parts after the fourth are ignored.
            String[] parts = bucket.split("-");
            // Parsed only as a check. A non-numeric fourth part throws NumberFormatException and
            // fewer than four parts throw an index exception, so both fall back to US East 1.
            Integer.valueOf(parts[3]);
            return String.format("%s-%s-%s", parts[1], parts[2], parts[3]);
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            // fall back to default region, don't really rethrow
            return Regions.US_EAST_1.getName();
        }
    }

    public static String getSerialNumberByKey(String key) {
        try {
            // The serial is the second path segment with thumbnail suffixes removed, e.g.
            // owner/1234567890123456_md/x.jpg gives 1234567890123456. Anything other than exactly
            // 16 digits, or a key whose split or lookup throws, yields null.
            final String mac = AmazonUtils.revertMotionImageKey(key.split("/")[1]);
            if(mac.matches("[0-9]{16}")) {
                return mac;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public static GetObjectRequest createObjectRequest(String bucket, String key) {
        final GetObjectRequest request = new GetObjectRequest(bucket, key);
        // Tags the request's user agent with nv-android and the SDK version.
        request.getRequestClientOptions().appendUserAgent("nv-android/" + VersionInfoUtils.getVersion());
        return request;
    }

    private static long fixRange(long start) {
        // Moves a resume point back one byte, clamped at zero: 1000 becomes 999 and 0 stays 0.
        return Math.max(0, start + RANG_FIX);
    }

    public static boolean downloadS3File(AmazonS3Client s3Client, String bucket, String key, File file)
            throws IOException {
        final GetObjectRequest objectRequest = createObjectRequest(bucket, key);
        // A missing file counts as length zero, so the whole object is fetched without a range.
        final long fileLength = file.exists() ?  file.length() : 0;
        final long fixedStart = fixRange(fileLength);
        if(fileLength > 0) {
            // For a local file of 1000 bytes the range starts at 999, which still lies inside the
            // object when the local copy is already complete.
            objectRequest.withRange(fixedStart,RANG_FIX);
        }
        final S3Object s3Object;
        try {
            s3Object = s3Client.getObject(objectRequest);
        } catch(AmazonS3Exception e) {
            // HTTP 416 means the start lies outside the object, as when the local file is longer
            // than the remote one; the object is then fetched without a range. Any other S3 error
            // propagates.
            if(e.getStatusCode() == 416) { // Invalid Range, include offset-out-of-bound
                return downloadS3FileImmediately(s3Client, bucket, key, file);
            }
            else {
                throw e;
            }
        }

        if(s3Object == null) {
            LOG.warn("download failed: {}:{}", bucket, key);
            return false;
        }
        // Writing starts at fixedStart, so the first received byte overwrites local byte
        // fileLength - 1 and the rest is appended.
        saveToFile(s3Object.getObjectContent(), 0, RANG_FIX, file, fixedStart);
        return true;
    }

    public static boolean downloadS3FileImmediately(AmazonS3Client s3Client, String bucket, String key, File file)
            throws IOException {
        LOG.info("download start: {}:{}", bucket, key);
        final GetObjectRequest objectRequest = createObjectRequest(bucket, key);
        final S3Object s3Object = s3Client.getObject(objectRequest);
        if(s3Object == null) {
            LOG.warn("download failed: {}:{}", bucket, key);
            return false;
        }
        // The local length serves as both the input skip and the file position, so bytes already
        // on disk are read past and only the remainder is appended. With 1000 local bytes, the
        // first 1000 bytes of the stream are discarded; if the stream ends during the skip,
        // nothing is written.
        final long fileOffset = file.length();
        final long totalSize = RANG_FIX;
        saveToFile(s3Object.getObjectContent(), fileOffset, totalSize, file, fileOffset);
        LOG.info("download end: {}:{}, bytes(remote:{}, local:{})", bucket, key, RANG_FIX, file.length());
        return true;
    }

    public static boolean uploadS3File(AmazonS3Client s3Client, String bucket, String key, File file) {
        // Success means only that putObject returned non-null; SDK exceptions are not caught here.
        return s3Client.putObject(bucket, key, file) != null;
    }

    public static boolean isThumbnailKey(String key) {
        return key.contains("_md/") || key.contains("_sm/");
    }

    public static String revertMotionImageBucket(String bucket) {
        // Null or empty names come back unchanged; otherwise every -thumbnail occurrence is
        // removed.
        return StringUtils.isNullOrEmpty(bucket) ? bucket : bucket.replace("-thumbnail","");
    }

    public static String revertMotionImageKey(String key) {
        // Removes every _md and _sm anywhere in the key, not only before a slash.
        return key.replace("_md", "").replace("_sm", "");
    }

    public static String getKeyOfPic(NVLocalDeviceNode device, String url, AmazonS3ImageType type) {
          // The image type does not enter the key; the device supplies the serial number and owner
          // name.
          return getKeyOfPic(device, url);
    }

    /**
     * Splits on ':'. One part is a bare RenvizaII name built into owner/mac/name.jpg. Two parts are
     * bucket:key, and three parts end in bucket:key. A key containing ':' gives more parts and
     * returns null.
     */
    public static String getKeyOfPic(String url, String mac, String ownerName) {
        if(url == null) {
            return null;
        }
        // String.split drops trailing empty parts, so bucket: has one part and is treated as a
        // bare name, as is an empty url.
        final String[] s = url.split(":");
        if(s.length == 1) { // Only for RenvizaII
            return getKeyOfRenvizaII(url, mac, ownerName);
        }
        else if(s.length == 2) {
            return s[1];
        }
        else if(s.length == 3) {
            return s[2];
        }
        else {
            return null;
        }
    }

    /**
     * Same parsing as getKeyOfPic, except that a bare name has no key here and gives null. Strings
     * made by getIdentity or getTag give their key back unless it contains a colon.
     */
    public static String getKeyByURL(String url) {
        if(url == null) {
            return null;
        }
        final String[] s = url.split(":");
        if(s.length == 2) {
            return s[1];
        }
        else if(s.length == 3) {
            return s[2];
        }
        else {
            return null;
        }
    }

    public static String getBucketByURL(String url) {
        if(url == null) {
            return null;
        }

        final String[] s = url.split(":");
        // A bare name has no bucket, so the default motion capture bucket is used, matching the
        // RenvizaII key built in getKeyOfPic.
        if(s.length == 1) {
            return NVAppConfig.MC_BUCKETNAME_1;
        }
        else if(s.length == 2) {
            return s[0];
        }
        else if(s.length == 3) {
            // Three parts are read as a leading part, then the bucket, then the key, so x:b:k
            // gives bucket b.
            return s[1];
        }
        else {
            return null;
        }
    }

    public static String getKeyOfPic(NVLocalDeviceNode device, String url) {
        return getKeyOfPic(url, device.getSerialNumber(), device.getOwnerName());
    }

    private static String getKeyOfRenvizaII(String url, String mac, String ownerName) {
        try {
            // Example: owner Owner1, mac 0011 and name pic give owner1/0011/pic.jpg. A null owner
            // throws in toLowerCase and the bare name is returned; a null mac is concatenated as
            // the text null.
            return ownerName.toLowerCase() + "/" +  mac + "/" + url + ".jpg";
        }
        catch (NullPointerException e) {
            return url;
        }
    }

    public static String formatKey(String key) {
        try {
            if(StringUtils.isNullOrEmpty(key)) {
                return key;
            }
            // URL-decodes the key, e.g. a%2Fb becomes a/b; a key that fails to decode is logged
            // and returned as given.
            return HttpUtils.urlDecode(key);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return key;
        }
    }

    public static String getTag(S3ObjectSummary summary) {
        // Produces the bucket:key form that getBucketByURL and getKeyByURL read back.
        return String.format("%s:%s", summary.getBucketName(), summary.getKey());
    }

    public static void saveToFile(InputStream inputStream, File file) throws IOException {
        // Writes the whole stream from the start of the file. The file is opened without
        // truncation, so an existing longer file keeps its bytes past the last one written.
        saveToFile(inputStream, 0, RANG_FIX, file, 0);
    }

    /**
     * Skips inputOffset bytes of the stream and writes from fileOffset in the file. When inputSize
     * is positive it writes at most that many bytes; otherwise it writes everything. The stream
     * and the file are both closed before returning, including on failure.
     */
    public static void saveToFile(InputStream inputStream, long inputOffset, long inputSize, File file, long fileOffset)
            throws IOException {
        final int len = SIXTEEN_KB;
        final byte[] buffer = new byte[len];
        RandomAccessFile fos = null;
        int available = 0;
        int totalBytes = 0;
        int byteCount = 0;
        File parent = file.getParentFile();
        final long fileLength = file.length();
        try {
            if(parent != null && !parent.exists()) {
                if(!parent.mkdirs()) {
                    throw new FileNotFoundException("mkdirs failed: " + parent.getAbsolutePath());
                }
            }

            if(inputOffset < 0 || fileOffset < 0) {
                throw new FileNotFoundException(String.format("invalid offset(in:%d, file:%d): %s", inputOffset, fileOffset, parent.getAbsolutePath()));
            }

            // The write position may equal the current length, which appends, but may not exceed
            // it, so no gap is ever left in the file.
            if(fileLength < fileOffset) {
                throw new FileNotFoundException(String.format("invalid file offset(%d) size(%d): %s", fileOffset, fileLength, parent.getAbsolutePath()));
            }

            // 复用file是已存在所以用rw
            fos = new RandomAccessFile(file, "rw");

            if(fileOffset > 0) {
                // RandomAccessFile.skipBytes stops at end of file, and the check above keeps
                // fileOffset within the file.
                skipBytes(fos, fileOffset);
            }

            if(inputOffset > 0) {
                skipBytes(inputStream, inputOffset);
            }

            while ((byteCount = inputStream.read(buffer)) != -1) {
                if (inputSize > 0) {
                    // With a limit, each write is cut to what remains: for inputSize 20000, the
                    // first 16384-byte read is written whole and the next is cut to 3616.
                    available = (int) Math.min(byteCount, inputSize - totalBytes);
                } else {
                    available = byteCount;
                }
                fos.write(buffer, 0, available);
                totalBytes += available;

                // A shortened write means the limit was reached. If the limit falls exactly on a
                // read boundary, the next read writes zero bytes and ends the loop here.
                if (inputSize > 0 && available < byteCount) {
                    // end range normally
                    break;
                }
            }
        } catch (SocketTimeoutException e) {
            // A read timeout is logged with the offsets and the bytes written so far, then
            // rethrown as AmazonClientException; other IOExceptions pass through unchanged.
            String message = "SocketTimeoutException: Unable to retrieve contents over network: " + e.getMessage();
            LOG.error("input(offset:{}, toWrite:{}), file(length:{}, offset:{}), written:{}, path:{}, err:{}", inputOffset, inputSize, fileLength, fileOffset, totalBytes, file.getAbsoluteFile(), message);
            throw new AmazonClientException(message, e);
        } finally {
            FileUtils.close(inputStream);
            FileUtils.close(fos);
        }
    }

    /**
     * Advances a RandomAccessFile or an InputStream by up to skip bytes, in steps of at most 128
     * KB, and returns how many bytes were skipped. Other argument types and non-positive counts
     * return 0. Example: 300000 bytes take steps of 131072, 131072 and 37856.
     */
    private static long skipBytes(Object inputStream, long skip) throws IOException {
        if(inputStream instanceof RandomAccessFile) {
            // do nothing
        }
        else if(inputStream instanceof InputStream) {
            // do nothing
        }
        else {
            return 0;
        }

        if(skip <= 0) {
            return 0;
        }

        long remain = skip;
        long skipBytes = Math.min(SIXTEEN_KB * 8, skip);

        int skippedTotal = 0;

        while(remain > 0) {
            final long skipped;
            if(inputStream instanceof InputStream) {
                skipped = ((InputStream)inputStream).skip(Math.min(skipBytes, remain));
            }
            else {
                skipped = ((RandomAccessFile)inputStream).skipBytes((int)Math.min(skipBytes, remain));
            }

            if(skipped < 0) {
                final String message = String.format("Failed to skip already exist buffer: skipped:%d, remaining:%d", skippedTotal, remain);
                throw new IOException(message);
            }
            // InputStream.skip may return 0 before the end of the stream. Reading one byte tells
            // the two cases apart: the loop stops at end of stream, and otherwise that byte counts
            // as skipped.
            if(skipped == 0 && inputStream instanceof InputStream) {
                if(((InputStream)inputStream).read() == -1) {
                    break;
                }
                skippedTotal += 1;
                remain -= 1;
                continue;
            }
            skippedTotal += skipped;
            remain -= skipped;
        }

        // Less than skip only when the stream ended early.
        return (skip - remain);
    }

    public static String getIdentity(String bucket, String key) {
        return String.format("%s:%s", bucket, key);
    }

    public static String getCachePath(NVLocalDeviceNode deviceNode, String fileName) {
        return getCachePath(deviceNode.getCloudStorageCacheDir(), fileName);
    }

    public static String getCachePath(String dir, String fileName) {
        return String.format("%s/%s", dir, fileName);
    }

    public static void setGlobalTimeOffset(long offset) {
        LOG.debug("SDKGlobalConfiguration.setGlobalTimeOffset: {}s", offset);
        hasSyncServerTime.set(true);
        // The offset is in seconds and is narrowed to int for the SDK, which applies it when
        // computing request signing times.
        SDKGlobalConfiguration.setGlobalTimeOffset((int) offset);
    }

    public static long getGlobalTimeOffset() {
        return SDKGlobalConfiguration.getGlobalTimeOffset();
    }


    /**
     * True once any offset has been set, even an offset of zero.
     */
    public static boolean hasSyncServerTime() {
        return hasSyncServerTime.get();
    }
}
