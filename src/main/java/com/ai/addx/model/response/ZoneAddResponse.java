/*
 * Maps the server's reply to an add-zone call: the result fields come from BaseResponse and data
 * carries a list kept as plain Objects.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Answer to adding an activity zone.
 */
public class ZoneAddResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        /**
         * Items are not typed here, so callers must cast each one.
         */
        public List<Object> list;

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
