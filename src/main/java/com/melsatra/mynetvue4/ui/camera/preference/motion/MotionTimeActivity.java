/*
 * Screen for choosing the hours in which camera motion detection applies, built on the shared
 * camera-preference activity template. It gives the template a MotionTimeModel and a
 * MotionTimePresenter, binds the model into the layout, and wires two position widgets so that
 * moving one writes its start or stop hour into the model. The presenter moves the widgets back
 * through setStartTimePosition and setEndTimePosition when a preference arrives or a send fails.
 * The save button asks the presenter to send whatever hours the model holds at that moment.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionTimeBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionTimeActivity extends NvUiCameraPreferenceActivityTpl<NvCameraMotionPreference> {

    private MotionTimeBinding mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        // Injection runs through the DeviceSettingComponent, which fills the fields listed in
        // MotionTimeActivity_MembersInjector.
        component.inject(this);
    }

    @Override
    protected MotionTimeModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode deviceNode, MediaPlayerParam mediaPlayerParam) {
        return new MotionTimeModel(deviceNode, mediaPlayerParam);
    }

    private MotionTimeModel getModel() {
        // The cast holds as long as mModel is the object that newModel returned, which is always a
        // MotionTimeModel.
        return (MotionTimeModel) mModel;
    }

    @Override
    protected MotionTimePresenter newPresenter(ExtrasParser extrasParser, NvUiCameraPreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        return new MotionTimePresenter(this, getModel(), accountManager);
    }

    private MotionTimePresenter getPresenter() {
        return (MotionTimePresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        mBinding = (MotionTimeBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.activity_motion_time);
        // Exposes the model to the layout under its model variable.
        mBinding.setVariable(BR.model, getModel());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener dereferences mBinding, so it must run after super.onCreate and only once
        // mBinding has been set.
        initListener();
    }

    /*
     *methods related to ui operate
     */
    public void setStartTimePosition(int start) {
        // Posted with runOnUiThread so that presenter callbacks can call it from a thread other
        // than the UI thread.
        runOnUiThread(() -> mBinding.timeSetStart.setPosition(start));
    }

    public void setEndTimePosition(int end) {
        runOnUiThread(() -> mBinding.timeSetEnd.setPosition(end));
    }

    private void initListener() {
        // Each widget move is copied straight into the model, where MotionTimePresenter reads the
        // hours when saving or checking for changes.
        mBinding.timeSetEnd.setPositionChangeListener(position -> getModel().mStopTime.set(position));
        mBinding.timeSetStart.setPositionChangeListener(position -> getModel().mStartTime.set(position));
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, MotionTimeActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    public void onBackClick(View view){
        finish();
    }

    public void onSave(View view){
        getPresenter().setPreference(true);
    }

}
