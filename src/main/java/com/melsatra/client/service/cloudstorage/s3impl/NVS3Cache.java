/*
 * Cache for S3 listing pages; NVS3Client treats a null from loadObjects as a miss and then stores
 * the fresh page with saveObjects.
 */
package com.melsatra.client.service.cloudstorage.s3impl;

import com.amazonaws.services.s3.model.ListObjectsV2Result;

public interface NVS3Cache {
    ListObjectsV2Result loadObjects(long before, int max);
    void saveObjects(ListObjectsV2Result result);
}
