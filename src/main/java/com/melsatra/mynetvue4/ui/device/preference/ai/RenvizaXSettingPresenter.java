/*
 * Keeps the smart-guard switch and the stored preference in step. onPreferenceReceived loads the
 * device value into the model, and saveCheckSatus records a user change and calls setPreference.
 * getNewPreference builds the outgoing copy, and onPreferenceSent stores it only when sending
 * succeeded.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai;

import androidx.annotation.NonNull;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class RenvizaXSettingPresenter extends PreferencePresenterTpl<NvCameraSmartGuardPreference> {

    RenvizaXSettingPresenter(@NonNull RenvizaXSettingActivity activity, @NonNull RenvizaXSettingModel model, @NonNull AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraSmartGuardPreference getNewPreference(@NonNull NvCameraSmartGuardPreference oldPreference) throws CloneNotSupportedException {
        // Cloning keeps every other field of the stored preference and replaces only smartGuardOn
        // with the switch's current value.
        NvCameraSmartGuardPreference newPreference = (NvCameraSmartGuardPreference) oldPreference.clone();
        newPreference.smartGuardOn = getModel().smartGuardOn.get();
        return newPreference;
    }

    @Override
    public void onPreferenceReceived(@NonNull ENvPreferenceServiceResult result, @NonNull NvCameraSmartGuardPreference preference) {
        // On failure a default-constructed preference is used, so the model and the switch still
        // receive a value.
        if (result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraSmartGuardPreference();
        }

        getModel().setPreference(preference);
        getModel().smartGuardOn.set(preference.smartGuardOn);
    }

    public void saveCheckSatus(boolean check) {
        // An unchanged value is ignored; for example, the switch echoing a value that was just
        // loaded sends nothing.
        if (getModel().smartGuardOn.get() != check) {
            getModel().smartGuardOn.set(check);
            setPreference(false);
        }
    }

    @Override
    public void onPreferenceSent(@NonNull ENvPreferenceServiceResult result, @NonNull NvCameraSmartGuardPreference preference) {
        // On failure the stored preference keeps its old value, so it differs from smartGuardOn
        // and isPreferenceChangedOnBackPressed reports a change.
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().smartGuardOn.get() != getModel().getPreference().smartGuardOn;
    }

    @Override
    protected RenvizaXSettingModel getModel()
    {
        return (RenvizaXSettingModel) super.getModel();
    }
}
