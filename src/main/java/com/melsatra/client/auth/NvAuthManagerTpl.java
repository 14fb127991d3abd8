/*
 * Holds the cache-first token lookup shared by auth managers. A cached token that passes the
 * subclass's isValidAuthToken is returned, and otherwise the subclass's refresh path runs. A null
 * cache skips the lookup. The async variant reports through the callback and treats a failed cache
 * load as a miss.
 */
package com.melsatra.client.auth;

import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvAuthManagerTpl<K, V> implements INvAuthManager<K, V> {

    private static final Logger     LOG   = LoggerFactory.getLogger("NvAuthManagerTpl");

    protected INvAuthCache<K, V>    cache = null;

    public NvAuthManagerTpl(INvAuthCache<K, V> cache) {
        this.initialize(cache);
    }

    @Override
    public void initialize(INvAuthCache<K, V> cache) {
        // The cache may be replaced later through this public method, and null is accepted.
        this.cache = cache;
    }

    @Override
    public V getAuthToken(K params) throws NvAuthException {
        // With no cache, every call goes to the subclass refresh.
        if (null == cache) {
            return refreshAuthToken(params);
        }
        // In the sync path a load failure propagates to the caller; only the async path falls back
        // to refreshing.
        V result = cache.load(params);
        if (isValidAuthToken(result)) {
            return result;
        }
        return refreshAuthToken(params);
    }

    @Override
    public void asyncGetAuthToken(K params, INvAsyncAuthCallback<K, V> callback) {
        if (callback == null) {
            // With no callback nothing is loaded or refreshed, since the result could not be
            // delivered.
            LOG.error("without callback: {}!", this.getClass().getSimpleName());
            return;
        }
        if (null == cache) {
            asyncRefreshAuthToken(params, callback);
            return;
        }
        try {
            V result = cache.load(params);
            if (isValidAuthToken(result)) {
                callback.onAsyncAuthResponse(params, result);
            } else {
                asyncRefreshAuthToken(params, callback);
            }
        } catch (NvAuthException e) {
            // A load error is logged and handled like an invalid token.
            LOG.error(Throwables.getStackTraceAsString(e));
            asyncRefreshAuthToken(params, callback);
        }
    }
}
