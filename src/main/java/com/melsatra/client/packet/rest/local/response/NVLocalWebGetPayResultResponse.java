package com.melsatra.client.packet.rest.local.response;

/**
 * The state of a payment, as a PAY_RESULT name.
 */
public class NVLocalWebGetPayResultResponse {
    public String payStatus;
}
