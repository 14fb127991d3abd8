package com.ai.addx.model.response;

/**
 * Whether the account moved to another app.
 */
public class AppTransferResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
