/*
 * A sharing record that is either filled field by field or built from the request that created the
 * sharing together with the server's answer to it.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest;
import com.melsatra.client.packet.rest.central.response.DeviceSharingResponse;

/**
 * One sharing of a device with another user.
 */
public class NVDeviceSharing {
    public long sharingID;
    public long deviceID;
    public String toUsername;
    public String icon;
    public boolean enable;

    public NVDeviceSharing() {
    }

    public NVDeviceSharing(DeviceSharingRequest request, DeviceSharingResponse response) {
        this.deviceID = request.getDeviceID();
        this.toUsername = request.getToUsername();
        // A newly created sharing starts enabled.
        this.enable = true;
        // With no response the sharing id stays 0 and the icon stays null, while the device and
        // user still come from the request.
        if (response != null) {
            this.sharingID = response.sharingID;
            this.icon = response.icon;
        }
    }
}
