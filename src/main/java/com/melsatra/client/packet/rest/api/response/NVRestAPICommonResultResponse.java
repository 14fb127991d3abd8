package com.melsatra.client.packet.rest.api.response;

import com.melsatra.client.packet.common.ENvReturnResult;

/**
 * The server's result code and message, sent with every error.
 */
public class NVRestAPICommonResultResponse {
    public ENvReturnResult result;
    public String message;
}
