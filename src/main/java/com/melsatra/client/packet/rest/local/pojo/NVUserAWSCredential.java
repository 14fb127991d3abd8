/*
 * AWS credentials for a user, made up of key id, secret, token, region and expiry time, together
 * with a validity check built on them.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.NvDateTimeUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NVUserAWSCredential {           // 用户aws信息
    /**
     * Equals 600000 ms, which is 10 minutes, and is passed to the expiry check together with the
     * ratio below.
     */
    public static final long TIME_TO_UPDATE_EXPIRES = 10 * 1000 * 60L;
    public static final float EXPIRES_RATIO = 0.25F;
    /**
     * Holds the lifetime left when markMaxExpires last ran. It stays 0 until that method is
     * called.
     */
    private long maxExpire = 0;
    @JsonProperty("KID")
    public String keyID;
    @JsonProperty("KSecret")
    public String keySecret;
    @JsonProperty("token")
    public String token;
    @JsonProperty("region")
    public String region;
    @JsonProperty("expires")
    public long expires;

    public NVUserAWSCredential() {}

    public NVUserAWSCredential(String keyID, String keySecret, String token, String region, long expires) {
        this.keyID = keyID;
        this.keySecret = keySecret;
        this.token = token;
        this.region = region;
        this.expires = expires;
    }

    /**
     * Call this after expires is set. With expires one hour ahead, it stores 3600000; an expiry in
     * the past gives a negative value.
     */
    public void markMaxExpires() {
        this.maxExpire = this.expires - System.currentTimeMillis();
    }

    @JsonIgnore
    public boolean isValid() {
        return NvDateTimeUtils.isNotExpires(expires, maxExpire, TIME_TO_UPDATE_EXPIRES, EXPIRES_RATIO);
    }
}
