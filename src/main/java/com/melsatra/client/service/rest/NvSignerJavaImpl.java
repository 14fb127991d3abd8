/*
 * Implements the signer interface by passing each signing and token call unchanged to a static
 * EncryptionUtils method, with no state of its own. The V2 signature and both tokens use the
 * third-party variants, and V2 takes no nonce.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.connection.http.INvSigner;
import com.melsatra.client.utils.EncryptionUtils;

public class NvSignerJavaImpl implements INvSigner {

    @Override
    public String getSignature(String path, String contentPayload, String authorization, long timestamp, long nonce) throws Exception {
        return EncryptionUtils.getSignature(path, contentPayload, authorization, timestamp, nonce);
    }

    @Override
    public String getSignatureV2(String path, String contentPayload, String authorization, long timestamp) throws Exception {
        return EncryptionUtils.getThirdPartySignature(path, contentPayload, authorization, timestamp);
    }

    @Override
    public String getToken0(String authorization, String method) throws Exception {
        return EncryptionUtils.getThirdPartyToken0(authorization, method);
    }

    @Override
    public String getToken1(String method) throws Exception {
        return EncryptionUtils.getThirdPartyToken1(method);
    }

    /**
     * Both times are ignored; timestamps reach the signing methods only through their own
     * arguments.
     */
    @Override
    public void syncTimestamp(long timeServer, long timeLocal) {

    }

}
