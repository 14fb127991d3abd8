/*
 * Holds the merge setting as one string inside a DataBean, reached as data then
 * messageMergeSwitch.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.io.Serializable;

/**
 * Whether pushes are merged: messageMergeSwitch "1" is on.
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

        /**
         * A String, not a boolean. Compare it with "1".equals(value), which also gives false when
         * the field is null, rather than with ==.
         */
        public String messageMergeSwitch;

        public String getMessageMergeSwitch() {
            return messageMergeSwitch;
        }

        public void setMessageMergeSwitch(String messageMergeSwitch) {
            this.messageMergeSwitch = messageMergeSwitch;
        }
    }
}
