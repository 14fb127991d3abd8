/*
 * Holds the answer to a query for the users a device is shared with. The answer is the
 * BaseResponse part plus data, whose list has one SharedUserBean per user. Every field is public
 * and has a getter and setter that only read or assign it. Nothing is copied or checked on the way
 * in or out.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Users a device is shared with.
 */
public class SharedStatueResponse extends BaseResponse {

    /**
     * Has no default, so it stays null when the answer has no data object. Callers must check it
     * before reading list.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        /**
         * Has no default, unlike SleepPlanResponse.DataBean.planDay, so a missing list reads as
         * null rather than empty.
         */
        public List<SharedUserBean> list;

        public List<SharedUserBean> getList() {
            return list;
        }

        public void setList(List<SharedUserBean> list) {
            this.list = list;
        }

        public static class SharedUserBean implements JsonBean, Serializable {

            public String serialNumber;
            /**
             * A primitive int, so an entry without an id reads as 0, not null; every other field
             * of the entry is a String and can be null.
             */
            public int userId;
            public String userEmail;
            public String userName;
            public String userPhone;

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserEmail() {
                return userEmail;
            }

            public void setUserEmail(String userEmail) {
                this.userEmail = userEmail;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }
    }
}
