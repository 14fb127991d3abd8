/*
 * The constructor sets code and locale but leaves signature null; it can only be filled through
 * its public field.
 */
package com.melsatra.client.packet.rest.local.request;

/**
 * Signs in with a WeChat authorization code.
 */
public class NVLocalWebCreateOAuthTokenWechatRequest {
    public String code;
    public String locale;
    public String signature;

    public NVLocalWebCreateOAuthTokenWechatRequest(String code, String locale) {
        this.code = code;
        this.locale = locale;
    }
}
