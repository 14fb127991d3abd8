/*
 * Edits one switch timer record, identified by the index put in the starting intent. The shared
 * timer screen base class does the work; this subclass only plugs in the switch timer model and
 * presenter and sets the back text.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerActivity;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class SwitchTimerEditActivity extends CommonTimerActivity<NvCameraSwitchTimerPreference> {
    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraSwitchTimerPreference> newModel(ExtrasParser parser, NVLocalDeviceNode deviceNode) {
        return new SwitchTimerEditModel(this, deviceNode);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraSwitchTimerPreference> newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraSwitchTimerPreference> model, AccountManager am) {
        // The cast relies on newModel having produced a SwitchTimerEditModel before the presenter
        // is made.
        return new SwitchTimerEditPresenter(this, (SwitchTimerEditModel) getModel(), am);
    }

    /**
     * position is the record index to edit; SwitchTimerPresenter passes the current list size when
     * adding a new record, so that index is one past the last existing record.
     */
    public static void start(Context context, String serialNumber, int position) {
        new IntentBuilder(context, SwitchTimerEditActivity.class)
                .serialNum(serialNumber)
                .timerRecordIndex(position)
                .start(context);
    }

    @Override
    protected String getBackText() {
        return getString(R.string.SwitchTimerPreference_Text_Title);
    }
}
