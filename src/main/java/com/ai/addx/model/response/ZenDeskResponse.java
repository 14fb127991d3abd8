package com.ai.addx.model.response;

/**
 * The user's token for the support service.
 */
public class ZenDeskResponse extends BaseResponse {

    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
