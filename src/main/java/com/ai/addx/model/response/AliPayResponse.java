/*
 * The data field is a single string here rather than a nested bean, and it is returned as stored.
 */
package com.ai.addx.model.response;

/**
 * An Alipay order to pay.
 */
public class AliPayResponse extends BaseResponse {

    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
