/*
 * Groups the values handed to the support chat: url, appId, clientId and token strings plus an
 * anonymous flag. The accessors only read or assign, so unset strings are null.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * What the support chat needs to start.
 */
public class ZenDeskConfig implements JsonBean, Serializable {

    public String url;
    public String appId;
    public String clientId;
    public String token;
    /**
     * A primitive, so it reads false whenever it is not set. An absent flag cannot be told apart
     * from an explicit false.
     */
    public boolean anonymous;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }
}
