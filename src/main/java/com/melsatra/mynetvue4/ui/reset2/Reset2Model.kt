/*
 * Holds the observable state the reset layout binds to: input text, button label, tip message,
 * hint, icon, countdown flag and type. username and password are derived from text according to
 * state. state starts at STATE_GET_PASSWORD, so username is the trimmed input and password returns
 * defaultPassword.
 */
package com.melsatra.mynetvue4.ui.reset2

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.utils.ObservableField2

class Reset2Model(context: Context) {
    @JvmField
    val text = ObservableField("")
    @JvmField
    val btnText = ObservableField("")
    private val defaultUsername = ""
    private val defaultPassword = ""
    @JvmField
    val type = ObservableInt(0)
    @JvmField
    val tips = ObservableField2("")
    @JvmField
    val hint = ObservableInt(R.string.ForgotPassword_Placeholder_Username)

    @JvmField
    val countingDown: ObservableBoolean = ObservableBoolean(false)
    @JvmField
    val icon = ObservableInt(0)
    private var state = 0
    val username: String
        get() = trimText((if (state == STATE_GET_PASSWORD) text.get()!! else defaultUsername).toString())!!
    val password: String
        get() = if (state == STATE_LOG_IN) text.get()!! else defaultPassword

    // Strips leading and trailing characters whose code is at most that of a space.
    private fun trimText(text: String): String? {
        // i walks forward to the first non-blank character; once it is found, first flips to 1 and
        // last walks backward. Example: for "  ab " the loop ends with i=2 and last=3, giving
        // "ab". An all-blank string pushes i past last and yields an empty result.
        var i = 0
        var first = 0
        var last = text.length - 1
        while (i <= last) {
            val currentChar = text[if (first == 0) i else last]
            val isBlank = currentChar.code <= ' '.code
            if (first == 0) {
                if (!isBlank) {
                    first = 1
                } else {
                    i++
                }
            } else {
                if (isBlank) {
                    last--
                } else {
                    break
                }
            }
        }
        return text.subSequence(i, last + 1).toString()
    }

    companion object {
        const val STATE_GET_PASSWORD = 0
        const val STATE_LOG_IN = 1
    }

    init {
        // Sets the initial button label. The presenter's countdown callbacks overwrite it with a
        // seconds suffix and restore it when the countdown finishes.
        btnText.set(context.getString(R.string.ForgotPassword_Button_ResetPwd))
    }
}
