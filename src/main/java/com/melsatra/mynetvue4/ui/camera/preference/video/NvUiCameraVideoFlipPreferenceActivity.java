/*
 * Screen for toggling a camera's video flip setting. It supplies the flip model and presenter
 * through the template base class's factory hooks, binds the model to the layout, and routes
 * switch changes and the back button to the presenter. The model and presenter are reached by
 * casting the inherited mModel and mPresenter fields to the flip-specific types.
 */
package com.melsatra.mynetvue4.ui.camera.preference.video;

import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraVideoPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NvUiCameraVideoFlipPreferenceBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NvUiCameraVideoFlipPreferenceActivity extends
        NvUiCameraPreferenceActivityTpl<NvCameraVideoPreference> {

    private NvUiCameraVideoFlipPreferenceBinding mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component,
                                                 ExtrasParser parser) throws Exception {
        // Injection is delegated to the device-setting component, and the parser is not used here.
        component.inject(this);
    }

    @Override
    protected NvUiCameraVideoFlipPreferenceModel newModel(ExtrasParser parser,
                                                          NVLocalDeviceNode deviceNode,
                                                          MediaPlayerParam playerParam) {
        // The parser argument is unused because the model only needs the device node and the
        // player parameters.
        return new NvUiCameraVideoFlipPreferenceModel(deviceNode, playerParam);
    }

    private NvUiCameraVideoFlipPreferenceModel getModel() {
        return (NvUiCameraVideoFlipPreferenceModel) mModel;
    }

    @Override
    protected NvUiCameraVideoFlipPreferencePresenter newPresenter(
            ExtrasParser parser,
            NvUiCameraPreferenceModelTpl<NvCameraVideoPreference> model,
            AccountManager accountManager) {

        // The passed-in model parameter is not used; the presenter is given the result of
        // getModel() instead.
        return new NvUiCameraVideoFlipPreferencePresenter(this, getModel(), accountManager);
    }

    private NvUiCameraVideoFlipPreferencePresenter getPresenter() {
        return (NvUiCameraVideoFlipPreferencePresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // The layout must be inflated and bound before the listener below can reach flipSettingSb,
        // and setModel hands the flip model to the generated binding.
        mBinding = ActivityUtils.setContentViewWithBinding(this,
                R.layout.activity_function_flip_setting);
        mBinding.setModel(getModel());

        // The presenter receives the negation of isChecked, so a checked switch sets isFlipOn to
        // false and an unchecked switch sets it to true.
        mBinding.flipSettingSb
               .setOnCheckedChangeListener((compoundButton, isChecked) ->
                       getPresenter().setFilp(! isChecked));
    }

    public void onBackClick(View view) {
        // Back handling is delegated to the presenter's onBackPressed, always with true.
        getPresenter().onBackPressed(true);
    }
}
