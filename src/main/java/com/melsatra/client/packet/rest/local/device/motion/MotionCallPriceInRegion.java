package com.melsatra.client.packet.rest.local.device.motion;

import java.util.List;
import java.util.Map;

/**
 * Motion call prices in one region: its currency, its countries and a detail per service type.
 */
public class MotionCallPriceInRegion {
    public int currency;
    public List<MotionCallCountryCodePhonePrefix> countries;
    public Map<String, MotionCallServiceTypeDetail> serviceTypeDetails;
}
