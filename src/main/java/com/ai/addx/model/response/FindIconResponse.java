package com.ai.addx.model.response;

/**
 * The icon of a device model.
 */
public class FindIconResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
