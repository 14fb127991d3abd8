package com.ai.addx.model.response;

/**
 * Answer to feedback on a recording.
 */
public class LibraryFeedbackResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
