/*
 * Wraps the Alexa devices answer in an untyped data field that callers must cast.
 */
package com.ai.addx.model.response;

/**
 * Devices that work with Alexa.
 */
public class SupportAlexaDevicesResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
