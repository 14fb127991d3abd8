/*
 * Failure reasons handed to INvAsyncAuthCallback.onAsyncAuthThrows. They mix connection, server
 * reply, ticket and IoT-specific cases.
 */
package com.melsatra.client.auth;

/**
 * Why an auth (ticket) request failed.
 */
public enum ENvAuthError {
    CONNECT_FAILED,
    REQUEST_FAILED,
    SERVER_REJECTED,
    PERMISSION_DENIED,
    TICKET_INVALID,
    PACKET_INVALID,
    IOT_AUTH_FAILED,
    IOT_AUTH_EXCEPTION,
    IOT_REQUEST_TIMEOUT,
    IOT_CLIENT_DISCONNECTED,
    UNKNOWN_ERROR
}
