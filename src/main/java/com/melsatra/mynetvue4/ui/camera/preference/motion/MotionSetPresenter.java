/*
 * Drives MotionSetModel. onPreferenceReceived seeds the stored preference and both editable
 * observables. Each save method updates one observable and calls setPreference(false) straight
 * away. onPreferenceSent keeps the sent preference on success, or restores both observables from
 * the stored one on failure. isPreferenceChangedOnBackPressed reports any remaining difference
 * between the edits and the stored preference.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;

public class MotionSetPresenter extends NvUiCameraPreferencePresenterTpl<NvCameraMotionPreference> {
    MotionSetPresenter(MotionSetActivity context, MotionSetModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference oldPreference) throws CloneNotSupportedException {
        // Both editable fields come from the model. Writing them on the clone leaves the stored
        // preference untouched as the rollback point.
        NvCameraMotionPreference preference = (NvCameraMotionPreference) oldPreference.clone();
        preference.on = getModel().isMotionOn.get();
        preference.sensitivity = getModel().sensitivity.get();
        return preference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isMotionOnChanged() || getModel().isSensitivityChanged();
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        // A failed load falls back to a default preference, so the switch and bar still receive
        // values.
        if (result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraMotionPreference();
        }
        getModel().setPreference(preference);
        getModel().isMotionOn.set(preference.on);
        getModel().sensitivity.set(preference.sensitivity);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // Both values are rolled back, not only the one just changed, because the sent
            // preference carried both.
            getModel().isMotionOn.set(getModel().getPreference().on);
            getModel().sensitivity.set(getModel().getPreference().sensitivity);
        }
    }

    /*getter*/

    private MotionSetModel getModel() {
        return (MotionSetModel) mModel;
    }

    public void saveCheckSatus(boolean isChecked) {
        // Skips sending a value the model already holds, for example a switch callback that
        // repeats the state restored after a failed send.
        if (getModel().isMotionOn.get() != isChecked) {
            getModel().isMotionOn.set(isChecked);
            setPreference(false);
        }
    }

    public void saveSensitivity(int level) {
        // Same guard for the bar: submitting level 5 when the model already holds 5 sends nothing.
        if (getModel().sensitivity.get() != level) {
            // The model is updated before setPreference(false), so anything read from the model
            // afterwards carries the new level.
            getModel().sensitivity.set(level);
            setPreference(false);
        }
    }

    public void gotoMotionTimeSetting() {
        // Opens the time screen for the same camera, identified by the model's serial number.
        MotionTimeActivity.start(mContext, getModel().getSerialNumber());
    }

    public void gotoMotionZoneSetting() {
        MotionZoneActivity.start(mContext, getModel().getSerialNumber());
    }
}
