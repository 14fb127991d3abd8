package com.melsatra.client.packet.rest.local.pojo;

/**
 * A device's cloud service: its trial and when it ends.
 */
public class NVServiceInfo {
    public boolean trialAllowed;
    public boolean trialStart;
    public long expireTime;

    public long getExpireTime() {
        return expireTime;
    }
}
