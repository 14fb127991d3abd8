/*
 * Response body for an AP-mode bind: BaseResponse plus data, a DataBean carrying the text to show,
 * an operation id and a nested BleDevice with the camera's access-point name and password, user
 * serial and bind state.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import java.io.Serializable;

/**
 * Answer to an AP-mode bind request: what the app shows and the device's AP.
 */
public class BindApResponse extends BaseResponse {

    /**
     * Null until set or deserialized, so callers must check it before reading nested fields.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public String bindText;
        public String operationId;
        /** Set by the app: the Wi-Fi name and password it sent, as the user typed them. */
        public String localSSID;
        /**
         * localPwd, like localSSID, has no getter or setter, unlike the other fields, so both are
         * read and written directly as public fields.
         */
        public String localPwd;
        public BleDevice bleDevice;

        public String getBindText() {
            return bindText;
        }

        public void setBindText(String bindText) {
            this.bindText = bindText;
        }

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public BleDevice getBleDevice() {
            return bleDevice;
        }

        public void setBleDevice(BleDevice bleDevice) {
            this.bleDevice = bleDevice;
        }
    }

    public static class BleDevice implements JsonBean, Serializable {

        public String apSSID;
        public String apPassword;
        public String userSn;
        /**
         * bindState is an int code not interpreted here; it reads 0 until set.
         */
        public int bindState;

        public String getApSSID() {
            return apSSID;
        }

        public void setApSSID(String apSSID) {
            this.apSSID = apSSID;
        }

        public String getApPassword() {
            return apPassword;
        }

        public void setApPassword(String apPassword) {
            this.apPassword = apPassword;
        }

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
