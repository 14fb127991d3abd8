/*
 * Wraps the answer on top of BaseResponse with an untyped data field that callers must cast before
 * use.
 */
package com.ai.addx.model.response;

/**
 * Countries to choose from.
 */
public class CountryListResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
