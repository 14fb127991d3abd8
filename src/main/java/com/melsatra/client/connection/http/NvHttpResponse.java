/*
 * A mutable response that stays tied to the request it answers. The code, message, body text and
 * headers are set through chained setters named like their getters. As an INvModifiable, it can be
 * passed through the client's interceptors, which may change it.
 */
package com.melsatra.client.connection.http;

import okhttp3.Headers;

/**
 * The answer to one NvHttpRequest: status code, message, headers and body text.
 */
public class NvHttpResponse<Request, Response> implements INvModifiable<Request, Response> {
    /**
     * Fixed at construction; it is the only field without a setter.
     */
    private final NvHttpRequest<Request, Response> request;
    /**
     * Stays 0 until code(int) is called, just as message, content and headers stay null until set.
     */
    private int code;
    private String message;
    private String content;
    private Headers headers;

    public NvHttpResponse(NvHttpRequest<Request, Response> request) {
        this.request = request;
    }

    public NvHttpRequest<Request, Response> request() {
        return request;
    }

    public int code() {
        return code;
    }

    public NvHttpResponse<Request, Response> code(int code) {
        this.code = code;
        return this;
    }

    public String message() {
        return message;
    }

    public NvHttpResponse<Request, Response> message(String message) {
        this.message = message;
        return this;
    }

    public String content() {
        return content;
    }

    public NvHttpResponse<Request, Response> content(String content) {
        this.content = content;
        return this;
    }

    public Headers headers() {
        return headers;
    }

    public NvHttpResponse<Request, Response> headers(Headers headers) {
        this.headers = headers;
        return this;
    }
}
