/*
 * Adds only an untyped data field to BaseResponse, so callers needing more than result and msg
 * must cast it.
 */
package com.ai.addx.model.response;

/**
 * Answer to a password change.
 */
public class ChangePasswordResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
