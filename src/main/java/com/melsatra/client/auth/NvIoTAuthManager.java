/*
 * Obtains camera auth tickets asynchronously over the IoT service; the synchronous refresh always
 * throws, so callers must use the async path. A play-ticket request that fails because the IoT
 * client is offline is retried once. Other failures, timeouts and cache errors reach the callback
 * as ENvAuthError codes. A successful ticket is wrapped, stored in the cache when one is set, then
 * delivered, and handleAuthError turns two error states into a device refresh or an IoT reconnect.
 */
package com.melsatra.client.auth;

import com.melsatra.client.amazon.iot.INvIoTCameraCallback;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTAuthManager extends NvCameraAuthManagerTpl {

    private static final Logger LOG = LoggerFactory.getLogger("NvIoTAuthManager");

    public NvIoTAuthManager(INvAuthCache<NvCameraAuthRequest, NvCameraAuthResponse> cache) {
        super(cache);
    }

    @Override
    synchronized public NvCameraAuthResponse refreshAuthToken(NvCameraAuthRequest authRequest) {
        // The inherited getAuthToken reaches this on a cache miss and throws, so only
        // asyncGetAuthToken can be used with this manager.
        throw new UnsupportedOperationException("Please call NvIoTAuthManager.asyncRefreshAuthToken instead!");
    }

    @Override
    public void asyncRefreshAuthToken(NvCameraAuthRequest authRequest, INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback) {
        // Starting at 1 allows at most two requests in total while the client is offline.
        requestPlayTicketAndRetry(1, authRequest, callback);
    }

    private void requestPlayTicketAndRetry(final int retry, NvCameraAuthRequest authRequest, final INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback) {
        NvManagers.SERVICE.iot().requestPlayTicket(authRequest, new INvIoTCameraCallback<NvIoTPlayResponse>() {
            @Override
            public void onIoTCameraCallbackFailed(NvIoTReturnResult ret) {
                LOG.warn("auth failed: ret:{}", ret);
                // Only the offline result is retried. Trace: retry=1 fails offline, recurses with
                // 0; that fails offline too and reports IOT_CLIENT_DISCONNECTED.
                if (ret.getResult() == ENvReturnResult.IOT_CLIENT_OFFLINE) {
                    if (retry > 0) {
                        requestPlayTicketAndRetry(retry - 1, authRequest, callback);
                    } else {
                        callback.onAsyncAuthThrows(ENvAuthError.IOT_CLIENT_DISCONNECTED);
                    }
                } else {
                    callback.onAsyncAuthThrows(ENvAuthError.IOT_AUTH_FAILED);
                }
            }

            @Override
            public void onIoTCameraCallbackSuccess(NvIoTPlayResponse response) {
                try {
                    NvCameraAuthResponse camresp = new NvCameraAuthResponse(response.getTicketManager());
                    if (cache != null) {
                        // If the store throws, the callback gets IOT_AUTH_EXCEPTION instead of the
                        // ticket that was obtained.
                        cache.store(authRequest, camresp);
                    }
                    callback.onAsyncAuthResponse(authRequest, camresp);
                } catch (NvAuthException e) {
                    LOG.error("req:{}, err:{}", authRequest, Throwables.getStackTraceAsString(e));
                    callback.onAsyncAuthThrows(ENvAuthError.IOT_AUTH_EXCEPTION);
                }
            }

            @Override
            public void onIoTCameraCallbackTimeout() {
                callback.onAsyncAuthThrows(ENvAuthError.IOT_REQUEST_TIMEOUT);
            }
        });
    }

    @Override
    public boolean isValidAuthToken(NvCameraAuthResponse response) {
        // A null response is invalid; otherwise validity is whatever NvCameraAuthResponse.isValid
        // reports.
        return response != null && response.isValid();
    }

    @Override
    public void handleAuthError(NVLocalDeviceNode node, ENvAuthError status) {
        if (node == null) {
            LOG.warn("ignore refresh without device node!");
            return;
        }
        // Statuses other than these two cases are ignored.
        switch (status) {
            case PERMISSION_DENIED:
                node.refresh();
                break;
            case IOT_CLIENT_DISCONNECTED:
                NvManagers.SERVICE.iot().getClient(node).reconnect();
                break;
        }
    }
}
