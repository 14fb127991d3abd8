package com.ai.addx.model.response;

/**
 * Where to watch a device live.
 */
public class LiveResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
