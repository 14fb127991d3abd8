package com.melsatra.client.packet.rest.local.pojo;

/**
 * One way to upgrade an old plan.
 */
public class CloudServiceUpgradeSolution {
    public String serviceKey;
    public String plan;
    public float price;
}
