package com.melsatra.client.connection.http;

/**
 * How a request or response body is logged: as it is, masked, or not at all when empty.
 */
public enum ENvHttpLogType {
    DEFAULT,
    SENSITIVE,
    NO_CONTENT
}
