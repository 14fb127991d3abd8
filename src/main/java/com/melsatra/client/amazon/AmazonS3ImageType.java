package com.melsatra.client.amazon;

/**
 * Which picture of an event an S3 key is asked for.
 */
public enum AmazonS3ImageType {
    THUMBNAIL,
    FULL
}
