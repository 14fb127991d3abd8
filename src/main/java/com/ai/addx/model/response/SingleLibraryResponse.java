package com.ai.addx.model.response;

/**
 * One recording.
 */
public class SingleLibraryResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
