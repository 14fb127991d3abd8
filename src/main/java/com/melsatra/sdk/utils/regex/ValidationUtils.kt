/*
 * Validates email strings against a regular expression, and both checks reject null or empty
 * input.
 */
package com.melsatra.sdk.utils.regex

object ValidationUtils {

    fun isEmailValid(email: String?): Boolean {
        if (email.isNullOrEmpty()) {return false}

        val emailPattern = "^[A-Z\\da-z._%+-]+@[A-Za-z\\d.-]+\\.[A-Za-z]+$"
        return emailPattern.toRegex().matches(email)
    }

    fun isPhoneNumberValid(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrEmpty()) {return false}

        return true
    }
}
