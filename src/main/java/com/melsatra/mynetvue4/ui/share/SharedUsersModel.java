/*
 * Carries the device node for the shared users screen. SharedUsersActivity sets it during
 * onCreate, and it is read back later through getDeviceNode.
 */
package com.melsatra.mynetvue4.ui.share;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseModel;

public class SharedUsersModel extends BaseModel {

    private NVLocalDeviceNode           deviceNode;

    public void setDeviceNode(NVLocalDeviceNode deviceNode) {
        this.deviceNode = deviceNode;
    }

    public NVLocalDeviceNode getDeviceNode() {
        return deviceNode;
    }

}
