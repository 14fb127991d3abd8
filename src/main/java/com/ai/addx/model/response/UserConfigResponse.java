/*
 * Carries the device settings as one UserConfigBean directly in data, with no wrapper object.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.UserConfigBean;

/**
 * A device's settings.
 */
public class UserConfigResponse extends BaseResponse {

    public UserConfigBean data;

    public UserConfigBean getData() {
        return data;
    }

    public void setData(UserConfigBean data) {
        this.data = data;
    }
}
