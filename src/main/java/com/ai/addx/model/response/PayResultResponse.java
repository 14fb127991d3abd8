/*
 * Wraps the payment answer in an untyped data field that callers must cast.
 */
package com.ai.addx.model.response;

/**
 * The result of a payment.
 */
public class PayResultResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
