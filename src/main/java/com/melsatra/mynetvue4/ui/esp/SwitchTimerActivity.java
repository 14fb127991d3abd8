/*
 * Lists a switch's timer records, lets the user toggle edit mode, and opens the edit screen for
 * one record. The activity only supplies the model and presenter and wires the binding;
 * SwitchTimerPresenter does the list and preference work. In onCreate the layout must be bound
 * before setBinding, because the presenter builds its adapter from that binding.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySwitchTimerBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class SwitchTimerActivity extends PreferenceActivityTpl<NvCameraSwitchTimerPreference> {
    private ActivitySwitchTimerBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraSwitchTimerPreference> newModel(ExtrasParser parser, NVLocalDeviceNode deviceNode) {
        return new SwitchTimerModel(deviceNode);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraSwitchTimerPreference> newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraSwitchTimerPreference> model, AccountManager accountManager) {
        return new SwitchTimerPresenter(this, getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        binding = ActivityUtils.bindContentView(this, R.layout.activity_switch_timer);
        binding.setModel(getModel());
        binding.setPresenter(getPresenter());
        // Hands the binding to the presenter, which immediately attaches its adapter and edit
        // listener to the list view.
        getPresenter().setBinding(binding);
    }

    public void onBackClick(View v){
        finish();
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, SwitchTimerActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    /**
     * Covariant override; the cast holds only because newModel always creates a SwitchTimerModel.
     */
    @Override
    public SwitchTimerModel getModel() {
        return (SwitchTimerModel) mModel;
    }

    @Override
    public SwitchTimerPresenter getPresenter() {
        return (SwitchTimerPresenter) mPresenter;
    }

}
