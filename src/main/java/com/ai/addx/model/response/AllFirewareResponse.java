/*
 * Nests the firmware list two levels deep: data holds a DataBean, whose list holds ListBean items,
 * each a version string with its url. All nested classes implement JsonBean and Serializable. A
 * caller reads getData().getList() and then each item's version and url, checking for null at each
 * step because nothing sets a default.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Firmware versions a device can take.
 */
public class AllFirewareResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements JsonBean, Serializable {

            /**
             * Kept as text, and the class does not parse or compare versions.
             */
            public String version;
            public String url;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
