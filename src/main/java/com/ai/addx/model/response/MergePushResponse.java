package com.ai.addx.model.response;

/**
 * Whether pushes are merged.
 */
public class MergePushResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
