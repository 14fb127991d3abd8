/*
 * Supplies the shared timer model for the switch timer preference type, passing the context and
 * device node straight to CommonTimerModel.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;

import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel;

public class SwitchTimerEditModel extends CommonTimerModel<NvCameraSwitchTimerPreference> {
    public SwitchTimerEditModel(Context context, NVLocalDeviceNode deviceNode) {
        super(context, deviceNode);
    }
}
