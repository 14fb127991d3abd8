/*
 * Holds a doorbell's answer in a DataBean with a default codec name and a settings object. The
 * settings type is DoorbellConfigEntry.DoorbellConfigBean from the request package, so this
 * response and that request entry share one settings type.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.request.DoorbellConfigEntry;
import java.io.Serializable;

/**
 * A doorbell's settings.
 */
public class DoorbellConfigResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        /**
         * Plain string with no check against any set of codecs; null when the answer leaves it
         * out.
         */
        public String defaultCodec;
        public DoorbellConfigEntry.DoorbellConfigBean doorbellConfig;

        public String getDefaultCodec() {
            return defaultCodec;
        }

        public void setDefaultCodec(String defaultCodec) {
            this.defaultCodec = defaultCodec;
        }

        public DoorbellConfigEntry.DoorbellConfigBean getDoorbellConfig() {
            return doorbellConfig;
        }

        public void setDoorbellConfig(DoorbellConfigEntry.DoorbellConfigBean doorbellConfig) {
            this.doorbellConfig = doorbellConfig;
        }
    }
}
