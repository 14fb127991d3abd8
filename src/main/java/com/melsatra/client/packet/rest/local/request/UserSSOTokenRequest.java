/*
 * Holds a code with an optional locale and endpoint, all final and JsonIgnore, so none is
 * serialized. The shorter constructors pass null for the endpoint, and the one-argument form also
 * passes null for the locale.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class UserSSOTokenRequest {

    @JsonIgnore
    public final String endpoint;

    @JsonIgnore
    public final String code;

    @JsonIgnore
    public final String locale;

    public UserSSOTokenRequest(String code) {
        this(code, null);
    }

    public UserSSOTokenRequest(String code, String locale) {
        this(null, code, locale);
    }

    public UserSSOTokenRequest(String endpoint, String code, String locale) {
        this.endpoint = endpoint;
        this.code = code;
        this.locale = locale;
    }
}
