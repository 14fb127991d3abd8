/*
 * Screen for a camera doorbell's settings, built on the preference activity template. Its hooks
 * inject dependencies and supply the model and the presenter, then onCreate binds the layout to
 * both. The presenter is built from getModel() rather than from the model argument, so this relies
 * on the template already holding the model from newModel when newPresenter runs. Speaker volume
 * reaches the presenter only when the seek bar listener submits a value; the layout's bindings
 * wire the other controls.
 */
package com.melsatra.mynetvue4.ui.device.preference.doorbell;

import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityFunctionDoorbellSettingBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

public class NvUiCameraDoorbellPreferenceActivity extends PreferenceActivityTpl<NvCameraDoorbellPreference> {
    private ActivityFunctionDoorbellSettingBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected NvUiCameraDoorbellPreferenceModel newModel(ExtrasParser parser, NVLocalDeviceNode device) {
        return new NvUiCameraDoorbellPreferenceModel(this, device);
    }

    @Override
    protected NvUiCameraDoorbellPreferencePresenter newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraDoorbellPreference> model, AccountManager am) {
        // Cast to the doorbell model so the presenter can reach its observable fields.
        return new NvUiCameraDoorbellPreferencePresenter(this, (NvUiCameraDoorbellPreferenceModel) getModel(), am);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // The model and presenter must exist before this point, since they are set on the binding
        // at once.
        binding = (ActivityFunctionDoorbellSettingBinding) ActivityUtils.bindContentView(this, R.layout.activity_function_doorbell_setting);
        binding.setModel((NvUiCameraDoorbellPreferenceModel) getModel());
        binding.setPresenter((NvUiCameraDoorbellPreferencePresenter) getPresenter());
        // Each submitted value goes to saveSpeakerVolume, which sends it only when it differs from
        // the model's current volume.
        binding.speakerVolume.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int value) {
                ((NvUiCameraDoorbellPreferencePresenter)getPresenter()).saveSpeakerVolume(value);
            }
        });


    }

    /**
     * Takes a View so it can serve as a click handler; it just ends the activity.
     */
    public void onBackClick(View view) {
        finish();
    }
}
