/*
 * Loads and saves a camera motion preference for the sensitivity screen. MotionSensitivityModel
 * holds both the last confirmed preference and the sensitivity being edited. A received preference
 * seeds both values and redraws the bar. A save builds a copy carrying the edited sensitivity, and
 * the save result either makes it the new confirmed preference or rolls the edited value back.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionSensitivityPresenter extends PreferencePresenterTpl<NvCameraMotionPreference> {
    public static final Logger LOG  = LoggerFactory.getLogger(MotionSensitivityPresenter.class.getSimpleName());

    MotionSensitivityPresenter(MotionSensitivityActivity activity, MotionSensitivityModel model, AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference nvCameraMotionPreference) throws CloneNotSupportedException {
        NvCameraMotionPreference nvCameraMotionPreferenceClone = (NvCameraMotionPreference) nvCameraMotionPreference.clone();
        nvCameraMotionPreferenceClone.on = true;
        nvCameraMotionPreferenceClone.sensitivity = getModel().mSensitivity;
        return nvCameraMotionPreferenceClone;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isSensitivityChanged();
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult statusCode, NvCameraMotionPreference preference) {
        // On failure a default-constructed preference replaces the result, so the model and the
        // bar still get a value to show.
        if(statusCode == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraMotionPreference();
        }
        getModel().setPreference(preference);
        getModel().mSensitivity = preference.sensitivity;
        getActivity().initSensitivityBar();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult statusCode, NvCameraMotionPreference preference) {
        if(statusCode == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // Restores the edited value from the last confirmed preference and redraws the bar,
            // undoing the unsaved move.
            getModel().mSensitivity = getModel().getPreference().sensitivity;
            getActivity().initSensitivityBar();
        }
    }

    @Override
    protected MotionSensitivityModel getModel() {
        return (MotionSensitivityModel) super.getModel();
    }

    @Override
    protected MotionSensitivityActivity getActivity() {
        return (MotionSensitivityActivity) super.getActivity();
    }
}
