/*
 * Produces signatures and tokens for requests from the path, payload, authorization and timestamp.
 * NvHttpClientConfig.syncServerTime calls syncTimestamp with the server time and the local time
 * read at that moment.
 */
package com.melsatra.client.connection.http;

/**
 * Signs the client's requests.
 */
public interface INvSigner {
    String getSignature(String path, String contentPayload, String authorization, long timestamp, long nonce) throws Exception;

    String getSignatureV2(String path, String contentPayload, String authorization, long timestamp) throws Exception;

    String getToken0(String authorization, String method) throws Exception;

    String getToken1(String method) throws Exception;

    void syncTimestamp(long timeServer, long timeLocal);
}
