/*
 * Keeps the model's smartGuardOn toggle and the camera's smart guard preference in step. A
 * received preference fills both, with a new default preference used on failure. A switch change
 * updates the toggle and asks the template to send a cloned preference carrying it, and only a
 * successful send replaces the stored preference.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;

public class RenvizaXSettingPresenter extends NvUiCameraPreferencePresenterTpl<NvCameraSmartGuardPreference> {

    RenvizaXSettingPresenter(RenvizaXSettingActivity view, RenvizaXSettingModel model, AccountManager accountManager) {
        super(view, model, accountManager);
    }

    @Override
    protected NvCameraSmartGuardPreference getNewPreference(NvCameraSmartGuardPreference current) throws CloneNotSupportedException {
        // Cloning leaves the stored preference untouched until onPreferenceSent reports success.
        NvCameraSmartGuardPreference newPreference = (NvCameraSmartGuardPreference) current.clone();
        newPreference.smartGuardOn = getModel().smartGuardOn.get();
        return newPreference;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraSmartGuardPreference preference) {
        if (result == ENvPreferenceServiceResult.FAILED) {
            // On failure the screen falls back to a freshly constructed preference, so the lines
            // below never read from the failed result.
            preference = new NvCameraSmartGuardPreference();
        }

        getModel().setPreference(preference);
        getModel().smartGuardOn.set(preference.smartGuardOn);
    }

    public void saveCheckSatus(boolean isChecked) {
        // Example: toggle false, isChecked true sets it to true and sends; a second call with true
        // does nothing.
        if (getModel().smartGuardOn.get() != isChecked) {
            getModel().smartGuardOn.set(isChecked);
            setPreference(false);
        }
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraSmartGuardPreference preference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // If a send failed, the stored preference keeps the old flag, so this returns true on
        // back.
        return getModel().smartGuardOn.get() != getModel().getPreference().smartGuardOn;
    }

    private RenvizaXSettingModel getModel() {
        return (RenvizaXSettingModel) mModel;
    }

}
