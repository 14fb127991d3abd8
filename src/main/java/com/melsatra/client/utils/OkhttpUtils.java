package com.melsatra.client.utils;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/**
 * OkHttp clients with the given timeouts.
 */
public class OkhttpUtils {
    public static OkHttpClient createOkhttpClient() {
        return createOkhttpClient(30000L, 30000L, 30000L);
    }

    /** Timeouts in ms; 0 means none. */
    public static OkHttpClient createOkhttpClient(long connectTimeout, long readTimeout, long writeTimeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
