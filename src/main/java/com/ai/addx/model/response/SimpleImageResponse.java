/*
 * Holds a bind step's answer in a DataBean with identifiers, an image, a nullable step number and
 * the account's locations. The outer newQr boolean is separate from DataBean.newQr, which is a
 * String. The two share a name but not a type, and neither is copied into the other here.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.LocationBean;
import java.io.Serializable;
import java.util.List;

/**
 * An image of a bind step.
 */
public class SimpleImageResponse extends BaseResponse {

    public DataBean data;
    /** Set by the app, not the server: the image is of the new QR format. */
    public boolean newQr;

    /**
     * Only a getter exists, so the flag is written through the public field.
     */
    public boolean isNewQr() {
        return newQr;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public int id;
        public String image;
        public String operationId;
        public String newQr;
        /**
         * Boxed Integer, so it is null when the step is absent, and unboxing it into an int
         * without a null check throws NullPointerException.
         */
        public Integer deviceBindStep;
        public List<LocationBean> locationDOList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNewQr() {
            return newQr;
        }

        public void setNewQr(String newQr) {
            this.newQr = newQr;
        }

        public Integer getDeviceBindStep() {
            return deviceBindStep;
        }

        public void setDeviceBindStep(Integer deviceBindStep) {
            this.deviceBindStep = deviceBindStep;
        }

        public List<LocationBean> getLocationDOList() {
            return locationDOList;
        }

        public void setLocationDOList(List<LocationBean> locationDOList) {
            this.locationDOList = locationDOList;
        }
    }
}
