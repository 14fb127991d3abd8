/*
 * Memory-only cache of STS responses, keyed by each request's key string in a ConcurrentHashMap.
 * load and store here check the key, convert it with keyToString and use only that map. The string
 * conversions write responses as JSON with FastJSONUtils and read keys back with
 * NvLocalWebClientSTSRequest.parse.
 */
package com.melsatra.client.api.auth;

import android.content.Context;

import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.auth.NvAuthMemoryCacheTpl;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.utils.FastJSONUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NvSTSAuthCache extends NvAuthMemoryCacheTpl<NvLocalWebClientSTSRequest, NVLocalWebGetClientSTSResponse> {
    private static final long VERSION = 1;
    /**
     * ConcurrentHashMap permits concurrent load and store without extra locking; it also refuses
     * null values, which store rejects first.
     */
    private final Map<String, NVLocalWebGetClientSTSResponse> map = new ConcurrentHashMap<>();

    public NvSTSAuthCache(Context context) {
        // tokens are kept in memory only; the context is not used.
    }

    @Override
    protected boolean isKeyValid(NvLocalWebClientSTSRequest key) {
        // A null key is invalid, so keyToString never sees null.
        return key != null && key.isValid();
    }

    @Override
    protected String keyToString(NvLocalWebClientSTSRequest key) {
        // Requests with equal key strings share one entry.
        return key.toKeyString();
    }

    @Override
    protected String valueToString(NVLocalWebGetClientSTSResponse value) {
        return FastJSONUtils.toJSONString(value);
    }

    @Override
    protected NvLocalWebClientSTSRequest stringToKey(String strKey, long version) {
        return NvLocalWebClientSTSRequest.parse(strKey);
    }

    @Override
    protected NVLocalWebGetClientSTSResponse stringToValue(String strValue, long version) {
        return FastJSONUtils.parseObject(strValue, NVLocalWebGetClientSTSResponse.class);
    }

    @Override
    public NVLocalWebGetClientSTSResponse load(NvLocalWebClientSTSRequest key) throws NvAuthException {
        // An invalid key throws; a valid but unknown key returns null.
        if (!isKeyValid(key)) {
            throw new NvAuthException("Cannot load token with invalid key!");
        }
        String strKey = keyToString(key);
        return map.get(strKey);
    }

    @Override
    public void store(NvLocalWebClientSTSRequest key, NVLocalWebGetClientSTSResponse value) throws NvAuthException {
        if (!isKeyValid(key)) {
            throw new NvAuthException("Cannot store with invalid key!");
        }
        if (value == null) {
            throw new NvAuthException("Cannot store with invalid token!");
        }
        String strKey = keyToString(key);
        // Replaces any earlier response stored under the same key string.
        map.put(strKey, value);
    }
}
