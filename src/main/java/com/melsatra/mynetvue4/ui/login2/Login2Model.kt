/*
 * Holds the login form's state as observable fields that the layout binds to and Login2Presenter
 * reads and writes: the typed username and password, an error tip for each, and icon resource ids
 * where 0 means none set.
 */
package com.melsatra.mynetvue4.ui.login2

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melsatra.mynetvue4.utils.ObservableField2

class Login2Model {
    @JvmField
    val username: ObservableField<String> = ObservableField("")
    @JvmField
    val usernameTips = ObservableField2<String>("")
    @JvmField
    val password: ObservableField<String> = ObservableField("")
    @JvmField
    val passwordTips = ObservableField2<String>("")
    @JvmField
    val emailIcon = ObservableInt(0)
    @JvmField
    val passwordIcon = ObservableInt(0)

    /**
     * Strips leading and trailing characters up to ' ', such as spaces and control characters;
     * throws if the field holds null. The password is returned untrimmed.
     */
    val userNameVal: String
        get() = username.get()!!.trim { it <= ' ' }

    val passwordVal: String?
        get() = password.get()
}
