/*
 * Lists third-party vendors, each written to and read from JSON through its string code.
 */
package com.melsatra.client.packet.rest.local.type

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class Api2ThirdPartyVendor @JsonCreator constructor(@JsonValue val code: String) {
    WECHAT("wechat"), FACEBOOK("facebook"), APPLE("apple");
}
