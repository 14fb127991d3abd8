package com.melsatra.mynetvue4.ui.pay

import androidx.databinding.ObservableBoolean

/**
 * Whether the pay button can be pressed.
 */
class PayStatusModel {
    @JvmField
    val enabled = ObservableBoolean(false)
}
