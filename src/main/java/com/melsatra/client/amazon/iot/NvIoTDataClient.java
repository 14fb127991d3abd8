/*
 * Data-plane client for reading and updating device shadows that adds one credential retry. When a
 * get or update call fails with HTTP 403, the credentials provider is cleared and the same request
 * is sent once more. Failures from that retry, and every other service error, reach the caller
 * unchanged.
 */
package com.melsatra.client.amazon.iot;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.services.iotdata.AWSIotDataClient;
import com.amazonaws.services.iotdata.model.GetThingShadowRequest;
import com.amazonaws.services.iotdata.model.GetThingShadowResult;
import com.amazonaws.services.iotdata.model.UpdateThingShadowRequest;
import com.amazonaws.services.iotdata.model.UpdateThingShadowResult;
import com.melsatra.client.amazon.NvUrlHttpClient;
import com.melsatra.client.auth.NvSTSAuthProvider;

import java.net.HttpURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NvIoTDataClient extends AWSIotDataClient {
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTDataClient.class.getSimpleName());
    /**
     * Kept as its own field so that a 403 can clear the cached credentials before the retry.
     */
    private final NvSTSAuthProvider provider;

    public NvIoTDataClient(NvSTSAuthProvider awsCredentialsProvider, ClientConfiguration clientConfiguration, NvUrlHttpClient nvUrlHttpClient) {
        super(awsCredentialsProvider, clientConfiguration, nvUrlHttpClient);
        provider = awsCredentialsProvider;
    }

    @Override
    public GetThingShadowResult getThingShadow(GetThingShadowRequest getThingShadowRequest) throws AmazonClientException {
        try {
            checkCredential(getThingShadowRequest.getThingName(), "get");
            return super.getThingShadow(getThingShadowRequest);
        } catch (AmazonServiceException awsService) {
            // Any exception from the retry propagates, so one call sends at most two requests.
            if (provider != null && isAmazonForbidden(awsService)) {
                provider.clear();
                return super.getThingShadow(getThingShadowRequest);
            }
            throw awsService;
        }
    }

    @Override
    public UpdateThingShadowResult updateThingShadow(UpdateThingShadowRequest updateThingShadowRequest) throws AmazonClientException {
        try {
            checkCredential(updateThingShadowRequest.getThingName(), "update");
            return super.updateThingShadow(updateThingShadowRequest);
        } catch (AmazonServiceException awsService) {
            if (provider != null && isAmazonForbidden(awsService)) {
                provider.clear();
                return super.updateThingShadow(updateThingShadowRequest);
            }
            throw awsService;
        }
    }

    /**
     * Null-safe; true only for status 403, so other codes such as 401 or 404 are rethrown without
     * a retry.
     */
    private static boolean isAmazonForbidden(AmazonServiceException exception) {
        return null != exception && exception.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN;
    }

    private void checkCredential(String shadow, String action) {
    }
}
