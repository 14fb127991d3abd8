/*
 * Supplies master-server authentication for cameras, where tokens are refreshed asynchronously
 * only. asyncRefreshAuthToken passes the request to NvMasterHelper.asyncRequestAuth with a
 * wrapping callback, which saves a successful response in the inherited cache before forwarding it
 * to the caller's callback. The default constructor uses the shared NvMasterAuthCache, and the
 * other accepts any cache of the same key and value types. An auth error is handled by asking the
 * local device node to refresh.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.auth.INvAuthCache;
import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvMasterAuthManager extends NvCameraAuthManagerTpl {
    private static final Logger LOG = LoggerFactory.getLogger("NvMasterAuthManager");

    public NvMasterAuthManager() {
        super(NvMasterAuthCache.getInstance());
    }

    public NvMasterAuthManager(final INvAuthCache<NvCameraAuthRequest, NvCameraAuthResponse> cache) {
        super(cache);
    }

    @Override
    public void asyncRefreshAuthToken(final NvCameraAuthRequest authRequest, final INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback) {
        // The wrapper stores the response first, so the token is already cached when the caller's
        // callback runs.
        NvMasterHelper.asyncRequestAuth(authRequest, new INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse>() {
            @Override
            public void onAsyncAuthResponse(NvCameraAuthRequest innerAuthRequest, NvCameraAuthResponse authResponse) {
                try {
                    // The cache comes from the parent class; when it is null the response is
                    // forwarded without being cached.
                    if (null != cache) {
                        cache.store(innerAuthRequest, authResponse);
                    }

                    if (null != callback) {
                        callback.onAsyncAuthResponse(innerAuthRequest, authResponse);
                    } else {
                        LOG.error("You should setup a callback before request!");
                    }
                } catch(NvAuthException ex) {
                    LOG.error(Throwables.getStackTraceAsString(ex));
                    if (null != callback) {
                        callback.onAsyncAuthThrows(ENvAuthError.UNKNOWN_ERROR);
                    } else {
                        LOG.error("You should setup a callback before request!");
                    }
                }
            }

            @Override
            public void onAsyncAuthThrows(ENvAuthError errType) {
                // Errors from the helper or the I/O handler reach the caller unchanged.
                if (null != callback) {
                    callback.onAsyncAuthThrows(errType);
                } else {
                    LOG.error("You should setup a callback before request!, err: {}", errType);
                }
            }
        });
    }

    @Override
    public boolean isValidAuthToken(NvCameraAuthResponse token) {
        return null != token && token.isValid();
    }

    @Override
    public NvCameraAuthResponse refreshAuthToken(NvCameraAuthRequest authRequest) throws NvAuthException {
        // The synchronous path always fails, so callers must use the callback-based refresh.
        throw new NvAuthException("refreshAuthToken is deprecated! Please call asyncRefreshAuthToken instead!");
    }

    @Override
    public void handleAuthError(final NVLocalDeviceNode localDeviceNode, final ENvAuthError errType) {
        // The error type is not consulted; any error with a device node triggers a refresh.
        if(localDeviceNode == null) {
            LOG.warn("ignore refresh without device node!");
            return;
        }
        localDeviceNode.refresh();
    }
}
