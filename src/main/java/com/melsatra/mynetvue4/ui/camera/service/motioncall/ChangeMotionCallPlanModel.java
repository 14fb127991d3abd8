/*
 * Holds the plan screen's state: the selected pack, the pack A and pack B prices, the device node,
 * and the current service status. setPrice splits an incoming price list into the two sides, and
 * getPriceList rebuilds a list from them for saving state.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.ui.pay.MotionCallUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeMotionCallPlanModel {
    /**
     * Written by initServiceType and by the activity's radio listener; the presenter sends its
     * value when the change is confirmed.
     */
    protected SERVICE_TYPE mServiceType;
    protected ServicePrice mLeftServicePrice;
    protected ServicePrice mRightServicePrice;

    protected NVLocalDeviceNode mNode;
    protected NVLocalWebGetMotionCallServiceResponse mServiceStatus;

    protected void initServiceType(SERVICE_TYPE type) {
        this.mServiceType = type;
    }

    protected void setPrice(List<ServicePrice> prices) {
        // A price for neither pack is ignored, and a later entry for the same pack replaces an
        // earlier one. An empty list leaves both sides null, and a null list throws
        // NullPointerException.
        for (ServicePrice price : prices) {
            if (MotionCallUtils.isMotionCallPackA(price.serviceType)) {
                mLeftServicePrice = price;
            } else if (MotionCallUtils.isMotionCallPackB(price.serviceType)) {
                mRightServicePrice = price;
            }
        }
    }

    protected List<ServicePrice> getPriceList() {
        // Adds the left price first and skips null sides; with only a pack B price set, the result
        // holds that single price.
        List<ServicePrice> list = new ArrayList<>();
        if (mLeftServicePrice != null) list.add(mLeftServicePrice);
        if (mRightServicePrice != null) list.add(mRightServicePrice);
        return list;
    }
}
