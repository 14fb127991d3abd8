/*
 * Edits a single start hour and end hour for motion detection on devices without the newer timer.
 * Two position pickers write directly into the model's start and stop fields, and the pickers can
 * be moved through setStartTimePosition and setEndTimePosition, which post to the UI thread.
 * Nothing is sent until the save button calls setPreference(true).
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.databinding.MotionTimeBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionTimeActivity extends PreferenceActivityTpl<NvCameraMotionPreference> {
    private MotionTimeBinding  mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected MotionTimeModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode device) {
        return new MotionTimeModel(device);
    }

    @Override
    protected MotionTimePresenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        // getModel() is cast instead of using the model argument.
        return new MotionTimePresenter(this, (MotionTimeModel) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        mBinding = (MotionTimeBinding) ActivityUtils.bindContentView(this, com.melsatra.mynetvue4.R.layout.activity_motion_time);
        // Only the model is bound; the presenter is reached through onSave.
        mBinding.setModel((MotionTimeModel)getModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initListener();
    }

    public void setStartTimePosition(final int hour) {
        // runOnUiThread lets callers on other threads move the picker.
        runOnUiThread(() -> mBinding.timeSetStart.setPosition(hour));
    }

    public void setEndTimePosition(final int hour) {
        runOnUiThread(() -> mBinding.timeSetEnd.setPosition(hour));
    }

    private void initListener() {
        final MotionTimeModel model = (MotionTimeModel) getModel();
        // These method references keep the model's hours equal to the picker positions as the user
        // moves them.
        mBinding.timeSetEnd.setPositionChangeListener(model.mStopTime::set);
        mBinding.timeSetStart.setPositionChangeListener(model.mStartTime::set);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, MotionTimeActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    public void onBackClick(View view) {
        // Leaving by back discards picker changes that were not saved, because only onSave sends.
        finish();
    }

    public void onSave(View view) {
        // true is passed here, while the immediate-send screens pass false; the template defines
        // what the flag does.
        getPresenter().setPreference(true);
    }
}
