package com.melsatra.client.packet.rest.local.response;

/**
 * A protect plan's page.
 */
public class ProtectPlanInfoResp {
    public String url;
    public String title;
}
