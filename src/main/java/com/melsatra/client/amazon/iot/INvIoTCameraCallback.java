package com.melsatra.client.amazon.iot;

import com.melsatra.client.packet.iot.message.NvIoTReturnResult;

/**
 * Receives a device's answer to an IoT request.
 */
public interface INvIoTCameraCallback<T> {
    void onIoTCameraCallbackSuccess(T response);

    void onIoTCameraCallbackFailed(NvIoTReturnResult result);

    void onIoTCameraCallbackTimeout();
}
