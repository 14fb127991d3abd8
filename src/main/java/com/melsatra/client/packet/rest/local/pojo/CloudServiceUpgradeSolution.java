package com.melsatra.client.packet.rest.local.pojo;

/**
 * One way to upgrade an old plan: the new service, its plan and its price.
 */
public class CloudServiceUpgradeSolution {
    public CloudServiceUpgradeKey serviceKey;
    public ProtectPlan plan;
    public Price price;

    /**
     * The price in cents for one payment cycle.
     */
    public static class Price {
        public int price;
        public CloudServicePaymentCycle type;
    }
}
