/*
 * Edits a single sleep-timer time period using the shared time-period screen, setting up a
 * sleep-specific model and presenter for it. The caller passes the device serial number and a
 * timer record index through the intent, and the base class reads them back when it builds this
 * screen.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class SleepTimePeriodActivity extends CommonTimePeriodActivity<NvCameraSleepTimerPreference> {
    @Override
    protected void onDeviceSettingComponentBuilt(@NonNull DeviceSettingComponent deviceSettingComponent, @NonNull ExtrasParser parser) throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraSleepTimerPreference> newModel(@NonNull ExtrasParser parser, @NonNull NVLocalDeviceNode deviceNode) {
        return new SleepTimePeriodModel(this, deviceNode);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraSleepTimerPreference> newPresenter(@NonNull ExtrasParser parser, @NonNull PreferenceModelTpl<NvCameraSleepTimerPreference> model, @NonNull AccountManager accountManager) {
        // The model argument is not used; the activity's own model, which newModel created as a
        // SleepTimePeriodModel, is cast and passed to the presenter instead.
        return new SleepTimePeriodPresenter(this, (SleepTimePeriodModel) getModel(), accountManager);
    }

    /**
     * scheduleTimerRecordIndex is the list position of the period to edit; when adding a new
     * period, SleepTimerPresenter passes the current list size, one past the last entry.
     */
    public static void start(Context context, String serialNumber, int scheduleTimerRecordIndex) {
        new IntentBuilder(context, SleepTimePeriodActivity.class)
                .serialNum(serialNumber)
                .timerRecordIndex(scheduleTimerRecordIndex)
                .start(context);
    }

    @Override
    protected String getBackText() {
        // back text shows the sleep timer title
        return getString(R.string.SleepTimerPreference_Text_Title);
    }
}
