/*
 * Screen for choosing a camera's voice character, built on the camera preference template. The
 * template calls newModel, newPresenter and onCreate; this class supplies the character model and
 * presenter, binds the layout and hands the binding to the presenter. Save asks the presenter to
 * write the preference, and back closes the screen without saving.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.character;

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
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class CharacterSettingActivity extends NvUiCameraPreferenceActivityTpl<NvCameraVoiceCharacterPreference> {

    private CharacterSettingBinding mBinding;

    @Override
    protected CharacterSettingModel newModel(ExtrasParser parser, NVLocalDeviceNode device, MediaPlayerParam mediaPlayerParam) {
        return new CharacterSettingModel(device, mediaPlayerParam);
    }

    private CharacterSettingModel getModel() {
        return (CharacterSettingModel) mModel;
    }

    @Override
    protected CharacterSettingPresenter newPresenter(ExtrasParser parser, NvUiCameraPreferenceModelTpl<NvCameraVoiceCharacterPreference> model, AccountManager accountManager) {
        // Passes the model through getModel, which casts the template's stored model, so it relies
        // on newModel having run first.
        return new CharacterSettingPresenter(this, getModel(), accountManager);
    }

    private CharacterSettingPresenter getPresenter() {
        return (CharacterSettingPresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_setting_character);
        // The presenter must already exist when this runs, since it receives the binding here.
        getPresenter().setBinding(mBinding);
    }

    /**
     * Opens the screen for one camera, identified only by its serial number in the intent extras.
     */
    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, CharacterSettingActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent c, ExtrasParser extrasParser) throws Exception {
        c.inject(this);
    }

    public void onSave(View v) {
        getPresenter().setPreference(true);
    }

    public void onBackClick(View v) {
        finish();
    }
}
