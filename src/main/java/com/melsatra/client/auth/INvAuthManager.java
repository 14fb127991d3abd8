package com.melsatra.client.auth;

/**
 * Hands out auth tokens, from its cache while they are valid, else fresh from the server.
 */
public interface INvAuthManager<K, V> {
    void initialize(INvAuthCache<K, V> cache);

    V getAuthToken(K params) throws NvAuthException;

    void asyncGetAuthToken(K params, INvAsyncAuthCallback<K, V> callback);

    V refreshAuthToken(K params) throws NvAuthException;

    void asyncRefreshAuthToken(K params, INvAsyncAuthCallback<K, V> callback);

    boolean isValidAuthToken(V token);
}
