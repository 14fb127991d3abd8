/*
 * Pairs an int login state, not interpreted here, with the signed-in UserBean; both are plain
 * fields behind pass-through accessors.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * The signed-in user and the login state.
 */
public class LoginInfoBean implements JsonBean, Serializable {

    public int state;
    public UserBean user;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
