/*
 * Pairs an access token string with its type string in public fields with plain accessors.
 * UserBean holds one as its token, and nothing here checks either value.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * An access token and its type.
 */
public class TokenBean implements JsonBean, Serializable {

    public String token;
    public String tokentype;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokentype() {
        return tokentype;
    }

    public void setTokentype(String tokentype) {
        this.tokentype = tokentype;
    }
}
