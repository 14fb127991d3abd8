package com.melsatra.mynetvue4.ui.utils;

import android.content.Context;
import android.net.Uri;

import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectInputStream;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.utils.Throwables;
import com.squareup.picasso.Downloader;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomPicassoDownloader implements Downloader {
    /**
     * Only URLs with exactly this host take the S3 path, so it must match what generateUrl writes.
     */
    private static final String S3_HOST = "s3-pseudo.example";
    private Downloader originalDownloader;
    private AmazonClientManager amazonClientManager;
    private static final Logger LOG = LoggerFactory.getLogger(CustomPicassoDownloader.class);

    public CustomPicassoDownloader(Context context, AmazonClientManager amazonClientManager) {
        OkHttpClient client = createOkHttpClient();
        originalDownloader  = new OkHttp3Downloader(client);
        this.amazonClientManager = amazonClientManager;
    }

    /**
     * Follows redirects, including between HTTP and HTTPS, retries failed connections and reuses
     * the cache from NvManagers.SERVICE; a network interceptor is added only when NvManagers
     * supplies one.
     */
    private OkHttpClient createOkHttpClient() {
        Cache cacheFile = NvManagers.SERVICE.getOkHttpCache();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(cacheFile)
                ;

        Interceptor interceptor = NvManagers.getNetworkInterceptor();
        if (interceptor != null) {
            builder.addNetworkInterceptor(interceptor);
        }

        return builder.build();
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        if (uri == null) return null;

        LOG.debug("download request: {}, {}, {}", uri.getScheme(), uri.getHost(), uri.getPath());

        // The host comparison is exact and case-sensitive; a null host falls through to the OkHttp
        // downloader.
        if (uri.getHost() != null && uri.getHost().equals(S3_HOST)) {
            return downloadFromS3(uri, networkPolicy);
        } else {
            return originalDownloader.load(uri, networkPolicy);
        }
    }

    @Override
    public void shutdown() {
        originalDownloader.shutdown();
    }

    private Response downloadFromS3(Uri uri, int networkPolicy) {
        String path = uri.getPath();
        String bucket;
        String key;
        try {
            // Example: path /photos/a/b.jpg becomes photos/a/b.jpg, the first slash is at index 6,
            // so bucket is photos and key is a/b.jpg. A null path throws NullPointerException, and
            // a path with no slash makes indexOf return -1 so substring throws; both are caught
            // below.
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            int index = path.indexOf('/');
            bucket = path.substring(0, index);
            key = path.substring(index + 1);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            LOG.error("download uri({}) from s3 failed. {}", uri, Throwables.getStackTraceAsString(e));
            return null;
        }

        try {
            S3Object object = amazonClientManager.downloadAwsFile(bucket, key);
            // Only a missing object whose key AmazonUtils treats as a thumbnail triggers the
            // second download.
            if (object == null && AmazonUtils.isThumbnailKey(key)) {
                key = AmazonUtils.revertMotionImageKey(key);
                bucket = AmazonUtils.revertMotionImageBucket(bucket);
                LOG.info("thumbnails not exists, change to origin image. {}:{}", bucket, key);
                object = amazonClientManager.downloadAwsFile(bucket, key);
            }
            if (object != null) {
                S3ObjectInputStream objectContent = object.getObjectContent();
                // false marks the response as not loaded from cache; the open S3 stream is handed
                // to Picasso unread.
                return new Response(objectContent, false);
            } else {
                return null;
            }
        } catch (IllegalArgumentException e) {
            LOG.error("download uri({}) from s3 failed. {}", uri, Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    public static String generateUrl(String awsS3Bucket, String key) {
        return String.format("http://%s/%s/%s", S3_HOST, awsS3Bucket, key);
    }
}
