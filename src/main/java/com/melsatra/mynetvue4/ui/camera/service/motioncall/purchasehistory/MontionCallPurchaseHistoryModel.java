/*
 * Holds the device node whose motion-call purchase history is listed. The activity sets it, and
 * the presenter reads its webEndpoint and deviceID for each load.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseModel;

public class MontionCallPurchaseHistoryModel extends BaseModel {
    private NVLocalDeviceNode deviceNode;

    public void setDeviceNode(NVLocalDeviceNode node) {
        this.deviceNode = node;
    }

    public NVLocalDeviceNode getDeviceNode() {
        return deviceNode;
    }
}
