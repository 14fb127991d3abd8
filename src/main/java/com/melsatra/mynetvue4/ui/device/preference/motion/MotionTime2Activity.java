/*
 * Shows the list of motion-detection time periods for a camera that uses the newer timer
 * preference. It builds a MotionTime2Model and a MotionTime2Presenter, binds both to the layout,
 * then hands the binding to the presenter, which creates the list adapter. The getModel and
 * getPresenter overrides return the narrowed types, so binding and setBinding can use them without
 * casts.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.databinding.ActivityMotionTime2Binding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionTime2Activity extends PreferenceActivityTpl<NvCameraMotion2Preference> {
    private ActivityMotionTime2Binding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraMotion2Preference> newModel(ExtrasParser extrasParser, NVLocalDeviceNode device) {
        return new MotionTime2Model(device);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraMotion2Preference> newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraMotion2Preference> model, AccountManager accountManager) {
        // getModel() is used instead of the model argument, which relies on the template having
        // stored the model from newModel first.
        return new MotionTime2Presenter(this, getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        binding = (ActivityMotionTime2Binding) ActivityUtils.bindContentView(this, com.melsatra.mynetvue4.R.layout.activity_motion_time_2);
        binding.setModel(getModel());
        binding.setPresenter(getPresenter());
        // setBinding attaches the adapter and edit listener to the list view, so the presenter
        // cannot drive the list before this call.
        getPresenter().setBinding(binding);
    }

    public void onBackClick(View view) {
        // Back only finishes the screen, because every edit on it has already been sent.
        finish();
    }

    public static void start(Context context, String serial) {
        new IntentBuilder(context, MotionTime2Activity.class)
                .serialNum(serial)
                .start(context);
    }

    @Override
    public MotionTime2Model getModel() {
        // mModel is cast here, so this throws ClassCastException if newModel ever returns another
        // type.
        return (MotionTime2Model) mModel;
    }

    @Override
    public MotionTime2Presenter getPresenter() {
        return (MotionTime2Presenter) mPresenter;
    }
}
