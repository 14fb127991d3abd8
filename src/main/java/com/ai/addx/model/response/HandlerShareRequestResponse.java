/*
 * Holds the answer in a DataBean that carries only a device serial number. Readers go from data to
 * serialNumber and null-check each step.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * Answer to accepting or refusing a share.
 */
public class HandlerShareRequestResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public String serialNumber;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
