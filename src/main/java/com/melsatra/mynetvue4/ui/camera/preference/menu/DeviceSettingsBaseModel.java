/*
 * Holds the device node, player parameters and online flag shared by settings screens.
 */
package com.melsatra.mynetvue4.ui.camera.preference.menu;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseModel;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;

public class DeviceSettingsBaseModel extends BaseModel{

    /**
     * Set by the settings activity from parsed extras, saved with instance state and read by the
     * presenter's connection check.
     */
    public       boolean                isOnline     = false;
    public final NVLocalDeviceNode      devNode;
    public final MediaPlayerParam       playerParam;

    public DeviceSettingsBaseModel(NVLocalDeviceNode devNode, MediaPlayerParam playerParam) {
        this.devNode = devNode;
        this.playerParam = playerParam;
    }
}
