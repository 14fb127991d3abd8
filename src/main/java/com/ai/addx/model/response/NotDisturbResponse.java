/*
 * Wraps the do-not-disturb answer in an untyped data field that callers must cast.
 */
package com.ai.addx.model.response;

/**
 * Do-not-disturb state of a device.
 */
public class NotDisturbResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
