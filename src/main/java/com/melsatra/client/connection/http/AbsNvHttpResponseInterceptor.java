/*
 * Narrows the generic interceptor entry point to HTTP responses. Null returns null, and a
 * non-response object is logged and returned unchanged. A response is passed to the typed overload
 * below.
 */
package com.melsatra.client.connection.http;

import com.melsatra.client.service.rest.NVAPIException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbsNvHttpResponseInterceptor implements INvHttpInterceptor {
    private static final Logger LOG = LoggerFactory.getLogger("AbsNvHttpResponseInterceptor");

    @SuppressWarnings("unchecked")
    @Override
    public <Request, Response, T extends INvModifiable<Request, Response>> T intercept(NvHttpClientTpl on, T obje) throws NVAPIException {
        if (obje == null) {
            LOG.warn("intercept with null obj!");
            return null;
        }
        if(!(obje instanceof NvHttpResponse)) {
            LOG.warn("intercept with wrong type:{}", obje.getClass().getSimpleName());
            return obje;
        }
        //drop the type
        return (T) intercept(on, (NvHttpResponse<Request, Response>)obje);
    }

    /**
     * The result is cast to the caller's T without a check, so an implementation is expected to
     * return an object of the type it received.
     */
    public abstract <Request, Response, T extends NvHttpResponse<Request, Response>> NvHttpResponse intercept(NvHttpClientTpl on,  T request) throws NVAPIException;
}
