/*
 * A command packet carrying a network name and password under the SSID and PWD keys. The
 * no-argument constructor leaves both null, and the other stores the strings as given, null
 * included.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * The Wi-Fi a device is to join.
 */
public class NvIoTControlUnitWiFi extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.SSID)
    private String ssid;

    @INvIoTProperty(name = ENvIoTKeys.PWD)
    private String password;

    public NvIoTControlUnitWiFi() {
    }

    public NvIoTControlUnitWiFi(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }
}
