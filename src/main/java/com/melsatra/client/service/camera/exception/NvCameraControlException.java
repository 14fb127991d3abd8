/*
 * Checked exception that carries an ENvCameraControlError, so callers can branch on the error kind
 * instead of parsing the message.
 */
package com.melsatra.client.service.camera.exception;

public class NvCameraControlException extends Exception {
    private ENvCameraControlError error;

    public NvCameraControlException(ENvCameraControlError err, String message) {
        super(message);
        this.error = err;
    }

    /**
     * Without a message, the message is the error's name, e.g. DEVICE_OFFLINE. err must be
     * non-null here and in the cause constructor, since its name is read.
     */
    public NvCameraControlException(ENvCameraControlError err) {
        super(err.name());
        this.error = err;
    }

    public NvCameraControlException(ENvCameraControlError err, Throwable cause) {
        super(err.name(), cause);
        this.error = err;
    }

    public ENvCameraControlError getError() {
        return error;
    }
}
