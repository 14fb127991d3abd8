/*
 * Wraps the thumbnail answer in an untyped data field; callers cast it, and it is null until set.
 */
package com.ai.addx.model.response;

/**
 * Thumbnail images of the devices.
 */
public class DeviceThumbImageResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
