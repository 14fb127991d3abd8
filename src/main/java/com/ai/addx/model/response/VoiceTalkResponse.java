package com.ai.addx.model.response;

/**
 * Where to send voice talk audio.
 */
public class VoiceTalkResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
