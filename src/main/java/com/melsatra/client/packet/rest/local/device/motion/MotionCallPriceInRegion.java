package com.melsatra.client.packet.rest.local.device.motion;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Motion call prices in one region: its currency, its countries and a detail per service type
 * (keyed by the service type's code).
 */
public class MotionCallPriceInRegion {
    public int currency;
    public List<MotionCallCountryCodePhonePrefix> countries;
    public Map<String, MotionCallServiceTypeDetail> serviceTypeDetails;

    /**
     * The packs' prices in service-type order.
     */
    public List<ServicePrice> getMotionCallBaseServicePriceList() {
        return new ArrayList<>(getMotionCallBaseServicePriceMap().values());
    }

    /**
     * A price per known service type; keys that are no service type code are skipped.
     */
    public Map<SERVICE_TYPE, ServicePrice> getMotionCallBaseServicePriceMap() {
        Map<SERVICE_TYPE, ServicePrice> prices = new EnumMap<>(SERVICE_TYPE.class);
        if (serviceTypeDetails == null) {
            return prices;
        }
        for (Map.Entry<String, MotionCallServiceTypeDetail> entry : serviceTypeDetails.entrySet()) {
            SERVICE_TYPE type;
            try {
                type = SERVICE_TYPE.valueOf(Integer.parseInt(entry.getKey()));
            } catch (NumberFormatException e) {
                continue;
            }
            MotionCallServiceTypeDetail detail = entry.getValue();
            if (type == null || detail == null) {
                continue;
            }
            prices.put(type, new ServicePrice(type.getValue(), currency, detail.price, 0, detail.count, detail.packType, true));
        }
        return prices;
    }
}
