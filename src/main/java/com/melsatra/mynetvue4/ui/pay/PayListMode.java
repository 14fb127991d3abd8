package com.melsatra.mynetvue4.ui.pay;

import com.melsatra.mynetvue4.base.BaseModel;

/**
 * Adds no state or behaviour of its own beyond BaseModel.
 */
public class PayListMode extends BaseModel {

    public PayListMode() {

    }
}
