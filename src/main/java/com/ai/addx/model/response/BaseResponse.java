package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.io.Serializable;

/**
 * Common envelope of every server answer: result is 0 (or above) on success and below 0 on failure,
 * msg explains a failure. Subclasses add their own data field.
 */
public class BaseResponse implements JsonBean, Serializable {

    public int result;

    public String msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                '}';
    }
}
