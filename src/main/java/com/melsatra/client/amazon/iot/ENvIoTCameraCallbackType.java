package com.melsatra.client.amazon.iot;

/**
 * Three outcomes an IoT camera callback can report.
 */
public enum ENvIoTCameraCallbackType {
    FAILED,
    TIMEOUT,
    SUCCESS
}
