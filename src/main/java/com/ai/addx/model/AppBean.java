/*
 * Plain serializable holder for the app's identity fields; every accessor only reads or writes its
 * own field with no checks, so unset strings stay null and the int fields 0.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * Identity of the app sent with each request (see ApiClient.initAppBeanData).
 */
public class AppBean implements JsonBean, Serializable {

    private String apiVersion;
    private String bundle;
    private String appName;
    /**
     * version is the numeric version and versionName a separate string; setting one does not
     * update the other.
     */
    private int version;
    private String versionName;
    private String appType;
    /**
     * channelId is an int and tenantId a String, independent of each other; left unset they read 0
     * and null.
     */
    private int channelId;
    private String tenantId;

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getBundle() {
        return bundle;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
