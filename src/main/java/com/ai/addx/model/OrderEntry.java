/*
 * Request entry extending BaseEntry that names a product and an order by string ids and the
 * payment method by the int payType.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

/**
 * An order to pay for.
 */
public class OrderEntry extends BaseEntry {

    public String productId;
    public String orderId;
    /**
     * payType reads 0 until set; its codes are not interpreted here.
     */
    public int payType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
