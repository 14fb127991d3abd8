/*
 * Plain data holder: one public list of service prices, with no logic or checks.
 */
package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import java.util.List;

/**
 * The prices of the services.
 */
public class NVLocalWebGetServicePriceResponse {
    public List<ServicePrice> servicePrices;
}
