/*
 * Adapts the AWS SDK's HttpClient contract to OkHttp. The constructor builds a single OkHttpClient
 * from the AWS ClientConfiguration, and each AWS call reuses it. execute turns an AWS HttpRequest
 * into an OkHttp Request, runs it synchronously and copies the status, headers and body back into
 * an AWS HttpResponse. NvUrlHttpClientUtils.interceptLog is called twice: once with the outgoing
 * request, and again with the response text, but only for non-streaming responses. shutdown stops
 * the dispatcher's executor and drops pooled connections.
 */
package com.melsatra.client.amazon;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.http.HttpClient;
import com.amazonaws.http.HttpRequest;
import com.amazonaws.http.HttpResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

/**
 * The AWS clients' HTTP client, on OkHttp: the app's interceptor sees every AWS call, and the
 * calls are logged through NvUrlHttpClientUtils.
 */
public class NvUrlHttpClient implements HttpClient {
    private final OkHttpClient client;

    /** dns may be null for the system's resolver. */
    public NvUrlHttpClient(ClientConfiguration config, Interceptor interceptor, Dns dns) {
        // The AWS timeouts are in milliseconds. The socket timeout is used for both reads and
        // writes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS);
        // addInterceptor installs it as an application interceptor, so it sees each call once,
        // ahead of OkHttp's own retry and redirect handling.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        if (dns != null) {
            builder.dns(dns);
        }
        this.client = builder.build();
    }

    @Override
    public HttpResponse execute(HttpRequest request) throws IOException {
        Headers.Builder headers = new Headers.Builder();
        String contentType = null;
        // Content-Type stays among the headers and is also captured to type the body. If several
        // keys match it case-insensitively, the last one read wins.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            // OkHttp sets the length itself from the body.
            if ("Content-Length".equalsIgnoreCase(header.getKey())) {
                continue;
            }
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                contentType = header.getValue();
            }
            headers.add(header.getKey(), header.getValue());
        }
        RequestBody body = null;
        InputStream content = request.getContent();
        if (content != null) {
            // The whole content stream is read into memory first. With no Content-Type header, the
            // body gets a null media type.
            body = RequestBody.create(Okio.buffer(Okio.source(content)).readByteArray(),
                    contentType == null ? null : MediaType.parse(contentType));
        } else if ("POST".equals(request.getMethod()) || "PUT".equals(request.getMethod())) {
            // OkHttp's Request.Builder.method rejects a null body for POST and PUT, so an empty
            // body is supplied when the AWS request has no content.
            body = RequestBody.create(new byte[0], null);
        }
        Headers requestHeaders = headers.build();
        // The log sees the same headers the call will send, and it runs before any network
        // activity.
        NvUrlHttpClientUtils.interceptLog(request, requestHeaders);
        Request okRequest = new Request.Builder()
                .url(request.getUri().toURL())
                .headers(requestHeaders)
                .method(request.getMethod(), body)
                .build();
        // This blocks the calling thread. Network failures surface as IOException to the AWS SDK.
        Response response = client.newCall(okRequest).execute();

        HttpResponse.Builder builder = HttpResponse.builder()
                .statusCode(response.code())
                .statusText(response.message());
        // Response.header returns only the last value for a name, so a repeated response header
        // reaches the AWS response with a single value.
        for (String name : response.headers().names()) {
            builder.header(name, response.header(name));
        }
        if (response.body() != null) {
            if (request.isStreaming()) {
                // The body is handed over unread, so the OkHttp response stays open until the AWS
                // consumer closes this stream.
                builder.content(response.body().byteStream());
            } else {
                // bytes() reads the body to the end and closes it, so the buffered copy below is
                // all that remains.
                byte[] bytes = response.body().bytes();
                // The body is decoded with the platform's default charset purely for logging; the
                // raw bytes are what gets passed on.
                NvUrlHttpClientUtils.interceptLog(request, response, new String(bytes));
                builder.content(new ByteArrayInputStream(bytes));
            }
        }
        return builder.build();
    }

    @Override
    public void shutdown() {
        // Only the dispatcher's executor is stopped and idle connections evicted. The client
        // itself is not rebuilt here.
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }
}
