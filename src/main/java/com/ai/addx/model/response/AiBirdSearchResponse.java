package com.ai.addx.model.response;

/**
 * Bird names found by a search.
 */
public class AiBirdSearchResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
