/*
 * Carries one call's payload, expected response type and metadata (method, URL, headers, version,
 * timestamp, auth flags, language and timeout). It is built fluently: each setter returns this, so
 * calls chain after with(). The payload and response class are fixed at construction, and every
 * other field can be changed later. The body is serialized anew on each getBody or getBodyString
 * call.
 */
package com.melsatra.client.connection.http;

import com.melsatra.client.service.rest.NVAPIException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvHttpRequest<Request, Response> implements INvModifiable<Request, Response> {
    private static final Logger LOG = LoggerFactory.getLogger("NvHttpRequest");

    private long timeoutMills;
    private final Request request;
    private final Class<Response> responseClass;
    private boolean needAuth;
    private ENvHttpMethod method;
    private String url;
    private Headers headers;
    private String version;
    private long timestamp;
    private boolean oAuth;
    private String acceptLanguage;
    
    /**
     * Defaults are timeout 0, no OAuth, authentication required, and Accept-Language from the
     * current locale; method, URL and headers start null.
     */
    NvHttpRequest(Request request, Class<Response> responseClass) {
        timeoutMills = 0;
        this.request = request;
        this.responseClass = responseClass;
        oAuth(false);
        needAuth(true);
        acceptLanguage(NvHttpUtils.getLocaleString());
    }
    
    public boolean needAuth() {
        return needAuth;
    }
    
    public NvHttpRequest<Request, Response> setTimeout(long timeoutMills) {
        this.timeoutMills = timeoutMills;
        return this;
    }
    
    public long getTimeout() {
        return this.timeoutMills;
    }
    
    public NvHttpRequest<Request, Response> needAuth(boolean b) {
        this.needAuth = b;
        return this;
    }
    
    public boolean oAuth() {
        return oAuth;
    }
    
    public NvHttpRequest<Request, Response> oAuth(boolean oAuth) {
        this.oAuth = oAuth;
        return this;
    }

    public String version() {
        return version;
    }

    public NvHttpRequest<Request, Response> version(String version) {
        this.version = version;
        return this;
    }

    public long timestamp() {
        return timestamp;
    }

    public NvHttpRequest<Request, Response> timestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
     
    public NvHttpRequest<Request, Response> method(ENvHttpMethod method) {
        this.method = method;
        return this;
    }
    
    /**
     * Returns the enum name for the four supported verbs. Any other constant throws
     * NO_METHOD_ERROR, and an unset method throws NullPointerException from the enum switch.
     */
    public String method() throws NVAPIException {
        switch (method) {
        case GET:
        case POST:
        case PUT:
        case DELETE:
            return method.name();
        default:
            LOG.error("Unsupported method: " + this.method);
            throw new NVAPIException(NVAPIException.NO_METHOD_ERROR, "Unsupported method: " + this.method);
        }
    }
    
    public String url() {
        return url;
    }
    
    public NvHttpRequest<Request, Response> url(String url) {
        this.url = url;
        return this;
    }
    
    public Request request() {
        return request;
    }
    
    public Class<Response> responseClass() {
        return responseClass;
    }
    
    public Headers headers() {
        return headers;
    }
    
    public NvHttpRequest<Request, Response> headers(Headers headers) {
        this.headers = headers;
        return this;
    }
    
    public NvHttpRequest<Request, Response> acceptLanguage(String acceptLanguage) {
        this.acceptLanguage = acceptLanguage;
        return this;
    }
    
    public String acceptLanguage() {
        return this.acceptLanguage;
    }
    
    /**
     * @return the {@code x-nvs-uuid} header value, or {@code "-"} if no headers are set.
     */
    public String uuid() {
        // When headers exist but lack this header, okhttp's Headers.get returns null rather than
        // "-".
        return headers == null ? "-" : headers.get(NvHttpConstants.NVHEADER_NAME_UUID);
    }
    
    public String getBodyString() throws NVAPIException {
        return parseRequestToString();
    }
    
    /**
     * Serializes the payload before the method check, so a GET with an unserializable payload
     * still throws REQ_ERROR. GET returns a null body, a null payload gives an empty body with no
     * media type, and anything else is sent as UTF-8 JSON.
     */
    public RequestBody getBody() throws NVAPIException {
        RequestBody ret = null;
        String body = parseRequestToString();
        if(ENvHttpMethod.GET == this.method) {
            return ret;
        }
        if (body == null) {
            ret = RequestBody.create(null, NvHttpConstants.EMPTY_BODY);
        } else {
            ret = RequestBody.create(MediaType.parse("application/json; charset=utf-8;"), body);
        }
        return ret;
    }
    
    private String parseRequestToString() throws NVAPIException {
        return NvHttpParser.parseRequest(request);
    }

    /**
     * Public entry point, since the constructor is package-private; the type arguments are
     * inferred from the payload and the response class.
     */
    public static <Req, Resp> NvHttpRequest<Req, Resp> with(Req request, Class<Resp> clazz) {
        return new NvHttpRequest<Req, Resp>(request, clazz);
    }
}
