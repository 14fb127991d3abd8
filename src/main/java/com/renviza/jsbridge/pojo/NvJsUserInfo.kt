package com.renviza.jsbridge.pojo

/**
 * The signed-in user as the page gets it; all empty when nobody is signed in.
 */
class NvJsUserInfo(
    val email: String? = null,
    val userName: String? = null,
    val nickName: String? = null,
    val region: String? = null,
    val localEndpoint: String? = null,
    val icon: String? = null,
    val iconBucket: String? = null,
    val token: String? = null,
    val refreshToken: String? = null,
    val userID: Long = 0
) {
    var inNewServer: Boolean = false
    var isTempPassword: Boolean = false
}
