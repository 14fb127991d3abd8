/*
 * Maps the server's reply to a zone query: BaseResponse supplies the result fields and data wraps
 * the device's zones as ZoneBean items.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.ZoneBean;
import java.io.Serializable;
import java.util.List;

/**
 * A device's activity zones.
 */
public class ZoneGetResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        /**
         * Stays null unless the parsed reply or setList fills it.
         */
        public List<ZoneBean> list;

        public List<ZoneBean> getList() {
            return list;
        }

        public void setList(List<ZoneBean> list) {
            this.list = list;
        }
    }
}
