/*
 * Response model whose payload is a single LocationBean, read and written through getData and
 * setData.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.LocationBean;

public class AddLocationResponse extends BaseResponse {
    private LocationBean data;


    public LocationBean getData() {
        return data;
    }

    public void setData(LocationBean data) {
        this.data = data;
    }
}
