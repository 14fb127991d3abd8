/*
 * Holds one recording as a cloud storage object and derives its bucket, key and file type from the
 * stored url. getIdentity and getOriginUrl both return that url, so it identifies the object,
 * while timestamp drives both getTimestamp and compare.
 */
package com.melsatra.client.packet.rest.local.pojo;

import android.net.Uri;

import com.melsatra.client.file.NVT3Type;
import com.melsatra.client.service.cloudstorage.CloudStorageObject;

/**
 * One file of a device's continuous (24/7) cloud recording: where it is, its size and start time.
 */
public class DeviceContinuousVideoRecording implements CloudStorageObject {
    /** The object's address: "s3://bucket/key" or "https://bucket.s3.<region>.amazonaws.com/key". */
    public String url;
    public String signedUrl;
    public Long size;
    public long timestamp;

    public String getOriginUrl() {
        return url;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public Long getSize() {
        return size;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getIdentity() {
        return url;
    }

    public static String getBucket(DeviceContinuousVideoRecording cvr) {
        if (cvr == null || cvr.url == null) {
            return null;
        }
        Uri uri = Uri.parse(cvr.url);
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        return "s3".equals(uri.getScheme()) ? host : host.split("\\.")[0];
    }

    public static String getKey(DeviceContinuousVideoRecording cvr) {
        if (cvr == null || cvr.url == null) {
            return null;
        }
        String path = Uri.parse(cvr.url).getPath();
        // Only the leading slash is removed, so /a/b.mp4 gives a/b.mp4; a null path stays null.
        return path == null ? null : path.replaceFirst("^/", "");
    }

    public static NVT3Type getNvt3Type(DeviceContinuousVideoRecording cvr) {
        return NVT3Type.getTypeFromKey(getKey(cvr));
    }

    /** Orders recordings by start time; a missing one sorts after all (as S3Object.compare). */
    public static int compare(DeviceContinuousVideoRecording a, DeviceContinuousVideoRecording b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? 1 : -1;
        }
        // Long.compare avoids the overflow that subtracting two timestamps could hit.
        return Long.compare(a.timestamp, b.timestamp);
    }

    @Override
    public String toString() {
        return String.format("cvr{%s, size=%s, ts=%d}", url, size, timestamp);
    }
}
