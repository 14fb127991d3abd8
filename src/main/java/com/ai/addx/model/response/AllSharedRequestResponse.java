/*
 * Holds share requests as data, a DataBean whose list holds ListBean records. Each record carries
 * an int id, a string share id, an int target id, the target's name and email, and a device name.
 * All nested classes implement JsonBean and Serializable, and every field is public with a getter
 * and setter.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Share requests sent to the user.
 */
public class AllSharedRequestResponse extends BaseResponse {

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
             * The int id and the string shareId are separate fields, and ShareIdEntry sends back
             * the string one.
             */
            public int id;
            public String shareId;
            /**
             * An int here, while SerialNoEntry keeps its targetId as a String, so code passing one
             * to the other must convert it.
             */
            public int targetId;
            public String targetName;
            public String targetEmail;
            public String deviceName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShareId() {
                return shareId;
            }

            public void setShareId(String shareId) {
                this.shareId = shareId;
            }

            public int getTargetId() {
                return targetId;
            }

            public void setTargetId(int targetId) {
                this.targetId = targetId;
            }

            public String getTargetName() {
                return targetName;
            }

            public void setTargetName(String targetName) {
                this.targetName = targetName;
            }

            public String getTargetEmail() {
                return targetEmail;
            }

            public void setTargetEmail(String targetEmail) {
                this.targetEmail = targetEmail;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }
        }
    }
}
