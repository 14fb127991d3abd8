package com.melsatra.client.auth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the token caches: how keys and tokens turn into strings and back.
 */
public abstract class NvAuthMemoryCacheTpl<K, V> implements INvAuthCache<K, V> {
    protected static final Logger LOG = LoggerFactory.getLogger("NvAuthCache");

    protected abstract boolean isKeyValid(K key);

    protected abstract String keyToString(K key);

    protected abstract String valueToString(V value);

    protected abstract K stringToKey(String key, long version);

    protected abstract V stringToValue(String value, long version);
}
