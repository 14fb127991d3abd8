/*
 * Screen for a device's general preferences, built on a template base class that asks for a model
 * through newModel and a presenter through newPresenter. The presenter is built from the model and
 * from the two fields injected in onDeviceSettingComponentBuilt. onCreate binds the layout to the
 * model and presenter, then connects each control to a presenter save method. Changes flow from
 * widget to presenter, while the displayed values come from the bound model.
 */
package com.melsatra.mynetvue4.ui.camera.settings.general;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.preference.NvCameraGeneralPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityGeneralSettingsBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

import javax.inject.Inject;
import com.melsatra.android.view.NvSwitchItem;

public class GeneralSettingActivity extends NvUiCameraPreferenceActivityTpl<NvCameraGeneralPreference> {

    private ActivityGeneralSettingsBinding binding;

    /**
     * Only newPresenter uses these two fields. They must be injected before the presenter is
     * built, or it would receive null.
     */
    @Inject
    DeviceBindingModule deviceBindingModule;
    @Inject
    DeviceManager deviceManager;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected NvUiCameraPreferenceModelTpl newModel(ExtrasParser extrasParser, NVLocalDeviceNode node, MediaPlayerParam mediaPlayerParam) {
        return new GeneralSettingModel(node, mediaPlayerParam);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected NvUiCameraPreferencePresenterTpl newPresenter(ExtrasParser extrasParser, NvUiCameraPreferenceModelTpl model, AccountManager accountManager) {
        // The cast only works because newModel always returns a GeneralSettingModel.
        return new GeneralSettingPresenter(this, (GeneralSettingModel) model, accountManager, deviceBindingModule, deviceManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        binding = (ActivityGeneralSettingsBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.activity_general_settings);

        // The layout reads model and presenter through these binding variables. Setting them here
        // makes its expressions see both objects before any listener fires.
        binding.setVariable(BR.model, (GeneralSettingModel) mModel);
        binding.setVariable(BR.presenter, getPresenter());

        // Each onSubmit passes the seek bar's progress as the new speaker volume.
        binding.speakerVolume.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                getPresenter().saveSpeakerVolume(progress);
            }
        });

        // The flip switch saves its new checked state through the presenter each time it changes.
        binding.flip.setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().saveFlip(isChecked));

        // These two switches are looked up by id from the root view rather than used as binding
        // fields. If either id is missing from the layout, findViewById returns null and this line
        // throws.
        binding.getRoot().<NvSwitchItem>findViewById(R.id.doorbell_notification).setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().saveDoorbellNotification(isChecked));

        binding.getRoot().<NvSwitchItem>findViewById(R.id.motion_notification).setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().saveMotionNotification(isChecked));
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Launches with only the serial number in the intent and no extra flags, so the screen stacks
     * on top of the caller.
     */
    @SuppressWarnings("unchecked")
    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, GeneralSettingActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    /**
     * The cast holds because newPresenter always returns a GeneralSettingPresenter.
     */
    public GeneralSettingPresenter getPresenter() {
        return (GeneralSettingPresenter) mPresenter;
    }

}
