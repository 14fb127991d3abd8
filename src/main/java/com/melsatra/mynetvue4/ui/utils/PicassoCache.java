package com.melsatra.mynetvue4.ui.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;

/**
 * The HTTP disk cache of the S3 picture downloads: OkHttp's own cache (entries named by the MD5 of
 * the URL, body in "<md5>.1"), opened for a downloader that applies the cache rules itself. OkHttp
 * keeps its lookup and store calls module-internal, so they are reached here under their JVM names.
 */
public class PicassoCache implements Closeable {
    private final Cache cache;

    public PicassoCache(File directory, long maxSize) {
        this.cache = new Cache(directory, maxSize);
    }

    public Response get(Request request) {
        return cache.get$okhttp(request);
    }

    public CacheRequest put(Response response) {
        return cache.put$okhttp(response);
    }

    public void remove(Request request) throws IOException {
        cache.remove$okhttp(request);
    }

    public void update(Response cached, Response network) {
        cache.update$okhttp(cached, network);
    }

    public void trackResponse(CacheStrategy cacheStrategy) {
        cache.trackResponse$okhttp(cacheStrategy);
    }

    public void trackConditionalCacheHit() {
        cache.trackConditionalCacheHit$okhttp();
    }

    public File directory() {
        return cache.directory();
    }

    public long size() throws IOException {
        return cache.size();
    }

    public long maxSize() {
        return cache.maxSize();
    }

    @Override
    public void close() throws IOException {
        cache.close();
    }
}
