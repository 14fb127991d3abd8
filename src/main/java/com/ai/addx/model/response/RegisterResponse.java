/*
 * Wraps the registration answer in an untyped data field; callers must cast it.
 */
package com.ai.addx.model.response;

/**
 * A new account.
 */
public class RegisterResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
