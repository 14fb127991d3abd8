package com.melsatra.client.packet.rest.local.response;

/**
 * Where the firmware patch from a version is, and what it leads to.
 */
public class PatchResponse {
    public String url;
    public String targetVersion;
    public String md5;
    public long size;
}
