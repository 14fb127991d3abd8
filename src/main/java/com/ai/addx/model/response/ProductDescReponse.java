/*
 * Wraps the product description in an untyped data field that callers must cast.
 */
package com.ai.addx.model.response;

/**
 * The description of a product.
 */
public class ProductDescReponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
