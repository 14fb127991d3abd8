/*
 * Lists two cache kinds, each bound to a fixed string code.
 */
package com.melsatra.mynetvue4.ui.utils

enum class PicassoCacheType(val code: String) {
    IMAGES("picasso-cache"),
    OKHTTP("okhttp3-cache")
}
