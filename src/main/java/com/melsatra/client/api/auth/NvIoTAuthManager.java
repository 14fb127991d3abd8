/*
 * Camera auth manager that obtains tokens by asking the IoT service for a play ticket. The
 * synchronous refresh always throws; asyncRefreshAuthToken sends the request, and on success
 * builds an NvCameraAuthResponse from the ticket, stores it in the cache when one exists, and
 * passes it to the callback. Failure, timeout, a cache error or a request that was not sent each
 * end in one onAsyncAuthThrows with a matching ENvAuthError. refreshCameraInfo refreshes a device
 * node and registers it with the IoT service again.
 */
package com.melsatra.client.api.auth;

import com.melsatra.client.amazon.iot.INvIoTCameraCallback;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.auth.INvAuthCache;
import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTAuthManager extends NvCameraAuthManagerTpl{
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTAuthManager.class.getSimpleName());
    public NvIoTAuthManager(INvAuthCache<NvCameraAuthRequest, NvCameraAuthResponse> cache) {
        super(cache);
    }

    @Override
    public synchronized NvCameraAuthResponse refreshAuthToken(NvCameraAuthRequest request) {
        // Every call throws, so callers must use asyncRefreshAuthToken.
        throw new UnsupportedOperationException("Please call NvIoTAuthManager.asyncRefreshAuthToken instead!");
    }

    @Override
    public void asyncRefreshAuthToken(
            final NvCameraAuthRequest request,
            final INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback)
    {
        LOG.info("request:{}", request);
        boolean requested = NvManagers.SERVICE.iot().requestPlayTicket(request, new INvIoTCameraCallback<NvIoTPlayResponse>() {
            @Override
            public void onIoTCameraCallbackFailed(NvIoTReturnResult rsp) {
                // A JSON error here only changes the log line; the callback below is still
                // invoked.
                try {
                    LOG.warn("auth failed: ret:{}", rsp.writeToTarget().toString());
                } catch (JSONException e) {
                    LOG.error("auth failed: err:{}", Throwables.getStackTraceAsString(e));
                }
                callback.onAsyncAuthThrows(ENvAuthError.IOT_AUTH_FAILED);
            }

            @Override
            public void onIoTCameraCallbackSuccess(NvIoTPlayResponse rsp) {
                try {
                    // The inner catch takes any exception from logging, so a serialization problem
                    // cannot stop the result from being built.
                    try {
                        LOG.info("auth done:{}", rsp.writeToTarget().toString());
                    } catch (Exception e) {
                        LOG.warn("auth done: parse err: {}", Throwables.getStackTraceAsString(e));
                    }
                    NvCameraAuthResponse result = new NvCameraAuthResponse().buildWith(rsp.getTicketManager());
                    // With no cache the result is only handed to the callback.
                    if (cache != null) {
                        cache.store(request, result);
                    }
                    callback.onAsyncAuthResponse(request, result);
                } catch (NvAuthException e) {
                    LOG.error("req:{}, err:{}", FastJSONUtils.toJSONString(request), Throwables.getStackTraceAsString(e));
                    callback.onAsyncAuthThrows(ENvAuthError.IOT_AUTH_EXCEPTION);
                }
            }

            @Override
            public void onIoTCameraCallbackTimeout() {
                callback.onAsyncAuthThrows(ENvAuthError.IOT_REQUEST_TIMEOUT);
            }
        });
        // A false return reports IOT_CLIENT_DISCONNECTED before this method returns.
        if (!requested) {
            callback.onAsyncAuthThrows(ENvAuthError.IOT_CLIENT_DISCONNECTED);
        }
    }

    @Override
    public boolean isValidAuthToken(NvCameraAuthResponse response) {
        // Null counts as invalid instead of throwing.
        return response != null && response.isValid();
    }

    @Override
    public void refreshCameraInfo(NVLocalDeviceNode device) {
        // A null device is logged and ignored.
        if (device == null) {
            LOG.warn("ignore refresh without device node!");
            return;
        }
        // The node is refreshed before it is registered, so registration sees the refreshed data.
        device.refresh();

        NvManagers.SERVICE.iot().register(device);
    }
}
