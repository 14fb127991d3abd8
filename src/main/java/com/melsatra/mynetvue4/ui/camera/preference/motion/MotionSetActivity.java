/*
 * Motion-detection settings screen with an on/off switch and a sensitivity seek bar. The presenter
 * also offers moves to the time and zone screens. The layout is bound to MotionSetModel and
 * MotionSetPresenter as data-binding variables, so the views read the model's observable fields.
 * User actions travel the other way, through the two listeners set in onCreate, which call the
 * presenter's save methods.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMotionSetBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

public class MotionSetActivity extends NvUiCameraPreferenceActivityTpl<NvCameraMotionPreference> {

    private ActivityMotionSetBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceSettingComponent, ExtrasParser extrasParser) throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected MotionSetModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode deviceNode, MediaPlayerParam mediaPlayerParam) {
        return new MotionSetModel(deviceNode, mediaPlayerParam);
    }

    /**
     * Opts out of the shadow-info changed listener setup in the template activity.
     */
    @Override
    protected boolean shouldSetupShadowInfoChangedListener() {
        return false;
    }

    private MotionSetModel getModel() {
        return (MotionSetModel) mModel;
    }

    @Override
    protected MotionSetPresenter newPresenter(ExtrasParser extras, NvUiCameraPreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        return new MotionSetPresenter(this, this.getModel(), accountManager);
    }

    private MotionSetPresenter getPresenter() {
        return (MotionSetPresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser extras) {
        binding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_motion_set);
        // getModel() and getPresenter() only cast the base fields, so these lines depend on mModel
        // and mPresenter existing before onCreate(ExtrasParser) runs.
        binding.setVariable(BR.model, getModel());
        binding.setVariable(BR.presenter, getPresenter());

        // Only onSubmit is overridden. The level it reports goes to saveSensitivity, which ignores
        // a level equal to the model's current one.
        binding.sensitivityBar.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int level) {
                getPresenter().saveSensitivity(level);
            }
        });
        // A CompoundButton fires this for every checked change, including ones set in code.
        // saveCheckSatus drops any call whose value already matches the model, so such echoes send
        // nothing.
        binding.motionSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            getPresenter().saveCheckSatus(isChecked);
        });
    }

    public static void start(final Context context, String serialNumber) {
        new IntentBuilder(context, MotionSetActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    public void onBackClick(View view) {
        this.getPresenter().onBackPressed(true);
    }
}
