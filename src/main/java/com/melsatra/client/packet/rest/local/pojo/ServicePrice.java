/*
 * Price entry for one service option, readable from JSON, with getCommitPrice choosing the amount
 * to charge.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServicePrice {
    @JsonProperty("serviceType")
    public int serviceType;
    @JsonProperty("currency")
    public int currency;
    @JsonProperty("price")
    public int price;
    @JsonProperty("discountPrice")
    public int discountPrice;
    @JsonProperty("ableToAutoCharge")
    public boolean ableToAutoCharge;

    public int totalCount;
    public int packType;

    public ServicePrice() {

    }

    /**
     * Passes a discount of 0 and enables auto charge, so getCommitPrice() then returns price.
     */
    @Deprecated
    public ServicePrice(int serviceType, int currency, int price, int totalCount, int packType_) {
        this(serviceType, currency, price, 0, totalCount, packType_, true);
    }

    public ServicePrice(int serviceType, int currency, int price, int discountP, int totalCount, int packType_, boolean ableToAutoCharge_) {
        this.serviceType = serviceType;
        this.currency = currency;
        this.price = price;
        this.totalCount = totalCount;
        packType = packType_;
        discountPrice = discountP;
        ableToAutoCharge = ableToAutoCharge_;
    }

    @JsonIgnore
    public int getCommitPrice(boolean useDiscount) {
        return useDiscount ? discountPrice : price;
    }

    /**
     * Uses the discount only when 0 < discountPrice < price: price 999 with discount 799 gives
     * 799, while a discount of 0 or 1200 gives 999.
     */
    @JsonIgnore
    public int getCommitPrice() {
        return getCommitPrice(discountPrice > 0 && discountPrice < price);
    }
}
