package com.melsatra.client.packet.rest.local.response;

/**
 * A signed order to hand to the payment app.
 */
public class NVLocalWebCreateSignedOrderResponse {
    public String partnerID;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
