package com.melsatra.client.amazon.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

/**
 * Told when an IoT client's connection state changes.
 */
public interface INvIoTClientCallback {
    void onIoTClientConnectionStateChanged(NvIoTClient client, AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable);
}
