package com.ai.addx.model.response;

/**
 * Filters of the recording library.
 */
public class FilterResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
