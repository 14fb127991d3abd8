/*
 * Carries the user as one UserBean directly in data; null until set.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.UserBean;

/**
 * The signed-in user.
 */
public class UserInfoResponse extends BaseResponse {

    public UserBean data;

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }
}
