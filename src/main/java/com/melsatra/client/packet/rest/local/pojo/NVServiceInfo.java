package com.melsatra.client.packet.rest.local.pojo;

/**
 * A device's cloud service: whether it is paid and on, whether its trial is allowed and started,
 * and when each ends (serviceExpire and trialExpire in seconds, expireTime in milliseconds since
 * the epoch).
 */
public class NVServiceInfo {
    public boolean serviceOn;
    public int serviceExpire;
    public boolean trialAllowed;
    public boolean trialStart;
    public int trialExpire;
    public long expireTime;

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * True while the paid service is on, or while a started trial has not ended.
     */
    public boolean hasAccessRight() {
        return serviceOn || (trialStart && trialExpire > System.currentTimeMillis() / 1000L);
    }
}
