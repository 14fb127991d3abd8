/*
 * Keeps one cached user credential in front of storage that subclasses supply, and most getters
 * load it lazily on first use. Storing writes to storage first and then adopts or updates the
 * cached credential, while wiping clears storage before the cache.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;

public abstract class NVKeyManager {

    /**
     * Null until loaded or stored, and null again after wipeUserInfo.
     */
    private NVUserCredential userInfo;

    public NVUserCredential getUserCredential() {
        checkAndLoadUserInfoInStorage();
        return userInfo;
    }

    public String getUserName() {
        checkAndLoadUserInfoInStorage();
        return (userInfo == null ? null : userInfo.getUserName());
    }

    public String getEmail() {
        checkAndLoadUserInfoInStorage();
        return userInfo == null ? null : userInfo.getEmail();
    }

    public long getUserID() {
        checkAndLoadUserInfoInStorage();
        return userInfo == null ? -1L : userInfo.userID;
    }

    public String getUserRegion() {
        checkAndLoadUserInfoInStorage();
        return userInfo == null ? null : userInfo.region;
    }

    public String getValidName() {
        checkAndLoadUserInfoInStorage();
        // There is no null check here, so a credential must exist in the cache or in storage.
        return userInfo.getValidName();
    }

    public long getPrimaryKey() {
        // Reads only the cache without loading, so it returns 0 until another getter or a store
        // has filled it.
        return userInfo == null ? 0 : userInfo.getPrimaryKey();
    }

    public boolean hasUserLoggedIn() {
        checkAndLoadUserInfoInStorage();
        return hasUserLoggedIn(userInfo);
    }

    public static boolean hasUserLoggedIn(NVUserCredential info) {
        return info != null && info.hasLoggedIn();
    }

    public void wipeUserInfo() {
        wipeUserInfoInStorage();
        userInfo = null;
    }

    public void storeUserInfo(NVUserCredential info) {
        storeUserInfoInStorage(info);
        if (userInfo == null) {
            userInfo = info;
        } else {
            // Keeps the existing cached instance and calls its updateBy with the new credential
            // instead of replacing it.
            userInfo.updateBy(info);
        }
    }

    private void checkAndLoadUserInfoInStorage() {
        // A load that returns null leaves the cache empty, so storage is queried again on the next
        // call.
        if (userInfo == null) {
            userInfo = loadUserInfoInStorage();
        }
    }

    // functions to be implemented
    public abstract String getUCID();

    public abstract String getUDID();

    protected abstract NVUserCredential loadUserInfoInStorage();

    protected abstract void storeUserInfoInStorage(NVUserCredential info);

    protected abstract void wipeUserInfoInStorage();

}
