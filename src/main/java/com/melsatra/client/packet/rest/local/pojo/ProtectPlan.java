package com.melsatra.client.packet.rest.local.pojo;

/**
 * One level of a protect plan: its type, how many devices it covers and its description lines.
 */
public class ProtectPlan {
    public String type;
    public int maxDevices;
    public String description;
}
