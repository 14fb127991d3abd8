/*
 * Wraps the product answer in an untyped data field that callers must cast.
 */
package com.ai.addx.model.response;

/**
 * Products to buy.
 */
public class ProductListResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
