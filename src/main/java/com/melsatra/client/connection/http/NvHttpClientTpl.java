/*
 * Runs a request through a fixed pipeline: request interceptors rewrite it, the subclass's process
 * performs the call, response interceptors inspect or replace the response, and parseResponse
 * turns the body into the requested type. The constructor registers the common request and
 * response interceptors first. Later interceptors are only appended, so the common ones run first,
 * and index 0 of the request list is what getFirstRequestInterceptor casts. Interceptors run in
 * the order they were added.
 */
package com.melsatra.client.connection.http;

import com.google.common.base.Throwables;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvHttpClientTpl {
    protected final static Logger LOG = LoggerFactory.getLogger("NvHttpClientTpl");
    private final List<AbsNvHttpRequestInterceptor> requestInterceptors = new ArrayList<AbsNvHttpRequestInterceptor>();
    private final List<AbsNvHttpResponseInterceptor> responseInterceptors = new ArrayList<AbsNvHttpResponseInterceptor>();
    
    protected NvHttpClientTpl(NVKeyManager keyManager, NvHttpClientConfig config) {
        addRequestInterceptor(new NvCommonHttpRequestInterceptor(keyManager, config));
        addResponseInterceptor(new NvCommonHttpResponseInterceptor(keyManager, config));
    }
    
    public void addRequestInterceptor(AbsNvHttpRequestInterceptor... interceptors) {
        addInterceptors(requestInterceptors, interceptors);
    }
    
    public void addResponseInterceptor(AbsNvHttpResponseInterceptor... interceptors) {
        addInterceptors(responseInterceptors, interceptors);
    }
    
    /**
     * Full pipeline with every interceptor, then parsing.
     */
    public <Request, Response> Response execute(NvHttpRequest<Request, Response> req) throws NVAPIException {
        return parseResponse(executeWithoutParsing(req, true, true));
    }
    
    <Request, Response> NvHttpResponse<Request, Response> executeWithoutParsing(
            NvHttpRequest<Request, Response> req, boolean intercept, boolean postProcess) throws NVAPIException {
        // With intercept false only the common first request interceptor runs, and with
        // postProcess false all response interceptors are skipped; the response interceptor relies
        // on both for token refresh and retries. The empty response passed to process is built
        // from req as given, while process receives the intercepted request.
        NvHttpRequest<Request, Response> originalReq = intercept ? previousProcess(req) : getFirstRequestInterceptor().intercept(this, req);
        NvHttpResponse<Request, Response> originalResp = process(originalReq, new NvHttpResponse<Request, Response>(req));
        return postProcess ? postProcess(originalResp) : originalResp;
    }
    
    private <Request, Response> NvHttpRequest<Request, Response> previousProcess(final NvHttpRequest<Request, Response> req) throws NVAPIException {
        return executeInterceptors(this, requestInterceptors, req);
    }
    
    private <Request, Response> NvHttpResponse<Request, Response> postProcess(final NvHttpResponse<Request, Response> resp) throws NVAPIException {
        return executeInterceptors(this, responseInterceptors, resp);
    }
    
    protected abstract <Request, Response> NvHttpResponse<Request, Response> process(
            NvHttpRequest<Request, Response> originalReq, final NvHttpResponse<Request, Response> originalResp) throws NVAPIException;
    
    <Request, Response> Response parseResponse(final NvHttpResponse<Request, Response> resp) throws NVAPIException {
        if(resp == null) {
            LOG.warn("parse with null response!");
            throw new NVAPIException(NVAPIException.NET_ERROR, null);
        }
        Response ret = null;
        int code = resp.code();
        String content = resp.content();
        // 200 parses content into the request's response class, returns it raw when that class is
        // String, or gives null for an empty body. It then falls through to the 204 case's break,
        // so 204 yields null. Any other status, or a parse exception, becomes NET_ERROR.
        switch (code) {
        case NvHttpConstants.RESPONSE_CODE_SUCCESS_OK:
            try {
                Class<Response> clazz = resp.request().responseClass();
                if(clazz == String.class) {
                    ret = (Response) content;
                } else {
                    ret = NvHttpParser.parseResponse(content, clazz);
                }
            } catch (Exception e) {
                LOG.error("code:{}, content:{}, err:{}", code, content, Throwables.getStackTraceAsString(e));
                throw new NVAPIException(NVAPIException.NET_ERROR, null);
            }
        case NvHttpConstants.RESPONSE_CODE_SUCCESS_NO_CONTENT:
            break;
        default:
            LOG.error("parse with invalid status code!");
            throw new NVAPIException(NVAPIException.NET_ERROR, null);
        }
        return ret;
    }
    
    public Map<String, Object> getHeaders() {
        return getFirstRequestInterceptor().getHeaders();
    }
    
    /**
     * Relies on the constructor adding the common request interceptor first.
     */
    private NvCommonHttpRequestInterceptor getFirstRequestInterceptor() {
        return (NvCommonHttpRequestInterceptor) requestInterceptors.get(0);
    }
    
    /**
     * A null or empty array only warns. A null element throws after earlier ones were added. An
     * element already present by equals is skipped, so each interceptor runs once per chain.
     */
    private synchronized <T extends INvHttpInterceptor> void addInterceptors(List<T> interceptorList, T... interceptors) {
        if(interceptors == null || interceptors.length == 0) {
            LOG.warn("interceptors null or empty!");
            return;
        }
        for (int idx = 0; idx < interceptors.length; idx++) {
            T interceptor = interceptors[idx];
            if(interceptor == null) {
                throw new NullPointerException(String.format("Null interceptor cannot be executed!"));
            }
            if(interceptorList.contains(interceptor)) {
                LOG.warn("interceptor({}, {}): null or already added!", idx, interceptor);
                continue;
            }
            interceptorList.add(interceptor);
        }
    }
    
    /**
     * Each interceptor gets the previous one's result. Being synchronized, a chain holds the
     * client's monitor throughout, including retries a response interceptor starts; monitors are
     * reentrant, so those nested chains on the same thread proceed.
     */
    private synchronized <Request, Response, M extends INvModifiable<Request, Response>, T extends INvHttpInterceptor> M executeInterceptors(
            NvHttpClientTpl tpl, List<T> interceptorList, M origin) throws NVAPIException {
        M ret = origin;
        for (T interceptor : interceptorList) {
            if(interceptor == null) {
                throw new NullPointerException(String.format("interceptor null!"));
            }
            ret = interceptor.intercept(tpl, ret);
        }
        return ret;
    }
}
