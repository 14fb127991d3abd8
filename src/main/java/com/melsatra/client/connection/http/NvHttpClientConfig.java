/*
 * Per-client settings, set through chained setters that return this, so a config can be built in
 * one expression. getRefreshTokenUrl joins the endpoint and refresh path. The time offset is kept
 * between the server's clock and this device's: syncServerTime sets it and also informs the
 * signer, syncLocalTime resets it, and getTimestamp applies it.
 */
package com.melsatra.client.connection.http;

import okhttp3.Interceptor;

/**
 * What every request of a client shares: the app and device ids, the endpoint, the signer and the
 * offset between the server's clock and this device's.
 */
public class NvHttpClientConfig {
    private String ucid;
    private String udid;
    private String endpoint;
    private String refreshTokenPath;
    private Interceptor interceptor;
    private INvSigner signer;
    private String userAgent;
    /**
     * Volatile, so an offset set on one thread is seen by getTimestamp on others. A value of 0
     * means the local clock.
     */
    private volatile long timeOffset;

    public NvHttpClientConfig ucid(String ucid) {
        this.ucid = ucid;
        return this;
    }

    public String ucid() {
        return ucid;
    }

    public NvHttpClientConfig udid(String udid) {
        this.udid = udid;
        return this;
    }

    public String udid() {
        return udid;
    }

    public NvHttpClientConfig endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public NvHttpClientConfig refreshTokenPath(String refreshTokenPath) {
        this.refreshTokenPath = refreshTokenPath;
        return this;
    }

    public String getRefreshTokenUrl() {
        // No separator is added: endpoint E and path /r give "E/r". An unset field appears as
        // "null".
        return endpoint + refreshTokenPath;
    }

    public NvHttpClientConfig interceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public NvHttpClientConfig signer(INvSigner signer) {
        this.signer = signer;
        return this;
    }

    public INvSigner getSigner() {
        return signer;
    }

    public NvHttpClientConfig userAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public String userAgent() {
        return userAgent;
    }

    /**
     * The device's clock, corrected by the offset last taken from the server.
     */
    public long getTimestamp() {
        return System.currentTimeMillis() + timeOffset;
    }

    /**
     * Example: server time 1000500 and local time 1000000 give an offset of 500, and later
     * timestamps are the local clock plus 500.
     */
    public void syncServerTime(long serverTime) {
        long local = System.currentTimeMillis();
        timeOffset = serverTime - local;
        if (signer != null) {
            signer.syncTimestamp(serverTime, local);
        }
    }

    public void syncLocalTime() {
        // Only the offset is reset; the signer is not told.
        timeOffset = 0;
    }
}
