package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.LocationBean;
import java.io.Serializable;
import java.util.List;

/**
 * An image of a bind step.
 */
public class SimpleImageResponse extends BaseResponse {
    public boolean newQr;


    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {
        public String operationId;


        public int id;
        public String image;
        public String newQr;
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
    
        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }
}

    public boolean isNewQr() {
        return newQr;
    }

    public void setNewQr(boolean newQr) {
        this.newQr = newQr;
    }
}
