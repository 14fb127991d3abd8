/*
 * Response extending BaseResponse whose data is an untyped Object, so callers must cast it to
 * whatever shape the reply has.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;

/**
 * What a redeemed exchange code gives.
 */
public class ExchangeCodeDetail extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
