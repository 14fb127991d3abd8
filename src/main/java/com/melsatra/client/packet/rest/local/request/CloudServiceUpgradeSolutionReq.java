package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.pojo.CloudServicePaymentCycle;

/**
 * Asks how an old plan of the given cycle can be upgraded.
 */
public class CloudServiceUpgradeSolutionReq {
    public final CloudServicePaymentCycle paymentCycle;

    public CloudServiceUpgradeSolutionReq(CloudServicePaymentCycle paymentCycle) {
        this.paymentCycle = paymentCycle;
    }
}
