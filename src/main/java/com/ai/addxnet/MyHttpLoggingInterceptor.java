/*
 * Logs each call as it passes through the OkHttp chain. The level is read once per call. The
 * outgoing line is logged before the request proceeds. A failure is logged and rethrown. Otherwise
 * the status, the final URL and the elapsed time are logged, and the response is returned
 * unchanged.
 */
package com.ai.addxnet;

import com.belvovia.common.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each request and its answer through LogUtils: nothing at NONE, the request and status lines
 * at BASIC, also the headers at HEADERS, also the bodies at BODY. Bodies are read without being
 * consumed.
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "ApiClientHttp";

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private volatile Level level = Level.NONE;

    public MyHttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Taken once so that a setLevel during the call cannot mix levels within one request.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        boolean bodies = level == Level.BODY;

        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (headers) {
            out.append('\n').append(request.headers());
        }
        RequestBody requestBody = request.body();
        // Multipart bodies are not logged. Any other body is written into a separate buffer for
        // the log.
        if (bodies && requestBody != null && !(requestBody instanceof okhttp3.MultipartBody)) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            out.append('\n').append(buffer.readString(StandardCharsets.UTF_8));
        }
        LogUtils.d(TAG, out.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtils.d(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        // Nanoseconds to milliseconds: 250000000 ns is logged as 250ms.
        long tookMs = (System.nanoTime() - start) / 1_000_000L;

        StringBuilder in = new StringBuilder("<-- ").append(response.code()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (headers) {
            in.append('\n').append(response.headers());
        }
        ResponseBody responseBody = response.body();
        if (bodies && responseBody != null) {
            BufferedSource source = responseBody.source();
            // Loads the whole body into the source's buffer. Reading a clone leaves those bytes
            // for the caller to consume.
            source.request(Long.MAX_VALUE);
            in.append('\n').append(source.getBuffer().clone().readString(StandardCharsets.UTF_8));
        }
        LogUtils.d(TAG, in.toString());
        return response;
    }
}
