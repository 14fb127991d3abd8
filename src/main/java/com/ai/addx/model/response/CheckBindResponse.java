/*
 * Reports bind progress as data, a DataBean with the serial number, operation id, image, a
 * nullable bind step and a nested BleDevice. BleDevice holds a user serial number and an int bind
 * state. Both nested classes implement JsonBean and Serializable and have getters and setters for
 * every field.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * How far a bind has got.
 */
public class CheckBindResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public String serialNumber;
        public String operationId;
        /**
         * Kept beside operationId as a separate field with its own getter and setter, and the
         * class does not copy one into the other, so a caller reading the id may need to check
         * both.
         */
        public String opretionId;
        public String image;
        /**
         * Boxed Integer, so null stays apart from step 0, and BindCableResponse uses the same type
         * for its step.
         */
        public Integer deviceBindStep;
        public BleDevice bleDevice;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public String getOpretionId() {
            return opretionId;
        }

        public void setOpretionId(String opretionId) {
            this.opretionId = opretionId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Integer getDeviceBindStep() {
            return deviceBindStep;
        }

        public void setDeviceBindStep(Integer deviceBindStep) {
            this.deviceBindStep = deviceBindStep;
        }

        public BleDevice getBleDevice() {
            return bleDevice;
        }

        public void setBleDevice(BleDevice bleDevice) {
            this.bleDevice = bleDevice;
        }
    }

    public static class BleDevice implements JsonBean, Serializable {

        public String userSn;
        /**
         * Plain int, which reads 0 when never set.
         */
        public int bindState;

        public String getUserSn() {
            return userSn;
        }

        public void setUserSn(String userSn) {
            this.userSn = userSn;
        }

        public int getBindState() {
            return bindState;
        }

        public void setBindState(int bindState) {
            this.bindState = bindState;
        }
    }
}
