/*
 * Binds the shared time-period model to the sleep-timer preference type without adding any state
 * or behaviour.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import android.content.Context;

import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel;

public class SleepTimePeriodModel extends CommonTimePeriodModel<NvCameraSleepTimerPreference> {
    public SleepTimePeriodModel(Context context, NVLocalDeviceNode deviceNode) {
        super(context, deviceNode);
    }
}
