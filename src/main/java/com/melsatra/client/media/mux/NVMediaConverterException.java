package com.melsatra.client.media.mux;

/**
 * A media conversion that cannot go on: bad input, missing files or a failed step.
 */
public class NVMediaConverterException extends Exception {

    public NVMediaConverterException(String message) {
        super(message);
    }
}
