/*
 * Holds the timer record being edited and mirrors it into observable strings for data binding: an
 * action, a single time and the repeat days. The strings change only when setRecord is called.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;

public class CommonTimerModel<P extends INvPreference> extends PreferenceModelTpl<P> {

    private TimerPeriodRecord record;
    private Context context;
    public ObservableField<String> timeStr = new ObservableField<>();
    public ObservableField<String> actionStr = new ObservableField<>();
    public ObservableField<String> repeatStr = new ObservableField<>();



    public CommonTimerModel(Context context, NVLocalDeviceNode deviceNode) {
        super(deviceNode);
        this.context = context;
    }

    public TimerPeriodRecord getRecord() {
        return record;
    }

    /**
     * The record must be non-null. It is kept by reference, so later edits through getRecord()
     * change the caller's object.
     */
    public void setRecord(TimerPeriodRecord record) {
        this.record = record;
        // The record's action picks which time to show: action 0 displays the start time, and
        // every other action value displays the end time.
        int action = record.checkTimerAndGetAction();
        actionStr.set(TimerUtils.getActionString(context, action));
        if (action == 0) {
            timeStr.set(TimerUtils.generateStartTimeString(context, record));
        } else {
            timeStr.set(TimerUtils.generateEndTimeString(context, record));
        }
        repeatStr.set(TimerUtils.generateRepeatString(context, record));

    }
}
