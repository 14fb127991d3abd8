/*
 * Android screen for setting a camera's speaker volume with a position slider. The template base
 * class builds the model and presenter; onCreate then binds the layout and asks the presenter to
 * place the slider at the player parameter's current volume. When the slider moves, its position
 * becomes a 0–100 target volume in the model and picks the label from a string array. The
 * presenter calls back into setTimeSetPosition, setTimeSetStr and getTimeSetLength, so all three
 * rely on mBinding and volumeStrArray being set first.
 */
package com.melsatra.mynetvue4.ui.camera.preference.speaker;

import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NvUiCameraSpeakerVolumePreferenceBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NvUiCameraSpeakerVolumePreferenceActivity extends NvUiCameraPreferenceActivityTpl<NvCameraSpeakerPreference> {

    NvUiCameraSpeakerVolumePreferenceBinding mBinding;

    String[] volumeStrArray;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser intentParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected NvUiCameraSpeakerVolumePreferenceModel newModel(ExtrasParser parser, NVLocalDeviceNode node, MediaPlayerParam param) {
        return new NvUiCameraSpeakerVolumePreferenceModel(node, param);
    }

    private NvUiCameraSpeakerVolumePreferenceModel getModel() {
        return (NvUiCameraSpeakerVolumePreferenceModel) mModel;
    }

    @Override
    protected NvUiCameraSpeakerVolumePreferencePresenter newPresenter(ExtrasParser parser, NvUiCameraPreferenceModelTpl<NvCameraSpeakerPreference> model, AccountManager manager) {
        return new NvUiCameraSpeakerVolumePreferencePresenter(this, getModel(), manager);
    }

    private NvUiCameraSpeakerVolumePreferencePresenter getPresenter() {
        return (NvUiCameraSpeakerVolumePreferencePresenter)mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // setTimeSetStr indexes this array directly by slider position, so it needs an entry for
        // every position the slider can report.
        volumeStrArray = getResources().getStringArray(R.array.sound_stream_str_array);

        mBinding = (NvUiCameraSpeakerVolumePreferenceBinding) ActivityUtils.setContentViewWithBinding(this,
                R.layout.activity_function_volume_setting);
        mBinding.setModel(getModel());

        // This must run after the binding is set, because the presenter's setVolume reads the
        // slider length and moves the slider through mBinding.
        getPresenter().setVolume(getModel().mPlayerParam.volume);

        mBinding.timeSetStart.setPositionChangeListener(position -> {
            int length = getTimeSetLength();
            // A length of zero or less is treated as 1 so the percentage division below never
            // divides by zero.
            if (length <= 0) length = 1;
            // Example with length 10: position 3 gives 3 * 100 / 10 = 30, while position 0 gives 5
            // rather than 0.
            if (position > 0) {
                getModel().setTargetVolume(position * 100 / length);
            } else {
                getModel().setTargetVolume(5);
            }

            setTimeSetStr(position);
        });
    }

    /**
     * The position is used as an array index with no bounds check.
     */
    public void setTimeSetStr(int position) {
        getModel().mTimeText.set(volumeStrArray[position]);
    }

    public void setTimeSetPosition(int position) {
        mBinding.timeSetStart.setPosition(position);
    }

    public int getTimeSetLength() {
        return mBinding.timeSetStart.getLength();
    }

    public void onBackClick(View view) {
        getPresenter().onBackPressed(true);
    }
}
