/*
 * Holds a token string and its expiry number, mapped from JSON fields named token and expires by
 * fastjson.
 */
package com.melsatra.mynetvue4.ui.menu2.support.pojo

import com.alibaba.fastjson.annotation.JSONField

data class ZendeskUserToken(
    @JSONField(name = "token")
    val token: String,
    @JSONField(name = "expires")
    val expires: Long
)
