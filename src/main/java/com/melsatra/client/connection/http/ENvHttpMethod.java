/*
 * The HTTP verbs a client request can use.
 */
package com.melsatra.client.connection.http;

public enum ENvHttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
