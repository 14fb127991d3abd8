/*
 * Holds the record being edited and mirrors its fields into observable strings for data binding.
 * setRecord is the only place these fields are written, so an edit to the record reaches the view
 * only when setRecord is called again.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;

public class CommonTimePeriodModel<P extends INvPreference> extends PreferenceModelTpl<P> {

    private TimerPeriodRecord record;
    private Context context;
    /**
     * Read back by the presenter's save, which marks the record all day when this is true.
     */
    public ObservableBoolean allDay = new ObservableBoolean(false);
    public ObservableField<String> startTimeStr = new ObservableField<>();
    public ObservableField<String> endTimeStr = new ObservableField<>();
    public ObservableField<String> repeatStr = new ObservableField<>();



    public CommonTimePeriodModel(Context context, NVLocalDeviceNode deviceNode) {
        super(deviceNode);
        this.context = context;
    }

    public TimerPeriodRecord getRecord() {
        return record;
    }

    /**
     * The record must be non-null because it is dereferenced at once. The same object is kept, not
     * a copy, so later edits made through getRecord() change the caller's record.
     */
    public void setRecord(TimerPeriodRecord record) {
        this.record = record;
        allDay.set(record.isAllDay());
        startTimeStr.set(TimerUtils.generateStartTimeString(context, record));
        endTimeStr.set(TimerUtils.generateEndTimeString(context, record));
        repeatStr.set(TimerUtils.generateRepeatString(context, record));
    }
}
