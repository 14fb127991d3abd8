/*
 * Supplies AWS credentials for one STS request from the current token, falling back to the last
 * cleared one. Its overridden hooks tie it to NvSTSAuthManager: validity uses the manager's expiry
 * check, and refresh stores whatever refreshAuthToken returns. clear moves the current token into
 * oldToken so credentials can still be built from it until the next refresh.
 */
package com.melsatra.client.auth;

import com.amazonaws.auth.AWSCredentials;
import com.melsatra.client.amazon.AWSCredentialsProviderTpl;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSTSAuthProvider extends AWSCredentialsProviderTpl {
    private static final Logger LOG   = LoggerFactory.getLogger("NvSTSAuthProvider");

    private final NvSTSAuthManager manager;
    private final NvLocalWebClientSTSRequest params;

    private NVLocalWebGetClientSTSResponse stsToken;
    private NVLocalWebGetClientSTSResponse oldToken;

    public NvSTSAuthProvider(NvSTSAuthManager manager, NvLocalWebClientSTSRequest params) {
        this.manager = manager;
        this.params = params;
    }

    public NVLocalWebGetClientSTSResponse getSTSToken() {
        return stsToken;
    }

    public NVLocalWebGetClientSTSResponse getLatestToken() {
        return oldToken;
    }

    public void clear() {
        // Only a present token is moved, so repeated clears keep oldToken as the most recently
        // cleared token.
        if (stsToken != null) {
            LOG.debug("sts token cleared, id:{}, createTs:{}!", AwsSTSUtils.generateID(this.params), stsToken.getCreateTimestamp());
            oldToken = stsToken;
            stsToken = null;
        }
    }

    @Override
    protected boolean isCredentialsValid() {
        // Without a manager, the credentials always count as invalid.
        return manager != null && manager.isValidAuthToken(stsToken);
    }

    @Override
    protected AWSCredentials doGetCredentials() {
        // After a clear, stsToken is null and the previous token is used instead.
        NVLocalWebGetClientSTSResponse response = stsToken;
        if (response == null) {
            response = oldToken;
        }
        try {
            return AmazonUtils.parseCredentials(response);
        } catch (NvAuthException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        try {
            // If the first parse failed, the same response is parsed again; a null response or a
            // second failure yields IGNORE_NPE_CREDENTIAL.
            return (response == null) ? IGNORE_NPE_CREDENTIAL : AmazonUtils.parseCredentials(response);
        } catch (NvAuthException e) {
            return IGNORE_NPE_CREDENTIAL;
        }
    }

    @Override
    protected void doRefresh() {
        try {
            // On an exception stsToken keeps its value. After an API error the manager returns
            // oldToken, so the cleared token can become current again.
            stsToken = manager.refreshAuthToken(params);
        } catch (NvAuthException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public String getRegion() {
        // The region is read directly from the request's field.
        return params.region;
    }
}
