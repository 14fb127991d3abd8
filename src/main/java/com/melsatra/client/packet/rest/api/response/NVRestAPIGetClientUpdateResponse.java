/*
 * One field; Jackson leaves it null when the answer has no version.
 */
package com.melsatra.client.packet.rest.api.response;

import com.melsatra.client.packet.rest.local.pojo.NVClientVersion;

/**
 * The newest app version.
 */
public class NVRestAPIGetClientUpdateResponse {
    public NVClientVersion clientVersion;
}
