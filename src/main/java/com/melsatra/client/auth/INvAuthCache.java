package com.melsatra.client.auth;

/**
 * Keeps auth tokens by their request.
 */
public interface INvAuthCache<K, V> {
    V load(K key) throws NvAuthException;

    void store(K key, V value) throws NvAuthException;
}
