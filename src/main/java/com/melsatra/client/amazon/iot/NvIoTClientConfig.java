/*
 * Holds the settings one IoT client is built from: an identity fixed at construction, region and
 * endpoint, user name and ID, group ID, and a connection callback. The with-methods set fields and
 * return the same instance so calls can be chained, and withUserInfo also derives the client ID,
 * so getClientID returns null until it has run.
 */
package com.melsatra.client.amazon.iot;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Random;

public class NvIoTClientConfig {
    private final String identity;
    private String      userName;
    private String      clientID;
    private String      region;
    private String      endpoint;
    private long        userID;
    private long        groupID;
    private INvIoTClientCallback callback;

    public NvIoTClientConfig(String iot) {
        identity = iot;
    }

    public NvIoTClientConfig withRegionEndpoint(String region, String endpoint) {
        this.region = region;
        this.endpoint = endpoint;
        return this;
    }

    /**
     * Accepts user info only while userName is still null or empty and throws
     * IllegalStateException after that; passing an empty name leaves the guard open for a later
     * call.
     */
    public NvIoTClientConfig withUserInfo(String userName, long userID) {
        if (TextUtils.isEmpty(this.userName)) {
            this.userName = userName;
            this.userID = userID;
            resetClientID();
        } else {
            throw new IllegalStateException("Cannot set user info twice!");
        }
        return this;
    }

    /**
     * Each call draws a new random suffix, so the client ID changes while the user name stays the
     * same.
     */
    public void resetClientID() {
        clientID = generateClientID(this.userName);
    }

    public String getIdentity() {
        return identity;
    }

    public String getUserName() {
        return userName;
    }

    public String getClientID() {
        return clientID;
    }

    public String getRegion() {
        return region;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getUserID() {
        return userID;
    }

    public long getGroupID() {
        return groupID;
    }

    /**
     * nextInt(99999999) yields 0 to 99999998, which always fits the eight zero-padded digits; for
     * example userName "bob" and number 4217 give "bob:00004217", and Locale.ENGLISH keeps the
     * digits ASCII.
     */
    private static String generateClientID(String userName) {
        int number = (new Random()).nextInt(99999999);
        return String.format(Locale.ENGLISH, "%s:%08d", userName, number);
    }

    public NvIoTClientConfig withCallback(INvIoTClientCallback callback) {
        this.callback = callback;
        return this;
    }

    public NvIoTClientConfig withGroupID(long groupID) {
        this.groupID = groupID;
        return this;
    }

    public INvIoTClientCallback getCallback() {
        return callback;
    }
}
