package com.melsatra.client.packet.rest.api.response;

/**
 * The server's result code and message, sent with every error.
 */
public class NVRestAPICommonResultResponse {
    public Integer result;
    public String message;
}
