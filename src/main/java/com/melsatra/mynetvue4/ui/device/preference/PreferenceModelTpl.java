/*
 * Holds the state a preference screen shares between activity and presenter: the current
 * preference, the device node, its serial number and the online flag.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Context;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseModel;

public class PreferenceModelTpl<P extends INvPreference> extends BaseModel {
    
    private P mPreference;
    public final NVLocalDeviceNode mDevNode;
    private final String mSerialNumber;
    public boolean isOnline = false;

    public PreferenceModelTpl(NVLocalDeviceNode devNode, String serialNumber) {
        this.mDevNode = devNode;
        // The node's serial wins over the argument; the argument is used only when the node is
        // null, and with both null the serial is null.
        this.mSerialNumber = mDevNode != null ? mDevNode.serialNumber : serialNumber;
    }

    public PreferenceModelTpl(NVLocalDeviceNode devNode) {
        this(devNode, null);
    }

    public P getPreference() {
        return mPreference;
    }

    public void setPreference(P mPreference) {
        this.mPreference = mPreference;
    }

    public NVLocalDeviceNode getDevice() {
        return mDevNode;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public void initDeviceStatus(Context context, NVLocalDeviceNode deviceNode) {}

    public void updateDeviceStatus(Context context, NVLocalDeviceNode deviceNode) {
        // Needs a non-null node; the online flag is copied from it on every call.
        setOnline(deviceNode.isOnline());
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
    
}
