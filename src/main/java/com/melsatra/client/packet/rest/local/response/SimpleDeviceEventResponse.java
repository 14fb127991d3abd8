package com.melsatra.client.packet.rest.local.response;

import java.util.List;

/**
 * Events of a device, in short.
 */
public class SimpleDeviceEventResponse {
    public List<SimpleDeviceEvent> events;
}
