/*
 * Wraps the tag answer in an untyped data field that callers must cast before use.
 */
package com.ai.addx.model.response;

/**
 * Tags to filter recordings by.
 */
public class FilterTagListResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
