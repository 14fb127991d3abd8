/*
 * Settings screen for a device's smart-guard switch. It plugs a RenvizaXSettingModel and a
 * RenvizaXSettingPresenter into the preference template and binds the model to the layout. It
 * forwards each change of the switch to the presenter, which decides whether anything is sent. The
 * click handlers open the character, express-instruction and schedule screens for the serial
 * number held by the model.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.RenvizaXSettingBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.character.CharacterSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class RenvizaXSettingActivity extends PreferenceActivityTpl<NvCameraSmartGuardPreference> {
    private RenvizaXSettingBinding mBinding;


    @Override
    protected void onDeviceSettingComponentBuilt(@NonNull DeviceSettingComponent component, @NonNull ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RenvizaXSettingModel newModel(@NonNull ExtrasParser extras, @NonNull NVLocalDeviceNode deviceNode) {
        return new RenvizaXSettingModel(deviceNode);
    }

    @Override
    protected RenvizaXSettingPresenter newPresenter(@NonNull ExtrasParser extras, PreferenceModelTpl<NvCameraSmartGuardPreference> model, @NonNull AccountManager accountManager) {
        // The cast assumes getModel() returns the RenvizaXSettingModel built by newModel. The model
        // argument is not used.
        return new RenvizaXSettingPresenter(this, (RenvizaXSettingModel) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extras) {
        // The binding must exist before the listener can be attached, and setModel lets the
        // layout's expressions read the model.
        mBinding = ActivityUtils.bindContentView(this, R.layout.netvuex_activity);
        mBinding.setModel((RenvizaXSettingModel) getModel());
        // CompoundButton fires this listener for programmatic changes as well as user taps. If the
        // layout sets the switch from smartGuardOn, the equality check in saveCheckSatus stops
        // that echo from sending the preference again.
        mBinding.renvizaXSw.setOnCheckedChangeListener((buttonView, isChecked) -> ((RenvizaXSettingPresenter) getPresenter()).saveCheckSatus(isChecked));

    }

    @Override
    protected boolean shouldSetupShadowInfoChangedListener()
    {
        return false;
    }

    /**
     * The serial number is put into the intent, so the opened screen knows which device it belongs
     * to.
     */
    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, RenvizaXSettingActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    /**
     * These handlers take a View so the layout can call them on click. Each one passes the model's
     * serial number on to the next screen.
     */
    public void startCharaterSettingAty(View view){
        CharacterSettingActivity.start(this, getModel().getSerialNumber());
    }

    public void startAIPreferencesAty(View view) {
        NvGetExpressInstructionActivity.start(this, getModel().getSerialNumber());
    }

    public void startScheduleListAty(View view){
        ScheduleListActivity.start(this, getModel().getSerialNumber());
    }

    /**
     * Back is routed through the presenter instead of finishing directly. The presenter's
     * isPreferenceChangedOnBackPressed compares the switch with the last stored preference.
     */
    public void onBackClick(View view) {
        ((RenvizaXSettingPresenter) getPresenter()).onBackPressed(true);
    }
}
