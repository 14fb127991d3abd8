/*
 * Presenter for the speaker volume screen that connects preference reads and writes to the model
 * and the slider. A received or successfully sent preference is stored in the model and pushed to
 * the UI through setVolume. When a send fails, the slider goes back to the volume of the stored
 * preference. On back press, the template asks isPreferenceChangedOnBackPressed, and
 * getNewPreference builds the outgoing copy that carries the target volume.
 */
package com.melsatra.mynetvue4.ui.camera.preference.speaker;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;

public class NvUiCameraSpeakerVolumePreferencePresenter extends NvUiCameraPreferencePresenterTpl<NvCameraSpeakerPreference> {

    NvUiCameraSpeakerVolumePreferencePresenter(NvUiCameraSpeakerVolumePreferenceActivity activity,
                                               NvUiCameraSpeakerVolumePreferenceModel  model, AccountManager manager) {
        super(activity, model, manager);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraSpeakerPreference value) {
        // If the read fails, a default-constructed preference is used instead, so the model never
        // holds null and the slider shows that default volume.
        if (result == ENvPreferenceServiceResult.FAILED) {
            value = new NvCameraSpeakerPreference();
        }
        getModel().setPreference(value);
        setVolume(value.volume);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraSpeakerPreference value) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(value);
            setVolume(value.volume);
        } else {
            setVolume(getModel().getPreference().volume);
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isVolumeChanged();
    }

    @Override
    protected NvCameraSpeakerPreference getNewPreference(NvCameraSpeakerPreference preference) throws CloneNotSupportedException {
        // The copy is changed, not the stored preference, so the model keeps the last confirmed
        // value until onPreferenceSent reports success.
        NvCameraSpeakerPreference newPreference = (NvCameraSpeakerPreference)preference.clone();
        newPreference.volume = getModel().getTargetVolume();
        return newPreference;
    }

    /**
     * Writes the volume to both the player parameter and the device node, then maps it to a slider
     * position and updates the slider and its label.
     */
    public void setVolume(int volume) {
        getModel().mPlayerParam.volume = volume;
        getModel().mDevNode.speakerVolume = volume;
        int position = parsePosition(volume);
        getActivity().setTimeSetPosition(position);
        getActivity().setTimeSetStr(position);
    }

    private int parsePosition(int volume) {
        // The float math rounds instead of truncating. With length 10, volume 30 gives position 3
        // and volume 35 gives 3.5, which rounds to 4. The activity maps position 3 back to 30.
        return Math.round((float)volume*getActivity().getTimeSetLength()/100);
    }

    private NvUiCameraSpeakerVolumePreferenceActivity getActivity() {
        return (NvUiCameraSpeakerVolumePreferenceActivity)mContext;
    }

    private NvUiCameraSpeakerVolumePreferenceModel getModel() {
        return (NvUiCameraSpeakerVolumePreferenceModel)mModel;
    }
}
