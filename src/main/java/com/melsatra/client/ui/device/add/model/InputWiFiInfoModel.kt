package com.melsatra.client.ui.device.add.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * State of the Wi-Fi entry screen: the phone's Wi-Fi and location state, the network picked and
 * the password typed.
 */
class InputWiFiInfoModel {
    @JvmField val ssid: ObservableField<String> = ObservableField<String>("")
    @JvmField val wifiPwd: ObservableField<String> = ObservableField<String>("")
    @JvmField val tips: ObservableField<String> = ObservableField<String>("")
    @JvmField val is5GHz: ObservableBoolean = ObservableBoolean(false)
    @JvmField val wifiEnabled: ObservableBoolean = ObservableBoolean(false)
    @JvmField val gpsEnabled: ObservableBoolean = ObservableBoolean(false)
    @JvmField val support5GInstructions: ObservableBoolean = ObservableBoolean(false)
}
