package com.melsatra.client.amazon.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

/**
 * Receives an MQTT client's status and the messages that arrive on its topics.
 */
public interface NvIoTMQTTClientCallback {
    void onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable);

    void onMessageArrived(String topic, byte[] data);
}
