/*
 * Loads and saves the motion preference for the sensitivity screen. onPreferenceReceived seeds the
 * model and draws the bar, and getNewPreference builds what is sent. onPreferenceSent then either
 * adopts the sent value or rolls the edit back and redraws. Only a received value or a successful
 * send replaces the model's stored preference, so it serves as the reference for change checks and
 * rollbacks.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionSensitivityPresenter extends NvUiCameraPreferencePresenterTpl<NvCameraMotionPreference> {
    public static final Logger LOG = LoggerFactory.getLogger(MotionSensitivityPresenter.class.getSimpleName());

    MotionSensitivityPresenter(MotionSensitivityActivity context, MotionSensitivityModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference oldPreference) throws CloneNotSupportedException {
        // Fields are written on the clone, not on oldPreference, so the stored preference stays
        // the rollback point. on is forced to true, which means saving a sensitivity also turns
        // motion detection on.
        NvCameraMotionPreference preference = (NvCameraMotionPreference) oldPreference.clone();
        preference.on = true;
        preference.sensitivity = getModel().mSensitivity;
        return preference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isSensitivityChanged();
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        // A failed load falls back to a default-constructed preference, so the model is still
        // seeded and the bar still gets drawn.
        if (result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraMotionPreference();
        }
        getModel().setPreference(preference);
        getModel().mSensitivity = preference.sensitivity;
        getActivity().initSensitivityBar();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // Restores the last confirmed value and redraws the bar, so the screen matches the
            // camera again.
            getModel().mSensitivity = getModel().getPreference().sensitivity;
            getActivity().initSensitivityBar();
        }
    }

    /*getter*/

    private MotionSensitivityModel getModel() {
        return (MotionSensitivityModel) mModel;
    }

    private MotionSensitivityActivity getActivity() {
        return (MotionSensitivityActivity)mContext;
    }
}
