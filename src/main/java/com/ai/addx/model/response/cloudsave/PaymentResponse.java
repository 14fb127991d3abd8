/*
 * Wraps a payment reply whose data is kept untyped as a plain Object, beside BaseResponse's result
 * fields.
 */
package com.ai.addx.model.response.cloudsave;

import com.ai.addx.model.response.BaseResponse;

/**
 * A payment.
 */
public class PaymentResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
