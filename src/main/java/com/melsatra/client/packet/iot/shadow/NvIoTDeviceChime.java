/*
 * Holds a device's chime settings as two boxed integers, each tagged with an ENvIoTKeys key
 * through INvIoTProperty. The setters take primitives and the getters return Integer, so a getter
 * yields null until its setter runs.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceChime extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.TYPE)
    private Integer type;

    @INvIoTProperty(name = ENvIoTKeys.SHORTCUT_TIME)
    private Integer shortcutTime;

    public Integer getShortcutTime() {
        return shortcutTime;
    }

    public void setShortcutTime(int shortcutTime) {
        this.shortcutTime = shortcutTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
