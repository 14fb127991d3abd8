/*
 * Holds one bank card payment's order data (service type, device node, total price, item count,
 * order id and auto-charge flag) in protected fields that classes in this package set and read
 * directly.
 */
package com.melsatra.mynetvue4.ui.pay;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class BankCardPayModel {

    protected SERVICE_TYPE mServiceType;
    protected NVLocalDeviceNode mNode;

    protected int    mTotalPrice;
    protected int    mCount;
    protected String mOrderId;
    protected boolean mIsAutoCharge;

    protected BankCardPayModel() {}

    /**
     * Sets the four order values only; mOrderId stays null and mIsAutoCharge false.
     */
    protected BankCardPayModel(
            NVLocalDeviceNode node ,
            SERVICE_TYPE serviceType,
            int totalPrice ,
            int count) {
        mNode        = node;
        mServiceType = serviceType;
        mTotalPrice  = totalPrice;
        mCount       = count;
    }
}
