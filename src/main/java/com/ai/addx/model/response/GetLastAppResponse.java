package com.ai.addx.model.response;

/**
 * The last app the account used.
 */
public class GetLastAppResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
