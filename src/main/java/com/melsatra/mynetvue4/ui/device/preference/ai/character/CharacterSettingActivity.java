/*
 * Hosts the voice-character screen for one device, opened through start with the device's serial
 * number. The template base class creates the model and presenter through the two factory methods
 * below. onCreate then inflates the layout and hands the binding to the presenter, which builds
 * and owns the list. Because onSave and onBackClick take a View, they can serve as click handlers:
 * one asks the presenter to send the preference, and the other simply finishes.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.CharacterSettingBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class CharacterSettingActivity extends PreferenceActivityTpl<NvCameraVoiceCharacterPreference> {
    private CharacterSettingBinding mBinding;
    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extras) throws Exception {
        component.inject(this);
    }

    @Override
    protected CharacterSettingModel newModel(ExtrasParser extras, NVLocalDeviceNode device) {
        return new CharacterSettingModel(device);
    }

    @Override
    protected CharacterSettingPresenter newPresenter(ExtrasParser extras, PreferenceModelTpl<NvCameraVoiceCharacterPreference> model, AccountManager accountManager) {
        // The presenter is given the base class's model through getModel(), cast to
        // CharacterSettingModel, rather than the model parameter.
        return new CharacterSettingPresenter(this, (CharacterSettingModel) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extras) {
        mBinding = ActivityUtils.bindContentView(this, R.layout.activity_setting_character);
        ((CharacterSettingPresenter)getPresenter()).setBinding(mBinding);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, CharacterSettingActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    public void onSave(View v) {
        getPresenter().setPreference(true);
    }

    public void onBackClick(View v) {
        finish();
    }
}
