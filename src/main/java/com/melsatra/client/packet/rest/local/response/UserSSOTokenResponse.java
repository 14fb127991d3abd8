package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;

/**
 * A token that signs the user in on the web.
 */
public class UserSSOTokenResponse {
    public String token;

    /**
     * A credential that signs requests with this token; the caller fills in the account details.
     */
    public NVUserCredential toUserCredential() {
        NVUserCredential credential = new NVUserCredential();
        credential.token = token;
        return credential;
    }
}
