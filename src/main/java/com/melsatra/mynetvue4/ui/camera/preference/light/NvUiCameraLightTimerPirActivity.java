/*
 * Lets the user pick the light's motion-triggered timer from labelled steps on a position slider.
 * Moving the slider stores the step index in the model and shows the matching label from the
 * light_motion_time_set string array. refreshView works the other way, moving the slider on the UI
 * thread to the index the model holds. The save button hands off to the presenter's onBackPressed
 * with true, and the back button only finishes the activity.
 */
package com.melsatra.mynetvue4.ui.camera.preference.light;

import android.app.Activity;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NvUiCameraLightTimerPirBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NvUiCameraLightTimerPirActivity extends NvUiCameraPreferenceActivityTpl<NvCameraLightTimerPreference> {
    private NvUiCameraLightTimerPirBinding mBinding;
    /**
     * Labels loaded in onCreate. Each slider position is used directly as an index into this
     * array, so positions must stay within its length.
     */
    private String[] motionStrArray;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected NvUiCameraLightTimerPirModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode device, MediaPlayerParam mediaPlayerParam) {
        return new NvUiCameraLightTimerPirModel(device, mediaPlayerParam);
    }

    private NvUiCameraLightTimerPirModel getModel() {
        return (NvUiCameraLightTimerPirModel) mModel;
    }

    @Override
    protected NvUiCameraLightTimerPirPresenter newPresenter(ExtrasParser extrasParser, NvUiCameraPreferenceModelTpl<NvCameraLightTimerPreference> nvUiCameraPreferenceModelTpl, AccountManager accountManager) {
        return new NvUiCameraLightTimerPirPresenter(this, getModel(), accountManager);
    }

    private NvUiCameraLightTimerPirPresenter getPresenter(){
        return (NvUiCameraLightTimerPirPresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_light_motion_set);
        motionStrArray = getResources().getStringArray(R.array.light_motion_time_set);
        mBinding.montionTimeBar.setPositionChangeListener((progress) -> {
            getModel().setTimeIndex(progress);
            mBinding.startTv.setText(motionStrArray[progress]);
        });

    }

    public void refreshView(){
        // Posted with runOnUiThread so the slider is only touched on the UI thread, whichever
        // thread calls refreshView.
        runOnUiThread(() -> {mBinding.montionTimeBar.setPosition(Math.round(getModel().getTimeIndex()));});
    }

    /**
     * Starts this screen for the device with the given serial number.
     */
    public static void start(Activity context, String serialNum) {
        new IntentBuilder(context, NvUiCameraLightTimerPirActivity.class).serialNum(serialNum).start(context);
    }

    public void onSave(View view){
        getPresenter().onBackPressed(true);
    }

    public void onBackClick(View view){
        finish();
    }
}
