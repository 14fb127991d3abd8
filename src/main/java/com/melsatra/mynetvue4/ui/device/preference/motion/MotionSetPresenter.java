/*
 * Applies motion-settings edits. Each switch or sensitivity change updates the model and calls the
 * template's setPreference(false), which builds the outgoing preference through getNewPreference.
 * Replies arrive in onPreferenceReceived and onPreferenceSent, which keep the model's stored
 * preference and its observable fields in step. The goto methods open sub-screens, choosing the
 * newer or older timer and zone screens by device support.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionSetPresenter extends PreferencePresenterTpl<NvCameraMotionPreference> {
    MotionSetPresenter(MotionSetActivity activity, MotionSetModel model, AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference oldPref) throws CloneNotSupportedException {
        // Cloning keeps the fields this screen does not edit; only on and sensitivity are
        // overwritten from the model.
        NvCameraMotionPreference pref = (NvCameraMotionPreference) oldPref.clone();
        pref.on = getModel().isMotionOn.get();
        pref.sensitivity = getModel().sensitivity.get();
        return pref;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // The template checks this on back, and an edit to either value counts as a change.
        return getModel().isMotionOnChanged() || getModel().isSensitivityChanged();
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference pref) {
        // On failure a default preference replaces the reply, so the model and UI show defaults
        // instead of a missing or stale value.
        if(result == ENvPreferenceServiceResult.FAILED) pref = new NvCameraMotionPreference();
        getModel().setPreference(pref);
        getModel().isMotionOn.set(pref.on);
        getModel().sensitivity.set(pref.sensitivity);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference pref) {
        if(result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(pref);
        } else {
            // On failure the observable fields roll back to the last stored preference, so the
            // switch and bar return to the device's value. For example, if sensitivity is edited
            // from 3 to 7 and the send fails, it returns to 3.
            getModel().isMotionOn.set(getModel().getPreference().on);
            getModel().sensitivity.set(getModel().getPreference().sensitivity);
        }
    }

    @Override
    protected MotionSetModel getModel() {
        return (MotionSetModel) super.getModel();
    }

    public void saveCheckSatus(boolean isChecked) {
        // This equality guard prevents a send when the switch reports the value already in the
        // model, including after the rollback in onPreferenceSent.
        if(getModel().isMotionOn.get() != isChecked) {
            getModel().isMotionOn.set(isChecked);
            // false is passed here, while the save button in MotionTimeActivity passes true.
            setPreference(false);
        }
    }

    public void saveSensitivity(int sensitivity) {
        if(getModel().sensitivity.get() != sensitivity) {
            getModel().sensitivity.set(sensitivity);
            setPreference(false);
        }
    }

    public void gotoMotionTimeSetting() {
        // Devices with the newer timer get the list-based MotionTime2 screen; all others get the
        // single start/end screen.
        if(getModel().mDevNode.supportNewMotionTimer()) {
            MotionTime2Activity.start(getContext(), getModel().getSerialNumber());
        } else {
            MotionTimeActivity.start(getContext(), getModel().getSerialNumber());
        }
    }

    public void gotoMotionZoneSetting() {
        if(getModel().mDevNode.supportNewMotionZone()) {
            MotionZone2Activity.start(MotionSetPresenter.this.getContext(), MotionSetPresenter.this.getModel().getSerialNumber());
        } else {
            MotionZoneActivity.start(MotionSetPresenter.this.getContext(), MotionSetPresenter.this.getModel().getSerialNumber());
        }
    }

    public void gotoCoolDownTimeSetting() {
        ActivityUtils.start(CoolDownTimeSettingsActivity.class, getContext(), getModel().getDevice());
    }

    public void gotoAlertSettings() {
        PreferenceActivityTpl<NvCameraMotionPreference> context = getContext();
        // getContext may be null once the screen is gone, and in that case navigation is skipped.
        if (context == null) {
            return;
        }

        ActivityUtils.start(AlertSettingsActivity.class, context, getModel().mDevNode.getSerialNumber());
    }
}
