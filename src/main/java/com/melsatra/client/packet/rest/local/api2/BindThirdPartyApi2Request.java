/*
 * Request binding a third-party account. It carries a code and a vendor, which Jackson serializes
 * under those names.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.type.Api2ThirdPartyVendor;
import com.melsatra.client.utils.StringUtils;

public class BindThirdPartyApi2Request {
    @JsonProperty("code")
    public String code;
    @JsonProperty("vendor")
    public Api2ThirdPartyVendor vendor;

    public BindThirdPartyApi2Request withCode(String code) {
        // Values that isNullOrEmpty accepts are stored as given. Any other code is trimmed, so "
        // ab12 " becomes "ab12".
        this.code = StringUtils.isNullOrEmpty(code) ? code : code.trim();
        return this;
    }

    public BindThirdPartyApi2Request withVendor(Api2ThirdPartyVendor vendor) {
        this.vendor = vendor;
        return this;
    }
}
