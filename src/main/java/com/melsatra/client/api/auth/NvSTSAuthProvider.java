/*
 * Supplies AWS credentials for one STS request and relies on its manager for token refresh and
 * expiry checks. It overrides the hooks of AWSCredentialsProviderTpl: validity is the manager's
 * expiry check on the current token, and refresh asks the manager for a new token. Credentials are
 * parsed from the current token or, after clear, from the token it replaced.
 */
package com.melsatra.client.api.auth;

import com.amazonaws.auth.AWSCredentials;
import com.melsatra.client.amazon.AWSCredentialsProviderTpl;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSTSAuthProvider extends AWSCredentialsProviderTpl {
    
    private final static Logger LOG = LoggerFactory.getLogger(NvSTSAuthProvider.class.getSimpleName());
    private final NvSTSAuthManager manager;
    private final NvLocalWebClientSTSRequest params;
    /**
     * Current token, which is null after clear until the next refresh.
     */
    private NVLocalWebGetClientSTSResponse stsToken;
    /**
     * Token saved by the last clear, kept as a fallback for doGetCredentials and for the manager's
     * refreshAuthToken on REST failure.
     */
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
        // A second clear while the current token is null does nothing, so the token saved earlier
        // is kept.
        if (this.stsToken != null) {
            LOG.error("sts token cleared, id:{}, createTs:{}!", params.toKeyString(), this.stsToken.getCreateTimestamp());
            this.oldToken = this.stsToken;
            this.stsToken = null;
        }
    }

    @Override
    protected boolean isCredentialsValid() {
        return manager != null && manager.isValidAuthToken(this.stsToken);
    }

    @Override
    protected AWSCredentials doGetCredentials() {
        NVLocalWebGetClientSTSResponse tmpToken = this.stsToken;
        // Falls back to the old token when the current one has been cleared. If parsing throws, it
        // is tried once more. IGNORE_NPE_CREDENTIAL is returned when there is no token or the
        // second attempt also fails.
        if (this.stsToken == null) tmpToken = this.oldToken;
        try {
            LOG.info("with {} token: {}", this.stsToken==null ? "old" : "recently", tmpToken == null ? "N" : "Y");
            return AmazonUtils.parseCredentials(tmpToken);
        } catch (NvAuthException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            try {
                return tmpToken == null ? IGNORE_NPE_CREDENTIAL : AmazonUtils.parseCredentials(tmpToken);
            } catch (NvAuthException e2) {
                return IGNORE_NPE_CREDENTIAL;
            }
        }
    }

    @Override
    protected void doRefresh() {
        try {
            // If refreshAuthToken throws NvAuthException, the previous stsToken stays in place.
            this.stsToken = manager.refreshAuthToken(params);
        } catch (NvAuthException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }
    
    public String getRegion() {
        return params.region;
    }
}
