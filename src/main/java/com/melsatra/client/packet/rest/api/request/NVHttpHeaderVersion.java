package com.melsatra.client.packet.rest.api.request;

/**
 * The versions the app sends with each request.
 */
public class NVHttpHeaderVersion {
    public int api = 1;
    public String client = "android";
}
