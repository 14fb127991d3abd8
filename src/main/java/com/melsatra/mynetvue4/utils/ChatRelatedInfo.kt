/*
 * Holds a chat's identifiers, plus a mutable ROM version and retry count.
 */
package com.melsatra.mynetvue4.utils

data class ChatRelatedInfo(
    val chatId: String,
    val createdAt: Long,
    val serialNumber: String,
    var romVersion: String? = null,
    var retry: Int = 0
)
