/*
 * Orders S3 object summaries by the number embedded in each key between the last '/' and the last
 * '_', with the full key breaking ties, and classifies keys by extension and stream suffix. The
 * filter template sorts each listing with this comparator, and the time-based filter reuses
 * getTimestamp and getType to split objects around a time window.
 */
package com.melsatra.client.service.cloudstorage.s3filters;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.utils.StringUtils;

import java.util.Comparator;

public class S3ObjectSummaryComparator implements Comparator<S3ObjectSummary> {
    @Override
    public int compare(S3ObjectSummary summary0, S3ObjectSummary summary1) {
        // A null or empty-keyed first summary sorts first, and this is checked before the second
        // summary; any exception during the comparison yields 0.
        int ret = 0;
        if (summary0 == null || StringUtils.isNullOrEmpty(summary0.getKey())) {
            ret = -1;
        }
        else if (summary1 == null || StringUtils.isNullOrEmpty(summary1.getKey())) {
            ret = 1;
        }
        else {
            try {
                long ts0 = getTimestamp(summary0.getKey());
                long ts1 = getTimestamp(summary1.getKey());
                if (ts0 == ts1) {
                    ret = summary0.getKey().compareTo(summary1.getKey());
                }
                else {
                    ret = ts0 >= ts1 ? 1 : -1;
                }
            }
            catch (Exception e) {
                ret = 0;
            }
        }
        return ret;
    }

    public static long getTimestamp(String key) {
        if (StringUtils.isNullOrEmpty(key)) {
            return -1;
        }
        try {
            // For "cam/1700_DV.nvt3" start is 4 and end is 8, so 1700 is parsed; without a '_',
            // end is -1, substring throws and the catch returns -1.
            int start = key.lastIndexOf("/") + 1;
            int end = key.lastIndexOf("_");
            if (end < key.length()) {
                return Long.parseLong(key.substring(start, end));
            }
        }
        catch (Exception e) {
        }
        return -1;
    }

    public enum S3ObjectType {
        IMAGE,
        DEVICE_AUDIO,
        DEVICE_VIDEO,
        CLIENT_AUDIO,
        UNKNOWN
    }

    public static S3ObjectType getType(String key) {
        if (StringUtils.isNullOrEmpty(key)) {
            return S3ObjectType.UNKNOWN;
        }
        try {
            // Without a '.', lastIndexOf gives -1, so the whole key is the extension; matching is
            // case-sensitive.
            String extension = key.substring(key.lastIndexOf('.') + 1);
            if ("jpg".equals(extension) || "jpeg".equals(extension) || "png".equals(extension)) {
                return S3ObjectType.IMAGE;
            }
            else if (extension.equals("nvt") || extension.equals("nvt3")) {
                // For "cam/1700_DA.nvt3" this is "DA"; a code other than CA, DA or DV falls
                // through to UNKNOWN.
                String streamType = key.substring(key.lastIndexOf('_') + 1, key.lastIndexOf('.'));
                if ("CA".equals(streamType)) {
                    return S3ObjectType.CLIENT_AUDIO;
                }
                else if ("DA".equals(streamType)) {
                    return S3ObjectType.DEVICE_AUDIO;
                }
                else if ("DV".equals(streamType)) {
                    return S3ObjectType.DEVICE_VIDEO;
                }
            }
        }
        catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return S3ObjectType.UNKNOWN;
    }
}
