/*
 * Checked exception that carries only a message, with no cause attached.
 */
package com.melsatra.client.amazon.iot;

class NvIoTMQTTClientException extends Exception {

    public NvIoTMQTTClientException(String msg) {
        super(msg);
    }
}
