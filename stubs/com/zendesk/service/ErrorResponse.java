/*
 * Stand-in for the Zendesk SDKs' error result (com.zendesk.service, served by no registry): why a
 * call failed, and the body the service answered with, if any.
 */
package com.zendesk.service;

public class ErrorResponse {
    private final String reason;
    private final String responseBody;

    public ErrorResponse(String reason, String responseBody) {
        this.reason = reason;
        this.responseBody = responseBody;
    }

    public String getReason() {
        return reason;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
