/*
 * Holds the answer as a DataBean that wraps one list of DeviceBean. Readers go from data to list,
 * and either level is null when it was never set.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Answer to deleting a location; the devices still in it.
 */
public class DeleteLocationResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so each instance holds no reference to an outer response object.
     */
    public static class DataBean implements JsonBean, Serializable {

        public List<DeviceBean> list;

        public List<DeviceBean> getList() {
            return list;
        }

        public void setList(List<DeviceBean> list) {
            this.list = list;
        }
    }
}
