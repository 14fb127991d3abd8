/*
 * Holds the state shared by the pay activity and its presenter: device, pay service, method,
 * selected service type, order data and the two offered prices. setPrice sorts an incoming list
 * into a left slot (month or motion-call pack A) and a right slot (year or pack B). getPriceList
 * rebuilds a list from those slots when state is saved.
 */
package com.melsatra.mynetvue4.ui.pay;

import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD;
import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyPayModel {
    protected NVLocalDeviceNode mNode;
    protected PAY_SERVICE       mPayService;
    protected PAYMENT_METHOD    mPayMethod;
    protected SERVICE_TYPE      mServiceType;

    protected String            mOrderId;
    protected ServicePrice      mLeftServicePrice;
    protected ServicePrice      mRightServicePrice;

    protected int mActualAmount;
    protected int mCount;
    protected NVLocalWebGetMotionCallServiceResponse mMotionCallServiceStatus;

    /**
     * Services other than the three handled here leave mServiceType unchanged; for the three, the
     * chosen type matches the left radio button.
     */
    protected void initPayService(final PAY_SERVICE payService) {
        mPayService = payService;

        if(payService == PAY_SERVICE.CLOUD_RECORD) {
            mServiceType = SERVICE_TYPE.CLOUD_RECORD_MONTH;
        }
        else if(payService == PAY_SERVICE.FULL_RECORD) {
            mServiceType = SERVICE_TYPE.FULL_RECORD_MONTH;
        } else if(payService == PAY_SERVICE.MOTION_CALL) {
            mServiceType = SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A;
        }
    }

    protected void setPrice(final List<ServicePrice> prices) {
        // A later entry of the same kind overwrites an earlier one, and entries of neither kind
        // are ignored. For example, [CLOUD_RECORD_YEAR, CLOUD_RECORD_MONTH] puts month on the left
        // and year on the right, whatever the list order.
        for(ServicePrice price : prices) {
            if(isMonthPrice(price.serviceType) || MotionCallUtils.isMotionCallPackA(price.serviceType)) {
                mLeftServicePrice = price;

            } else if (isYearPrice(price.serviceType) || MotionCallUtils.isMotionCallPackB(price.serviceType)) {
                mRightServicePrice = price;
            }
        }
    }

    protected List<ServicePrice> getPriceList() {
        // Returns left then right and skips null slots, so the list holds zero to two entries.
        List<ServicePrice> prices = new ArrayList<>();
        if(mLeftServicePrice != null) {
            prices.add(mLeftServicePrice);
        }

        if(mRightServicePrice != null) {
            prices.add(mRightServicePrice);
        }

        return prices;
    }

    protected boolean isMonthPrice(final int servicetype) {
        // The raw int code is compared against the enum values' codes; motion-call packs are
        // matched separately by MotionCallUtils.
        return servicetype == SERVICE_TYPE.CLOUD_RECORD_MONTH.getValue()
                || servicetype == SERVICE_TYPE.FULL_RECORD_MONTH.getValue();
    }

    protected boolean isYearPrice(final int servicetype) {
        return servicetype == SERVICE_TYPE.CLOUD_RECORD_YEAR.getValue()
                || servicetype == SERVICE_TYPE.FULL_RECORD_YEAR.getValue();
    }
}
