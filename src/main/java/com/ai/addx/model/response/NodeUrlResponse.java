package com.ai.addx.model.response;

/**
 * The server node of an account.
 */
public class NodeUrlResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
