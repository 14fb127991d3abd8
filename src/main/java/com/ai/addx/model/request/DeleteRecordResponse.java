/*
 * Wraps the reply to a delete: it extends BaseResponse and adds a data object whose list holds
 * integer ids.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Answer to deleting recordings.
 */
public class DeleteRecordResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer response. data is null until set, so
     * callers must check it before reading list.
     */
    public static class DataBean implements JsonBean, Serializable {

        public List<Integer> list;

        public List<Integer> getList() {
            return list;
        }

        public void setList(List<Integer> list) {
            this.list = list;
        }
    }
}
