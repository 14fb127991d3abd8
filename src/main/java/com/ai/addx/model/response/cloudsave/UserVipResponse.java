/*
 * Maps the cloud-plan reply: BaseResponse holds the result fields and data holds two flags read
 * through isVip and isTierReceive.
 */
package com.ai.addx.model.response.cloudsave;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.response.BaseResponse;

import java.io.Serializable;

/**
 * The account's cloud plan: whether the user has one, and whether a plan tier was received.
 */
public class UserVipResponse extends BaseResponse {

    /**
     * Null until set, so callers check it before reading either flag.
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
         * Primitive booleans, so both read false unless the parsed reply or a setter sets them.
         */
        public boolean vip;
        public boolean tierReceive;

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isTierReceive() {
            return tierReceive;
        }

        public void setTierReceive(boolean tierReceive) {
            this.tierReceive = tierReceive;
        }
    }
}
