package com.melsatra.client.player;

/**
 * A camera player call that cannot be done in the player's state, with its arguments, or that
 * failed underneath.
 */
public class NVCameraPlayerException extends Exception {

    public enum ErrorType {
        ILLEGAL_STATE,
        INVALID_PARAM,
        OPERATION_FAILED
    }

    public NVCameraPlayerException(ErrorType type) {
        this(type, null, null);
    }

    public NVCameraPlayerException(ErrorType type, String message) {
        this(type, message, null);
    }

    public NVCameraPlayerException(ErrorType type, String message, Throwable cause) {
        super(message == null ? String.valueOf(type) : type + ": " + message, cause);
    }
}
