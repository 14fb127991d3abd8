package com.melsatra.client.packet.rest.local.response;

/**
 * Temporary AWS credentials for the client, and how long they last.
 */
public class NVLocalWebGetClientSTSResponse {
    private static final long MIN_EXPIRE_MILLS = 5 * 60 * 1000L;
    private static final float MIN_EXPIRE_RATIO = 0.2f;

    public String accessKey;
    public String secretKey;
    public String token;
    /** When the credentials expire, in ms. */
    public long expiration;
    private long createTimestamp;
    private long maxExpireMills;

    /** Notes the time the credentials were received, and so how long they last. */
    public void markMaxExpires() {
        createTimestamp = System.currentTimeMillis();
        maxExpireMills = Math.max(0, expiration - createTimestamp);
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getExpireTimestamp() {
        return expiration;
    }

    public long getMaxExpireMills() {
        return maxExpireMills;
    }

    public void setMaxExpireMills(long maxExpireMills) {
        this.maxExpireMills = maxExpireMills;
    }

    public long getMinExpireMills() {
        return MIN_EXPIRE_MILLS;
    }

    public float getMinExpireRatio() {
        return MIN_EXPIRE_RATIO;
    }
}
