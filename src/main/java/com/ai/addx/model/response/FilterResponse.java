/*
 * Holds the matching recordings as a DataBean that wraps a list of RecordBean. Data and list are
 * each null until set, so readers check both before iterating.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.RecordBean;

import java.io.Serializable;
import java.util.List;

/**
 * Recordings of the library that match a filter.
 */
public class FilterResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public List<RecordBean> list;

        public List<RecordBean> getList() {
            return list;
        }

        public void setList(List<RecordBean> list) {
            this.list = list;
        }
    }
}
