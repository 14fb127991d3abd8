/*
 * Wraps the order answer in an untyped data field that callers must cast before use.
 */
package com.ai.addx.model.response;

/**
 * A Google Play order.
 */
public class GoogleOrderResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
