package com.melsatra.client.packet.rest.central.request;

/**
 * Feedback the user writes about the app.
 */
public class NVCentralWebCreateClientFeedbackRequest {
    public String text;
}
