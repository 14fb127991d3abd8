/*
 * Bindable state of the registration form. Email, phone, password and confirmation each pair with
 * a tips field, the first three also carry an icon id, and tipsVisible switches the tips on.
 * emailVal trims characters up to and including space from both ends.
 */
package com.melsatra.mynetvue4.ui.register2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melsatra.mynetvue4.utils.ObservableField2

class Register2Model {
    @JvmField
    val email: ObservableField<String> = ObservableField("")
    @JvmField
    val emailTips = ObservableField2<String>("")
    @JvmField
    val phone: ObservableField<String> = ObservableField("")
    @JvmField
    val phoneTips = ObservableField2<String>("")
    @JvmField
    val password: ObservableField<String> = ObservableField("")
    @JvmField
    val passwordTips = ObservableField2<String>("")
    @JvmField
    val passwordConfirm: ObservableField<String> = ObservableField("")
    @JvmField
    val passwordConfirmTips = ObservableField2<String>("")
    /**
     * 0 is Android's null resource id, so no icon is set at first.
     */
    @JvmField
    val emailIcon = ObservableInt(0)
    @JvmField
    val phoneIcon = ObservableInt(0)
    @JvmField
    val passwordIcon = ObservableInt(0)
    @JvmField
    val tipsVisible = ObservableBoolean(false)

    /**
     * The typed email, trimmed.
     */
    val emailVal: String
        get() = email.get()!!.trim { it <= ' ' }
}
