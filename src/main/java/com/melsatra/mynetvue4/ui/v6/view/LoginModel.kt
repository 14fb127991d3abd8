/*
 * Holds the typed login target and password, exposes a bound flag that turns true once both are
 * non-empty, and builds the login request on demand.
 */
package com.melsatra.mynetvue4.ui.v6.view

import androidx.databinding.ObservableBoolean
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.utils.NVUtils

class LoginModel {
    val isInputValid: ObservableBoolean = ObservableBoolean(false)
    internal var target: String = ""
    private var password: String = ""

    /**
     * Built anew on each read, sending the target as the username and the MD5 hash of the password
     * instead of the raw text.
     */
    internal val loginRequest: LoginApi2Request
        get() = LoginApi2Request()
            .withUsername(target)
            .withPassword(MD5Utils.getMD5(password))

    internal fun isUserNameValid(): Boolean {
        return NVUtils.validateEmail(target) || NVUtils.validatePhoneNumber(target)
    }

    internal fun isPasswordValid(): Boolean {
        return NVUtils.validatePassword(password)
    }

    fun updateTarget(text: String) {
        target = text
        validateInput()
    }

    fun updatePassword(text: String) {
        password = text
        validateInput()
    }

    /**
     * Only checks for emptiness, e.g. target "x" with password "1" gives true; format checks live
     * in isUserNameValid and isPasswordValid.
     */
    private fun validateInput() {
        isInputValid.set(target.isNotEmpty() && password.isNotEmpty())
    }
}
