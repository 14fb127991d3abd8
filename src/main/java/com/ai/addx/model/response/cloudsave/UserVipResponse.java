package com.ai.addx.model.response.cloudsave;

import com.ai.addx.model.response.BaseResponse;

/**
 * The account's cloud plan.
 */
public class UserVipResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
