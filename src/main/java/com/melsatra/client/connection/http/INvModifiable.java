package com.melsatra.client.connection.http;

/**
 * A request or response that the client's interceptors may change or replace.
 */
public interface INvModifiable<Request, Response> {
}
