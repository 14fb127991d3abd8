/*
 * Declares the S3 operations the client uses: profile picture download and upload, generic object
 * download, listing, log upload, presigned URL creation and clearing of cached clients.
 */
package com.melsatra.client.amazon;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import java.io.File;
import java.util.List;

public interface AmazonClientManager {
    public boolean downloadUserProfilePicture(String userName, String bucket, String key, File targetFile);
    public void uploadProfilePicture(String bucket, String key, File targetFile);
    public boolean downloadProfilePicture(String bucket, String key, File targetFile);

    /**
     * Two overloads: one writes the object to a file and reports success, the other returns the
     * S3Object itself.
     */
    public boolean downloadAwsFile(String bucket, String key, File targetFile) throws Exception;
    public S3Object downloadAwsFile(String bucket, String key);
    public List<S3ObjectSummary> listObject(String bucket, String key, int limit) throws AmazonClientException;
    public void uploadLog(String bucketName, String key, File obj) throws Exception;
    public void clear();
    public String generatePresignedUrl(String bucket, String key, long expiresInMilliseconds);
}
