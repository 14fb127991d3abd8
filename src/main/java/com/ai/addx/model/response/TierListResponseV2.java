/*
 * Wraps the plan answer in an untyped data field that callers must cast.
 */
package com.ai.addx.model.response;

/**
 * Cloud plans.
 */
public class TierListResponseV2 extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
