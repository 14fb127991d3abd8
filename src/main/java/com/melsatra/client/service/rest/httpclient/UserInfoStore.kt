/*
 * Turns login, account-creation and profile-update data into NVUserCredential records and persists
 * them through NVKeyManager.storeUserInfo. Login, third-party login, user creation and OAuth-token
 * overloads build a fresh credential. The other overloads change km.userCredential in place and
 * throw IllegalStateException when no credential is stored, so one of the building overloads must
 * run first. The private update infix lets incoming account data overwrite cached fields only when
 * it carries a real value.
 */
package com.melsatra.client.service.rest.httpclient

import com.melsatra.client.packet.rest.central.request.CreateUserRequest
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request
import com.melsatra.client.packet.rest.local.api2.LoginByThirdPartyApi2Request
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request
import com.melsatra.client.packet.rest.local.api2.UserAccountInfo
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.packet.rest.local.request.LoginRequest
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest
import com.melsatra.client.packet.rest.local.response.LoginResponse
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.client.utils.StringUtils
import java.util.Locale
import org.slf4j.LoggerFactory

internal class UserInfoStore(private val km: NVKeyManager) {
    companion object {
        private val LOG = LoggerFactory.getLogger("UserInfoStore")
    }
    /**
     * Returns the same credential after changing it. Code-based logins keep whatever the
     * constructor set. For a password login, the username goes to email when it contains "@" and
     * to phone otherwise.
     */
    private fun api2LoginUpdate(
        credential: NVUserCredential,
        req: LoginApi2Request,
        res: LoginResponse
    ) = credential.apply {
        if (StringUtils.isNullOrEmpty(req.code)) { //密码登录时
            visibleName = req.username
            if ("@" in req.username) email = req.username else phone = req.username
        }
    }
    
    fun store(request: LoginApi2Request, res: LoginResponse) {
        request.username = request.username.lowercase(Locale.ROOT)
        km.storeUserInfo(api2LoginUpdate(NVUserCredential(request, res), request, res))
    }

    fun store(request: LoginByThirdPartyApi2Request, res: LoginResponse) {
        km.storeUserInfo(NVUserCredential(request, res))
    }
    /**
     * Each field takes the value from info unless that value is null, zero or empty, in which case
     * the cached field stays. The icon bucket changes only for a non-empty icon.
     */
    fun store(info: UserAccountInfo) = user { credential ->
        credential.apiVersion = 2
        // With info.id 0 and a cached 42, the result is 42. When both are null, the ?: falls back
        // to 0L.
        credential.userID = (info.id update credential.userID) ?: 0L
        credential.email = info.emailUnique update credential.email
        credential.username = info.memberName update credential.username
        credential.localeName = info.localeName update credential.localeName
        credential.nickName = info.nickName update credential.nickName
        credential.language = info.lang update credential.language
        credential.country = info.country update credential.country
        credential.phone = info.phone update credential.phone
        if (!StringUtils.isNullOrEmpty(info.icon)) credential.updateIconBucket(info.icon)
    }

    /**
     * Only phone and email can change here. An empty or null value in the request leaves the
     * stored one as it was.
     */
    fun store(request: ModifyAccountInfoApi2Request) = user { credential ->
        credential.apiVersion = 2
        credential.phone = request.phone update credential.phone
        credential.email = request.email update credential.email
    }
    

    fun store(request: CreateUserRequest) {
        km.storeUserInfo(NVUserCredential(request))
    }
    

    fun store(request: LoginRequest, res: LoginResponse) {
        request.username = request.username.lowercase(Locale.ROOT)
        val credential = NVUserCredential(request, res)
        km.storeUserInfo(credential)
    }

    fun store(res: NVLocalWebCreateOAuthTokenResponse) {
        km.storeUserInfo(NVUserCredential(res))
    }

    fun store(memberInfo: NVMemberInfo) {
        km.userCredential?.also { credential ->
            val oldIcon = credential.iconBucket

            credential.updateBy(memberInfo)

            LOG.info(
                "name:{}, nickName:{}, icon({}):{}->{}, email({}):{}, isCommonPass:{}",
                memberInfo.memberName,
                memberInfo.nickname,
                memberInfo.icon, oldIcon, credential.iconBucket,
                memberInfo.emailState, memberInfo.email,
                memberInfo.isCommonPass
            )

            km.storeUserInfo(credential)
        } ?: throw IllegalStateException("Failed to store user info with null credential")
    }

    fun store(request: UpdateUserEmailRequest) {
        km.userCredential?.also { credential ->
            credential.setEmail(request.email)
            km.storeUserInfo(credential)
        } ?: throw IllegalStateException("Failed to store user info with null credential")
    }

    fun store(request: UpdateUserRequest) {
        km.userCredential?.also { credential ->
            credential.updateBy(request)
            LOG.debug(
                "user:{}({}), email:{}, nickName:{}, iconBucket:{}",
                credential.getVisibleName(), credential.userName,
                credential.getEmail(),
                credential.nickName,
                credential.iconBucket
            )
            km.storeUserInfo(credential)
        } ?: throw IllegalStateException("Failed to store user info with null credential")
    }

    /**
     * Runs api on the current credential and throws before storing when there is none. The value
     * passed to storeUserInfo is km.userCredential read again after api has run.
     */
    private fun user(api: (NVUserCredential) -> Unit) {
        km.userCredential?.let { credential ->
            api(credential)
        } ?: throw IllegalStateException("Failed to use a null user credential")
        km.storeUserInfo(km.userCredential)
    }

    // Keeps the cached value when the new one is null, zero or an empty string
    private infix fun <T> T?.update(cache: T?): T? {
        var isOptional = true

        // The check uses the runtime type. Other types, such as Boolean or Double, fall back to
        // the cache only on null. For example, 5L update 7L gives 5L, and "" update "a" gives "a".
        when (this) {
            is Long -> {
                isOptional = this == 0L
            }
            is Int -> {
                isOptional = this == 0
            }
            is String -> {
                isOptional = this == ""
            }
            else -> isOptional = this === null
        }

        return if (isOptional) cache else this
    }
}
