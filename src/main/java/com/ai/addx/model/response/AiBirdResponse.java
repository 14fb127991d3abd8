/*
 * Adds an untyped data field to BaseResponse's result and msg, so callers must cast it.
 */
package com.ai.addx.model.response;

/**
 * Birds identified in a picture.
 */
public class AiBirdResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
