/*
 * A plain field holder with no constructor, so callers fill each field after creating it; unset
 * fields keep their defaults of null, 0 or 0f.
 */
package com.melsatra.client.packet.rest.api.request;

import com.melsatra.client.packet.rest.api.enums.SERVICE_PERIOD;
import com.melsatra.client.packet.rest.api.enums.USAGE;

/**
 * A card payment for a device's service.
 */
public class NVRestAPICreateTransactionRequest {
    public String cardNumber;
    public String token;
    public float amount;
    public long deviceID;
    public USAGE usage;
    public SERVICE_PERIOD period;
}
