/*
 * Ties the shared time-period model to the newer motion timer preference type without adding any
 * state; the context and device go straight to the base model.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;

import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel;

public class MotionTimePeriodModel extends CommonTimePeriodModel<NvCameraMotion2Preference> {
    public MotionTimePeriodModel(Context context, NVLocalDeviceNode device) {
        super(context, device);
    }
}
