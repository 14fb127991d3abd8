/*
 * Holds the state for the payment-method screen: two data-binding flags that start false, plus the
 * device node, service type, price and count that SelectPayTypePresenter reads.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.databinding.ObservableBoolean;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;

public class SelectPayTypeModel {
    public ObservableBoolean isSupportPayment3rd = new ObservableBoolean(false);
    public ObservableBoolean isSupportPaymentWeChat3rd = new ObservableBoolean(false);
    protected NVLocalDeviceNode mNode;
    protected SERVICE_TYPE mServiceType;
    protected ServicePrice mServicePrice;
    protected int mCount;

}
