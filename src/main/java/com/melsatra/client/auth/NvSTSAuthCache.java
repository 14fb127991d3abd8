/*
 * Keeps STS tokens in a concurrent in-memory map keyed by the ID string generated from each
 * request; load and store are overridden so that nothing is persisted. The JSON and ID-parsing
 * hooks are still defined, while load and store here use only keyToString. Contents last only as
 * long as the instance.
 */
package com.melsatra.client.auth;

import android.content.Context;

import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.utils.FastJSONUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NvSTSAuthCache extends NvAuthMemoryCacheTpl<NvLocalWebClientSTSRequest, NVLocalWebGetClientSTSResponse> {

    private static final long VERSION = 1;

    private final Map<String, NVLocalWebGetClientSTSResponse> map = new ConcurrentHashMap<>();

    public NvSTSAuthCache(Context context) {}

    @Override
    protected boolean isKeyValid(NvLocalWebClientSTSRequest request) {
        // Both load and store reject a null request or one that fails isValid with
        // NvAuthException.
        return request != null && request.isValid();
    }

    @Override
    protected String keyToString(NvLocalWebClientSTSRequest request) {
        // Requests that produce the same generated ID share one entry; NvSTSAuthManager also uses
        // this string as its provider key.
        return AwsSTSUtils.generateID(request);
    }

    @Override
    protected String valueToString(NVLocalWebGetClientSTSResponse response) {
        return FastJSONUtils.toJSONString(response);
    }

    @Override
    protected NvLocalWebClientSTSRequest stringToKey(String keyString, long version) {
        return AwsSTSUtils.parse(keyString);
    }

    @Override
    protected NVLocalWebGetClientSTSResponse stringToValue(String valueString, long version) {
        return FastJSONUtils.parseObject(valueString, NVLocalWebGetClientSTSResponse.class);
    }

    @Override
    public NVLocalWebGetClientSTSResponse load(NvLocalWebClientSTSRequest request) throws NvAuthException {
        if (!isKeyValid(request)) {
            throw new NvAuthException("Cannot load token with invalid key!");
        }
        String key = keyToString(request);
        // Returns null on a miss; expiry is not checked here, because the manager does that
        // through isValidAuthToken.
        return map.get(key);
    }

    @Override
    public void store(NvLocalWebClientSTSRequest request, NVLocalWebGetClientSTSResponse token) throws NvAuthException {
        if (!isKeyValid(request)) {
            throw new NvAuthException("Cannot store with invalid key!");
        }
        if (token == null) {
            throw new NvAuthException("Cannot store with invalid token!");
        }
        String key = keyToString(request);
        // A later store for the same ID replaces the earlier token.
        map.put(key, token);
    }
}
