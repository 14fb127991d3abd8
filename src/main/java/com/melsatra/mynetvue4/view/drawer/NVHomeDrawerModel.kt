package com.melsatra.mynetvue4.view.drawer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.mynetvue4.view.TipsUtils

/**
 * What the home drawer shows: the user's names, the app version line and the network tip.
 */
class NVHomeDrawerModel {
    val nickname = ObservableField("")
    val username = ObservableField("")
    val appInfoVisible = ObservableBoolean(false)
    val appVersion = ObservableField("")
    val network = TipsUtils.NetworkTipsModel()
}
