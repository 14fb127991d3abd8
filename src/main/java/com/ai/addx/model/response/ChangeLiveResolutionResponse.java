package com.ai.addx.model.response;

/**
 * Answer to switching the live resolution.
 */
public class ChangeLiveResolutionResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
