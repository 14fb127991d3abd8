package com.ai.addxbase

/**
 * Push platforms a token can be registered for; pushType is the platform's channel code sent with
 * the token.
 */
enum class PushType(val pushType: Int) {
    FIREBASE(101),
    UMENG(102),
    FIREBASE_V2(103),
    XG(301)
}
