/*
 * Doorbell settings screen: it creates a doorbell model from the device node and player
 * parameters, builds a presenter around that model, and binds both into the doorbell layout. The
 * speaker volume seek bar is the only control wired in code here; its submitted value goes to the
 * presenter, which updates the model and sends the preference.
 */
package com.melsatra.mynetvue4.ui.camera.settings.general.doorbell;

import com.melsatra.mynetvue4.BR;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityFunctionDoorbellSettingBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

public class NvUiCameraDoorbellPreferenceActivity extends NvUiCameraPreferenceActivityTpl<NvCameraDoorbellPreference> {

    /**
     * Binding for the doorbell layout, assigned in onCreate(parser) and used there to reach the
     * speaker volume seek bar.
     */
    private ActivityFunctionDoorbellSettingBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent comp, ExtrasParser parser) throws Exception {
        // Lets the device-setting component fill this activity's injected fields; the parser is
        // not read.
        comp.inject(this);
    }

    @Override
    protected NvUiCameraDoorbellPreferenceModel newModel(ExtrasParser parser, NVLocalDeviceNode node,
                                                         MediaPlayerParam param) {
        // The activity is passed as the model's Context so the model can resolve the chime type
        // strings.
        return new NvUiCameraDoorbellPreferenceModel(NvUiCameraDoorbellPreferenceActivity.this, node, param);
    }

    private NvUiCameraDoorbellPreferenceModel getModel() {
        // The cast holds because newModel returns the doorbell model.
        return (NvUiCameraDoorbellPreferenceModel) mModel;
    }

    @Override
    protected NvUiCameraDoorbellPreferencePresenter newPresenter(ExtrasParser parser,
                                                                 NvUiCameraPreferenceModelTpl<NvCameraDoorbellPreference> preferenceModelTpl,
                                                                 AccountManager accountManager) {
        // Built from getModel(), the cast mModel, rather than the preferenceModelTpl argument, so
        // mModel must already hold the doorbell model when this runs.
        return new NvUiCameraDoorbellPreferencePresenter(
                NvUiCameraDoorbellPreferenceActivity.this, getModel(), accountManager);
    }

    private NvUiCameraDoorbellPreferencePresenter getPresenter() {
        return (NvUiCameraDoorbellPreferencePresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        binding = ActivityUtils.setContentViewWithBinding(NvUiCameraDoorbellPreferenceActivity.this,
                R.layout.activity_function_doorbell_setting);
        // Exposes the model and presenter to layout expressions under the BR.model and
        // BR.presenter ids.
        binding.setVariable(BR.model, getModel());
        binding.setVariable(BR.presenter, getPresenter());

        binding.speakerVolume.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                getPresenter().saveSpeakerVolume(progress);
            }
        });
    }

    public void onBackClick(View v) {
        finish();
    }
}
