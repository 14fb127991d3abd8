/*
 * Holds the settings for one device socket session: the device's user SN and serial number, the
 * Wi-Fi SSID and password to join, two behaviour flags and a timeout with an optional runnable.
 * Two factories fill it, either from the locally stored AP record or from values the caller passes
 * in.
 */
package com.ai.addxbase.bluetooth

import kotlin.jvm.JvmStatic

class SocketMessageConfig {
    var userSN: String = ""
    var serialNumber: String = ""
    var ssid: String = ""
    var password: String? = ""
    var dependLogin = true
    var connectWifiWithBSSID = true
    var timeOutRunnable: Runnable? = null
    var timeOut: Long = 50 * 1000

    companion object {

        @JvmStatic
        fun defaultConfig(userSN: String): SocketMessageConfig {
            // Throws IllegalArgumentException when no local record exists for this userSN or the
            // record has no SSID; a null stored password is kept as null.
            val bean = APDeviceManager.INSTANCE.getLocalApDeviceInfo(userSN)
                ?: throw IllegalArgumentException("local userSN $userSN not exist")
            val deviceSSID = bean.apDeviceSSID ?: throw IllegalArgumentException("local userSN $userSN not exist")
            val deviceSSIDPassword = bean.apDeviceSSIDPassword

            return SocketMessageConfig().apply {
                ssid = deviceSSID
                password = deviceSSIDPassword
                // The userSN is copied from the stored record, not from the argument.
                this.userSN = bean.userSn
                this.serialNumber = bean.serialNumber
            }
        }

        @JvmStatic
        fun defaultConfig(
            userSN: String,
            serialNumber: String,
            ssid: String,
            password: String
        ): SocketMessageConfig {
            return SocketMessageConfig().apply {
                this.userSN = userSN
                this.serialNumber = serialNumber
                this.ssid = ssid
                this.password = password
            }
        }

    }

}
