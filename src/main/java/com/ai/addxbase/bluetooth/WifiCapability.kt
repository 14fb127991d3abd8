/*
 * Wi-Fi security kinds used to choose how a network configuration is built.
 */
package com.ai.addxbase.bluetooth

enum class WifiCapability {
    WIFI_CIPHER_WEP,
    WIFI_CIPHER_WPA,
    WIFI_CIPHER_NO_PASS
}
