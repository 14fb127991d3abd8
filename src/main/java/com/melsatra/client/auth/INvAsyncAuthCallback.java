package com.melsatra.client.auth;

/**
 * Receives the result of an asynchronous token request.
 */
public interface INvAsyncAuthCallback<K, V> {
    void onAsyncAuthResponse(K request, V response);

    void onAsyncAuthThrows(ENvAuthError error);
}
