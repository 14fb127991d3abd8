/*
 * Holds a bind's answer in a DataBean: identifiers and an image for the operation, the device's
 * name, the account's locations and a firmware-update flag. Each field is public and also has
 * plain accessors. A setter stores the given reference with no check, and a getter returns that
 * same reference.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.LocationBean;
import java.io.Serializable;
import java.util.List;

/**
 * A new bind: its operation and the account's locations.
 */
public class DeviceBindInitResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {
        public String deviceName;
        /**
         * Primitive, so it reads false when the value was never set; a missing flag and an
         * explicit false look the same.
         */
        public boolean forceOta;


        public String operationId;
        public String image;
        public List<LocationBean> locationDOList;

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<LocationBean> getLocationDOList() {
            return locationDOList;
        }

        public void setLocationDOList(List<LocationBean> locationDOList) {
            this.locationDOList = locationDOList;
        }
    
        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public boolean isForceOta() {
            return forceOta;
        }

        public void setForceOta(boolean forceOta) {
            this.forceOta = forceOta;
        }

        /**
         * The device must update its firmware before it can be used.
         */
        public boolean needForceOta() {
            // Returns the same field as isForceOta, so the two always agree and either may be
            // called.
            return forceOta;
        }
}
}
