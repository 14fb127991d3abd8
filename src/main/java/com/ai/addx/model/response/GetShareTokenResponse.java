/*
 * Holds a share's answer in a DataBean with a share id, a token string and an expiry time. The
 * values are stored as given. Nothing here checks the token or compares the expiry to the clock.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * A token to share a device with.
 */
public class GetShareTokenResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {
        /**
         * Primitive long, so a missing expiry reads as 0 rather than null.
         */
        public long expireTime;


        public String shareId;
        public String token;

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    
        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
}
}
