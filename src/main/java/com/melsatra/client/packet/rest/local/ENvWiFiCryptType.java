/*
 * Wi-Fi encryption modes, each carrying a fixed integer CODE from 0 to 6.
 */
package com.melsatra.client.packet.rest.local;

public enum ENvWiFiCryptType {
    Auto(0), Open(1), wep64(2), wep128(3), wpa(4), wpa2(5), wpa_plus_wpa2(6);
    public final int CODE;

    ENvWiFiCryptType(int code) {
        this.CODE = code;
    }
}
