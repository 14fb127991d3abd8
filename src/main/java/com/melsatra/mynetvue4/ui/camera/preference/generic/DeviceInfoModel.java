/*
 * Bindable state for the device info screen: the device node, a name field, a network status
 * visibility that starts hidden, and whether the current user owns the device, which defaults to
 * true.
 */
package com.melsatra.mynetvue4.ui.camera.preference.generic;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.view.View;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class DeviceInfoModel {
    public final ObservableField<NVLocalDeviceNode> mNode = new ObservableField<>();
    public final ObservableField<String>            mNewName = new ObservableField<>("");
    public final ObservableInt netStatusVisibility    = new ObservableInt(View.GONE);
    public boolean              mIsOwner = true;

    public DeviceInfoModel(NVLocalDeviceNode node){
        mNode.set(node);
    }

}
