package com.ai.addx.model.response;

/**
 * Birds like the one in a picture.
 */
public class AiBirdSimilarResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
