package com.belvovia.common.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's shared HTTP client for plain uploads and downloads.
 */
public final class HttpUtils {

    /**
     * Told whether a request worked, with the name it was made for.
     */
    public interface ICallback {
        void invoke(boolean success, String name);
    }

    private static final HttpUtils INSTANCE = new HttpUtils();
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }
}
