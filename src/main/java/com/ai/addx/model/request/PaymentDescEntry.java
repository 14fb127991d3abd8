package com.ai.addx.model.request;

/**
 * Asks for the description of a product.
 */
public class PaymentDescEntry extends BaseEntry {

    public String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
