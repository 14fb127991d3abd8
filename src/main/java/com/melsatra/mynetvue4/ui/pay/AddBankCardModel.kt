package com.melsatra.mynetvue4.ui.pay

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The card form: number, expiry month and year, CVC. validate turns true once all four are filled.
 */
class AddBankCardModel {
    @JvmField
    val cardNumber = ObservableField<String>("")
    @JvmField
    val month = ObservableField<String>("")
    @JvmField
    val year = ObservableField<String>("")
    @JvmField
    val cvc = ObservableField<String>("")
    @JvmField
    val withCVCTips = ObservableBoolean(false)

    val validate: ObservableBoolean = object : ObservableBoolean(cardNumber, month, year, cvc) {
        override fun get(): Boolean = listOf(cardNumber, month, year, cvc).none { it.get().isNullOrEmpty() }
    }
}
