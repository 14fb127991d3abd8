/*
 * Carries out the HTTP requests that the inherited template prepares, using one OkHttp client
 * built at construction. process turns an NvHttpRequest into an OkHttp request, runs it
 * synchronously, and copies the status code, body text, message and headers into the given
 * response object. Any HTTP status, error codes included, comes back as a response; only an
 * IOException becomes an NVAPIException.
 */
package com.melsatra.client.service.rest.httpclient;

import com.google.common.base.Throwables;
import com.melsatra.client.connection.http.NvHttpClientConfig;
import com.melsatra.client.connection.http.NvHttpClientTpl;
import com.melsatra.client.connection.http.NvHttpRequest;
import com.melsatra.client.connection.http.NvHttpResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

final class NVBaseHttpClient extends NvHttpClientTpl {
    private final NvHttpClientConfig config;
    protected final NVKeyManager keyManager;

    private final OkHttpClient client;

    NVBaseHttpClient(NVKeyManager keyManager, NvHttpClientConfig config) {
        super(keyManager, config);
        this.config = config;
        this.keyManager = keyManager;
        // An interceptor from the config, when present, runs on every call made by this client and
        // by the per-request copies derived from it.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        if (config.getInterceptor() != null) {
            builder.addInterceptor(config.getInterceptor());
        }
        client = builder
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
    }

    @Override protected <Req, Resp>  NvHttpResponse<Req, Resp> process(NvHttpRequest<Req, Resp>  request,  NvHttpResponse<Req, Resp> resp)
            throws NVAPIException {
        try {
            String url = request.url();
            String method = request.method();
            RequestBody body = request.getBody();
            Headers headers = request.headers();
            okhttp3.Request r = new okhttp3.Request.Builder().url(url).method(method, body).headers(headers).build();
            long timeout = request.getTimeout();
            // A positive request timeout in milliseconds replaces all three 30-second defaults for
            // this call only; for example 5000 gives 5 s each. Zero or less keeps the shared
            // client.
            OkHttpClient httpClient = timeout > 0 ? client.newBuilder()
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS).build() : client;
            okhttp3.Response response = httpClient.newCall(r).execute();
            int httpCode = response.code();
            // string() reads the whole body into memory and closes it.
            String content = response.body().string();
            return resp.code(httpCode).content(content).message(response.message()).headers(response.headers());
        } catch (IOException e) {
            LOG.error("request {} error. {}", request.url(), Throwables.getStackTraceAsString(e));
            // Network failures and timeouts reach callers as code 90003 with the IOException
            // message.
            throw new NVAPIException(90003, e.getMessage());
        }
    }



}
