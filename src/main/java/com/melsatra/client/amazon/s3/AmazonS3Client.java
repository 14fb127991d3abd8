package com.melsatra.client.amazon.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.regions.Region;
import com.melsatra.client.amazon.NvUrlHttpClient;
import com.melsatra.client.auth.NvSTSAuthProvider;

/**
 * The S3 client of a device's storage: its region, the device's STS credentials and the app's
 * HTTP client.
 */
public class AmazonS3Client extends com.amazonaws.services.s3.AmazonS3Client {
    public AmazonS3Client(NvSTSAuthProvider credentialsProvider, Region region, ClientConfiguration clientConfiguration, NvUrlHttpClient httpClient) {
        super(credentialsProvider, region, clientConfiguration, httpClient);
    }
}
