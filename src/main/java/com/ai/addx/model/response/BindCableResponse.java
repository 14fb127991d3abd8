/*
 * Holds the bind answer as data, a DataBean with an int id, an operation id, an image string, the
 * bind contents, a nullable bind step, a new QR string and a list of LocationBean entries.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.LocationBean;
import java.io.Serializable;
import java.util.List;

/**
 * Answer to binding a device by cable.
 */
public class BindCableResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public int id;
        public String operationId;
        /**
         * image and contents are read as public fields, because only the other fields have getters
         * and setters.
         */
        public String image;
        /** The bind text the app hands to the device over Bluetooth. */
        public String contents;
        /**
         * Boxed Integer, so null can mean no step was given, kept apart from step 0.
         */
        public Integer deviceBindStep;
        public String newQr;
        /**
         * Uses the same LocationBean type that AllLocationResponse returns.
         */
        public List<LocationBean> locationDOList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public Integer getDeviceBindStep() {
            return deviceBindStep;
        }

        public void setDeviceBindStep(Integer deviceBindStep) {
            this.deviceBindStep = deviceBindStep;
        }

        public String getNewQr() {
            return newQr;
        }

        public void setNewQr(String newQr) {
            this.newQr = newQr;
        }

        public List<LocationBean> getLocationDOList() {
            return locationDOList;
        }

        public void setLocationDOList(List<LocationBean> locationDOList) {
            this.locationDOList = locationDOList;
        }
    }
}
