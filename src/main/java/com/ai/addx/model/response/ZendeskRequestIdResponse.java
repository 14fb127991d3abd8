package com.ai.addx.model.response;

/**
 * The id of a support request.
 */
public class ZendeskRequestIdResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
