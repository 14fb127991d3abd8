/*
 * Jackson body of token, signature and locale. Token and locale come from the constructor
 * arguments, while the constructor sets signature itself and does not take it from the caller.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebCreateOAuthTokenFacebookRequest {

    @JsonProperty("token")
    public String token;

    @JsonProperty("signature")
    public String signature;
    
    @JsonProperty("locale")
    public String locale;

    public NVLocalWebCreateOAuthTokenFacebookRequest(String token, String locale) {
        this.token = token;
        this.signature = "";
        this.locale = locale;
    }
}
