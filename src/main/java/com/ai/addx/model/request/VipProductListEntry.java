/*
 * Request body carrying one int tier id for a product-list query.
 */
package com.ai.addx.model.request;

public class VipProductListEntry extends BaseEntry{
    /**
     * 套餐等级ID
     */
    public int tierId;
}
