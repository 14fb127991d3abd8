/*
 * Shows the device's list of sleep-timer periods on a data-bound layout. The base class creates
 * the model and presenter through newModel and newPresenter, then calls onCreate, which inflates
 * the layout, binds both to it and hands the binding to the presenter so it can attach the list
 * adapter. getModel and getPresenter narrow the base class fields to the sleep types.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySleepTimerBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class SleepTimerActivity extends PreferenceActivityTpl<NvCameraSleepTimerPreference> {
    private ActivitySleepTimerBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(@NonNull DeviceSettingComponent deviceSettingComponent, @NonNull ExtrasParser parser) throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraSleepTimerPreference> newModel(@NonNull ExtrasParser parser, @NonNull NVLocalDeviceNode deviceNode) {
        return new SleepTimerModel(deviceNode);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraSleepTimerPreference> newPresenter(@NonNull ExtrasParser parser, @NonNull PreferenceModelTpl<NvCameraSleepTimerPreference> model, @NonNull AccountManager accountManager) {
        return new SleepTimerPresenter(this, getModel(), accountManager);
    }

    @Override
    protected void onCreate(@NonNull ExtrasParser parser) {
        // The binding must exist before setBinding below, because the presenter's initView reads
        // binding.editableListView right away.
        binding = ActivityUtils.bindContentView(this, R.layout.activity_sleep_timer);
        binding.setModel(getModel());
        binding.setPresenter(getPresenter());
        // This call comes last so the presenter only wires the list after the layout already has
        // its model and presenter.
        getPresenter().setBinding(binding);
    }

    /**
     * Closes the screen without saving; toggling and deleting timers have already sent their
     * changes on their own.
     */
    public void onBackClick(View v) {
        finish();
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, SleepTimerActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    @Override
    public SleepTimerModel getModel() {
        // These casts hold only because newModel and newPresenter above always create the
        // sleep-specific types.
        return (SleepTimerModel) mModel;
    }

    @Override
    public SleepTimerPresenter getPresenter() {
        return (SleepTimerPresenter) mPresenter;
    }
}
