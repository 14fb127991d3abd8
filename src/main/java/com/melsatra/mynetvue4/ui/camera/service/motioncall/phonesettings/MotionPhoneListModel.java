/*
 * Holds the device node for the phone list screen. The activity sets it before creating the
 * presenter, and every device request the presenter makes reads it.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseModel;

public class MotionPhoneListModel extends BaseModel {
    private NVLocalDeviceNode deviceNode;

    public void setDeviceNode(NVLocalDeviceNode deviceNode) {
        this.deviceNode = deviceNode;
    }

    public NVLocalDeviceNode getDeviceNode() {
        return deviceNode;
    }
}
