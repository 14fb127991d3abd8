/*
 * Wraps a single user serial number string, set by the one-argument constructor or by the setter.
 */
package com.ai.addx.model.request;

/**
 * A device by its user serial number.
 */
public class UserSnEntry extends BaseEntry {

    public String userSn;

    /**
     * Leaves userSn null.
     */
    public UserSnEntry() {}

    public UserSnEntry(String userSn) { this.userSn = userSn; }

    public String getUserSn() {
        return userSn;
    }

    public void setUserSn(String userSn) {
        this.userSn = userSn;
    }
}
