/*
 * Shows a camera's motion sensitivity as a position on a bar and writes the user's choice back
 * into MotionSensitivityModel.mSensitivity. The template base builds the model and presenter
 * through newModel and newPresenter. The presenter calls initSensitivityBar once the stored
 * preference arrives and again when a send fails, so the bar restarts from the model's value each
 * time. onCreate must have set mBinding and mTextArray before that first callback, because both
 * are read there.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionSensitivityBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionSensitivityActivity extends NvUiCameraPreferenceActivityTpl<NvCameraMotionPreference> {
    private MotionSensitivityBinding mBinding;
    /**
     * Labels from R.array.motion_sensitivity_level, indexed by bar position, so it needs an entry
     * for every position from 0 through the bar length.
     */
    private String[]                 mTextArray;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceSettingComponent, ExtrasParser extrasParser) throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected MotionSensitivityModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode deviceNode, MediaPlayerParam mediaPlayerParam) {
        return new MotionSensitivityModel(deviceNode, mediaPlayerParam);
    }

    private MotionSensitivityModel getModel() {
        return (MotionSensitivityModel) mModel;
    }

    @Override
    protected MotionSensitivityPresenter newPresenter(ExtrasParser extras, NvUiCameraPreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        return new MotionSensitivityPresenter(this, this.getModel(), accountManager);
    }

    private MotionSensitivityPresenter getPresenter() {
        return (MotionSensitivityPresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser extras) {
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.motion_sensitivity_activity);
        mTextArray = getResources().getStringArray(R.array.motion_sensitivity_level);
    }

    /**
     * Maps the model's sensitivity onto the bar and installs the listener that maps positions
     * back. runOnUiThread lets the presenter call this from any thread while the views are still
     * touched only on the UI thread.
     */
    public void initSensitivityBar() {
        runOnUiThread(() -> {
            int length = mBinding.sensitivityBar.getLength();
            // Integer math truncates before the round. Sensitivity 55 on a bar of length 10 gives
            // 550 / 100 = 5, and 100 gives the last position, 10.
            int current = Math.round(getModel().mSensitivity * length / 100);
            mBinding.startTv.setText(mTextArray[current]);
            mBinding.sensitivityBar.setPosition(current);
            mBinding.sensitivityBar.setPositionChangeListener(position -> {
                // The reverse mapping also truncates: position 3 of 10 gives 30, so a stored 55 is
                // kept only as long as the bar is not moved.
                getModel().mSensitivity = position * 100 / length;
                // a sensitivity of 0 is not allowed, the lowest value is 1
                if (getModel().mSensitivity == 0) {
                    getModel().mSensitivity = 1;
                }
                mBinding.startTv.setText(mTextArray[position]);
            });
        });
    }

    /**
     * Opens this screen for one device, with the serial number carried in the intent that
     * IntentBuilder builds.
     */
    public static void start(final Context context, String serialNumber) {
        new IntentBuilder(context, MotionSensitivityActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    /**
     * Sends the on-screen back control through the presenter's onBackPressed(true) instead of
     * finishing the activity directly.
     */
    public void onBackClick(View view) {
        this.getPresenter().onBackPressed(true);
    }
}
