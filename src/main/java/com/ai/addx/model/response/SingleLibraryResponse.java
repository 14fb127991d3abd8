/*
 * Carries one RecordBean directly in data, with no wrapper; data is null until set.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.RecordBean;

/**
 * One recording.
 */
public class SingleLibraryResponse extends BaseResponse {

    public RecordBean data;

    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }
}
