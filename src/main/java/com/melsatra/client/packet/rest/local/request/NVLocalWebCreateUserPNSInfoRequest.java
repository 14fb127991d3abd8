/*
 * Push registration body of three public fields, with platform as an NVPushPlatform constant set
 * directly.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;

/**
 * Registers the phone's push token.
 */
public class NVLocalWebCreateUserPNSInfoRequest {
    public int version;
    public String token;
    public NVPushPlatform platform;
}
