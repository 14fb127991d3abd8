package com.melsatra.client.packet.rest.api.response;

/**
 * The newest app version and whether it must be installed.
 */
public class NVRestAPIGetClientUpdateResponse {
    public String version;
    public String url;
    public boolean force;
}
