package com.ai.addx.model.response;

/**
 * Where to play an SD card recording.
 */
public class PlayLocalVideoResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
