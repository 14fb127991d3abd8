/*
 * Moves doorbell preferences between the service and the model. Received preferences populate the
 * model fields, and new preferences are built from a clone carrying the model's type, shortcutTime
 * and speakerVolume. A failed send rolls the volume field back. It also answers the back-press
 * change check and opens the chime duration screen.
 */
package com.melsatra.mynetvue4.ui.camera.settings.general.doorbell;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.camera.preference.chime.NvUiCameraChimeDurationPreferenceActivity;

public class NvUiCameraDoorbellPreferencePresenter extends NvUiCameraPreferencePresenterTpl<NvCameraDoorbellPreference> {
    /**
     * CHIME_OFF is zero, the same shortcutTime that getNewPreference writes for TYPE_NONE.
     */
    static final int MECHANICAL_DURATION = 300;
    static final int DIGITAL_DURATION_MIN = 1000;
    static final int CHIME_OFF = 0;

    NvUiCameraDoorbellPreferencePresenter(NvUiCameraDoorbellPreferenceActivity context, NvUiCameraDoorbellPreferenceModel model,
                                          AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected NvCameraDoorbellPreference getNewPreference(NvCameraDoorbellPreference originPreference)
            throws CloneNotSupportedException {
        // Cloning leaves originPreference untouched and carries over any fields the model does not
        // edit.
        final NvCameraDoorbellPreference newPreference = (NvCameraDoorbellPreference) originPreference.clone();
        newPreference.type = getModel().type.get();
        // With no chime the time is forced to zero: type 2 with shortcutTime 1000 sends 0, while
        // type 0 with 1000 sends 1000.
        newPreference.shortcutTime = getModel().type.get() == NvUiCameraDoorbellPreferenceModel.TYPE_NONE
                ? 0 : getModel().shortcutTime.get();
        newPreference.speakerVolume = getModel().speakerVolume.get();

        return newPreference;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraDoorbellPreference receivingPreference) {
        if (result == ENvPreferenceServiceResult.FAILED) {
            // A failed read falls back to a default preference, so the model is filled from
            // defaults rather than from the failed result.
            receivingPreference = new NvCameraDoorbellPreference();
        }
        // Stored before the fields are set, so once the three sets finish, isDoorbellChanged
        // reports no change.
        getModel().setPreference(receivingPreference);
        // populate model field
        getModel().type.set(receivingPreference.type);
        getModel().shortcutTime.set(receivingPreference.shortcutTime);
        getModel().speakerVolume.set(receivingPreference.speakerVolume);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraDoorbellPreference newPreference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(newPreference);
        } else {
            // restore model field in case preference has not been sent
            getModel().speakerVolume.set(getModel().getPreference().speakerVolume);
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isDoorbellChanged();
    }

    private NvUiCameraDoorbellPreferenceActivity getActivity() {
        return (NvUiCameraDoorbellPreferenceActivity) mContext;
    }

    private NvUiCameraDoorbellPreferenceModel getModel() {
        return (NvUiCameraDoorbellPreferenceModel) mModel;
    }

    public void saveSpeakerVolume(int speakerVolume) {
        // Submitting the current value does nothing; for example, 40 when the model already holds
        // 40 triggers no send.
        if (getModel().speakerVolume.get() != speakerVolume) {
            getModel().speakerVolume.set(speakerVolume);
            setPreference(false);
        }
    }

    public void gotoChimeSetting() {
        // Opens the chime duration screen for this camera's serial number.
        new IntentBuilder(getContext(), NvUiCameraChimeDurationPreferenceActivity.class)
                .serialNum(mModel.getSerialNumber())
                .start(getContext());
    }
}
