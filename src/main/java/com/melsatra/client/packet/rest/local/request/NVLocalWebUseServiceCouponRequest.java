package com.melsatra.client.packet.rest.local.request;

/**
 * Redeems a coupon code for a service.
 */
public class NVLocalWebUseServiceCouponRequest {
    public String code;
    public String serviceCode;

    public NVLocalWebUseServiceCouponRequest(String code, String serviceCode) {
        this.code = code;
        this.serviceCode = serviceCode;
    }
}
