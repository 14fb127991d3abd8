package com.melsatra.client.packet.rest.api;

/**
 * Asks for the cloud services of one stage (e.g. "prod").
 */
public class ListCloudServicesRequest {
    private final String stage;

    public ListCloudServicesRequest(String stage) {
        this.stage = stage;
    }

    public String getStage() {
        return stage;
    }
}
