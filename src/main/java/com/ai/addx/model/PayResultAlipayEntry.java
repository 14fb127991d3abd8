/*
 * Request entry extending BaseEntry that pairs an orderId with the payment result string, both
 * passed through unchanged by the accessors.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

/**
 * Result of an Alipay payment to confirm.
 */
public class PayResultAlipayEntry extends BaseEntry {

    public String orderId;
    public String result;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
