package com.melsatra.client.connection.http;

import com.melsatra.client.service.rest.NVAPIException;

/**
 * One step of the client's request or response chain.
 */
public interface INvHttpInterceptor {
    <Request, Response, T extends INvModifiable<Request, Response>> T intercept(NvHttpClientTpl on, T obje) throws NVAPIException;
}
