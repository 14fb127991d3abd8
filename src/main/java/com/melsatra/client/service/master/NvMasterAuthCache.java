/*
 * Keeps camera auth responses in process memory, keyed by the request's serial number and held as
 * JSON text in a synchronized map. store serializes a response with FastJSONUtils and load parses
 * it back, so a load only finds what an earlier store put under the same serial number and
 * otherwise returns null. The conversion hooks fill in the NvAuthMemoryCacheTpl template, and one
 * shared instance is handed out by getInstance.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.auth.NvAuthMemoryCacheTpl;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NvMasterAuthCache extends NvAuthMemoryCacheTpl<NvCameraAuthRequest, NvCameraAuthResponse>{
    /**
     * Created lazily by getInstance and shared by all callers after that.
     */
    private static NvMasterAuthCache cache = null;
    /**
     * Maps serial number to JSON text; the synchronized wrapper makes each single get or put safe
     * across threads.
     */
    private final Map<String, String> map = Collections.synchronizedMap(new HashMap<>());

    /**
     * Private so that instances come only from getInstance.
     */
    private NvMasterAuthCache() {}

    @Override
    protected boolean isKeyValid(NvCameraAuthRequest key) {
        return null != key && key.isValid();
    }

    @Override
    protected String keyToString(NvCameraAuthRequest request) {
        // Two requests with the same serial number share one entry, so a later store replaces the
        // earlier token.
        return request.serialNumber();
    }

    @Override
    protected String valueToString(NvCameraAuthResponse value) {
        return FastJSONUtils.toJSONString(value);
    }

    @Override
    protected NvCameraAuthRequest stringToKey(String key, long timestamp) {
        // The timestamp is ignored; the key is rebuilt from its string alone.
        return NvCameraAuthRequest.parse(key);
    }

    @Override
    protected NvCameraAuthResponse stringToValue(String value, long timestamp) {
        return FastJSONUtils.parseObject(value, NvCameraAuthResponse.class);
    }

    @Override
    public NvCameraAuthResponse load(NvCameraAuthRequest key) throws NvAuthException {
        // An invalid key gives null here, while store throws for the same case.
        if (!isKeyValid(key)) {
            LOG.error("Cannot load token without valid key!");
            return null;
        }

        final String id = keyToString(key);
        String auth = map.get(id);
        if (StringUtils.isNullOrEmpty(auth)) {
            LOG.debug("token not found for {}", id);
            return null;
        } else {
            // The timestamp passed is 0, and stringToValue ignores it.
            return stringToValue(auth, 0);
        }
    }

    @Override
    public void store(NvCameraAuthRequest key, NvCameraAuthResponse value) throws NvAuthException {
        if (!isKeyValid(key)) {
            throw new NvAuthException("Cannot store with invalid key!");
        }

        if (null == value) {
            throw new NvAuthException("Cannot store with invalid token!");
        }

        final String id = keyToString(key);
        final String auth = valueToString(value);
        map.put(id, auth);
    }

    /**
     * The null check and the creation both run under the class lock, so concurrent first calls
     * still share a single instance.
     */
    public static NvMasterAuthCache getInstance() {
        synchronized (NvMasterAuthCache.class) {
            if (null == cache) {
                synchronized (NvMasterAuthCache.class) {
                    cache = new NvMasterAuthCache();
                }
            }
            return cache;
        }
    }
}
