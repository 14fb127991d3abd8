/*
 * Moves doorbell settings between the model and the preference service through the presenter
 * template. A received preference, or a blank one on failure, becomes the model's stored copy and
 * seeds its observable fields. Outgoing preferences are clones of a given one, with the model's
 * type, shortcut time and volume copied in. On a successful send the sent copy becomes the stored
 * one; on a failed send only the volume field is rolled back. Back-press change detection is left
 * to the model.
 */
package com.melsatra.mynetvue4.ui.device.preference.doorbell;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;

public class NvUiCameraDoorbellPreferencePresenter extends PreferencePresenterTpl<NvCameraDoorbellPreference> {
    /**
     * Shortcut time sent whenever the chime type is none.
     */
    static final int CHIME_OFF = 0;
    static final int MECHANICAL_DURATION = 300;
    static final int DIGITAL_DURATION_MIN = 1000;
    NvUiCameraDoorbellPreferencePresenter(NvUiCameraDoorbellPreferenceActivity activity,
                                          NvUiCameraDoorbellPreferenceModel model,
                                          AccountManager am) {
        super(activity, model, am);
    }

    @Override
    protected NvCameraDoorbellPreference getNewPreference(NvCameraDoorbellPreference pref) throws CloneNotSupportedException {
        // Works on a clone so the stored preference keeps the old values until a send succeeds.
        NvCameraDoorbellPreference pre = (NvCameraDoorbellPreference) pref.clone();
        pre.type = getModel().type.get();
        // A chime type of none forces the shortcut time to CHIME_OFF: type 2 with a shortcut of
        // 300 sends 0.
        pre.shortcutTime = getModel().type.get() == NvUiCameraDoorbellPreferenceModel.TYPE_NONE ? CHIME_OFF : getModel().shortcutTime.get();
        pre.speakerVolume = getModel().speakerVolume.get();
        return pre;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult status, NvCameraDoorbellPreference preference) {
        if(status == ENvPreferenceServiceResult.FAILED){
            // On failure the fields below come from a fresh default preference instead of the one
            // passed in.
            preference = new NvCameraDoorbellPreference();
        }
        // Stored before the fields are set, so isDoorbellChanged compares them against this copy.
        getModel().setPreference(preference);
        getModel().type.set(preference.type);
        getModel().shortcutTime.set(preference.shortcutTime);
        getModel().speakerVolume.set(preference.speakerVolume);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult status, NvCameraDoorbellPreference pref) {
        if(status == ENvPreferenceServiceResult.SUCCESS){
            getModel().setPreference(pref);
        } else {
            // Only the volume reverts, because it is the field the slider sends at once: a failed
            // send of 80 over a stored 50 puts the slider back at 50.
            getModel().speakerVolume.set(getModel().getPreference().speakerVolume);
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isDoorbellChanged();
    }

    @Override
    protected NvUiCameraDoorbellPreferenceActivity getActivity() {
        return (NvUiCameraDoorbellPreferenceActivity) super.getActivity();
    }

    @Override
    protected NvUiCameraDoorbellPreferenceModel getModel() {
        return (NvUiCameraDoorbellPreferenceModel) super.getModel();
    }

    public void saveSpeakerVolume(int value) {
        // An unchanged value is skipped, so resubmitting the same position sends nothing.
        if(getModel().speakerVolume.get() != value){
            getModel().speakerVolume.set(value);
            setPreference(false);
        }
    }

    public void gotoChimeSetting() {
        // Opens the chime duration screen for this device's serial number.
        new IntentBuilder(getContext(), NvUiCameraChimeDurationPreferenceActivity.class).serialNum(mModel.getSerialNumber()).start(getContext());
    }
}
