package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.io.Serializable;

/**
 * Whether pushes are merged.
 */
public class MergePushResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {
        /** "1" when the pushes of one event are merged into one. */
        public String messageMergeSwitch;
    }
}
