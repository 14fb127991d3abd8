package com.melsatra.mynetvue4.ui.v6.view

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The v6 title bar's state: its text and whether the back button shows.
 */
class TitleBarModel {
    val text = ObservableField<String>("")
    val canGoBack = ObservableBoolean(true)
}
