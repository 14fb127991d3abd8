package com.melsatra.client.utils;

/**
 * Tells whether a value is acceptable.
 */
public interface ValueValidator<T> {
    boolean isValidated(T t);
}
