/*
 * Request for logging in through a third-party vendor. It holds the vendor's code, the vendor and
 * a locale, all serialized by Jackson.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.type.Api2ThirdPartyVendor;
import com.melsatra.client.utils.StringUtils;

public class LoginByThirdPartyApi2Request {
    @JsonProperty("code")
    public String code;
    @JsonProperty("vendor")
    public Api2ThirdPartyVendor vendor;
    @JsonProperty("locale")
    public String locale;

    public LoginByThirdPartyApi2Request withCode(String code) {
        // Values that isNullOrEmpty accepts are kept as given, and any other code is trimmed.
        this.code = StringUtils.isNullOrEmpty(code) ? code : code.trim();
        return this;
    }

    /**
     * The locale and vendor are stored without any trimming.
     */
    public LoginByThirdPartyApi2Request withLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public LoginByThirdPartyApi2Request withVendor(Api2ThirdPartyVendor vendor) {
        this.vendor = vendor;
        return this;
    }
}
