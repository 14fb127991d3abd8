/*
 * Holds the state a camera preference screen works on. The device node and player parameters are
 * fixed at construction, and the serial number is taken from the node. It also holds a mutable
 * online flag and the current preference value, which is null until set.
 */
package com.melsatra.mynetvue4.ui.camera.preference;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseModel;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;

public class NvUiCameraPreferenceModelTpl<P extends INvPreference> extends BaseModel {

    // a copy of mDevNode.serialNumber
    private final String mSerialNumber;
    public final NVLocalDeviceNode mDevNode;
    public final MediaPlayerParam mPlayerParam;

    public boolean isOnline = false;
    private P mPreference;

    /**
     * node must not be null, because its serial number is read here. Later reassignment of
     * node.serialNumber does not change what getSerialNumber returns.
     */
    public NvUiCameraPreferenceModelTpl(NVLocalDeviceNode node, MediaPlayerParam mediaPlayerParam) {
        mSerialNumber = node.serialNumber;
        mDevNode = node;
        mPlayerParam = mediaPlayerParam;
    }

    public P getPreference() {
        return mPreference;
    }

    public void setPreference(P mPreference) {
        this.mPreference = mPreference;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

}
