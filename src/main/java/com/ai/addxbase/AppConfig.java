package com.ai.addxbase;

/**
 * What the server node gives the SDK at start: the app and client ids, the support host and the
 * analytics key and server.
 */
public class AppConfig {
    public String appId;
    public String clientId;
    public String zendeskHost;
    public String countlyKey;
    public String countlyServer;
}
