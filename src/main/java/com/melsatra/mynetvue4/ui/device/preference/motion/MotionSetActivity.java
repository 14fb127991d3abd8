/*
 * Runs the motion-detection settings screen for one camera. The base template supplies the device
 * node and account manager, and this class builds a MotionSetModel and a MotionSetPresenter from
 * them and binds both to the layout. Changes on the sensitivity bar and the on/off switch go
 * straight to the presenter, which sends the preference right away instead of waiting for back.
 * The static start method opens the screen for a serial number.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.databinding.ActivityMotionSetBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

public class MotionSetActivity extends PreferenceActivityTpl<NvCameraMotionPreference> {
    private ActivityMotionSetBinding    binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected MotionSetModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode device) {
        return new MotionSetModel(device);
    }

    @Override
    protected MotionSetPresenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        // The model argument is ignored and getModel() is cast instead, so the template must have
        // stored the model returned by newModel before it calls this.
        return new MotionSetPresenter(this, (MotionSetModel) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        // The model and presenter must already exist here, because both are read right after
        // binding.
        binding = (ActivityMotionSetBinding) ActivityUtils.bindContentView(this, com.melsatra.mynetvue4.R.layout.activity_motion_set);
        binding.setModel((MotionSetModel) getModel());
        binding.setPresenter((MotionSetPresenter) getPresenter());

        // The presenter only sends when the submitted progress differs from the model's
        // sensitivity, so a repeated submit of the same value does nothing.
        binding.sensitivityBar.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                ((MotionSetPresenter) getPresenter()).saveSensitivity(progress);
            }
        });

        // saveCheckSatus ignores a value equal to the model's flag, so a switch change that only
        // mirrors the model sends nothing.
        binding.motionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> ((MotionSetPresenter) getPresenter()).saveCheckSatus(isChecked));
    }

    @Override
    protected boolean shouldSetupShadowInfoChangedListener() {
        // Returning false opts this screen out of the template's shadow-info listener.
        return false;
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, MotionSetActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    public void onBackClick(View view) {
        // The true flag is passed to the template presenter, which then consults
        // isPreferenceChangedOnBackPressed.
        getPresenter().onBackPressed(true);
    }
}
