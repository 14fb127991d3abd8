/*
 * Holds an int push type and the token string for it, set either through the two-argument
 * constructor or through the setters.
 */
package com.ai.addx.model.request;

/**
 * A push token and the push platform it belongs to.
 */
public class TokenEntry extends BaseEntry {

    /**
     * An int code that is 0 when the no-argument constructor is used and it is never set.
     */
    public int pushType;
    public String token;

    public TokenEntry() {}

    public TokenEntry(int pushType, String token) { this.pushType = pushType; this.token = token; }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
