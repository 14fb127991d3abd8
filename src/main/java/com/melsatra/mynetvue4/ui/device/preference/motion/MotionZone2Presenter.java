/*
 * Loads and saves the version-2 motion zones for MotionZone2Activity. A received preference is
 * stored in the model, after which the activity redraws the grid from it. The zone set selected in
 * the activity becomes the new preference when the user saves.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class MotionZone2Presenter extends PreferencePresenterTpl<NvCameraMotion2Preference> {
    MotionZone2Presenter(MotionZone2Activity view, MotionZone2Model model, AccountManager accountManager) {
        super(view, model, accountManager);
    }

    @Override
    protected NvCameraMotion2Preference getNewPreference(NvCameraMotion2Preference oldPreference) throws CloneNotSupportedException {
        // The stored preference is cloned and edited, so the model's copy stays unchanged until
        // the send succeeds.
        NvCameraMotion2Preference newPreference = (NvCameraMotion2Preference) oldPreference.clone();
        // Saving a zone selection also switches motion detection on.
        newPreference.on = true;
        newPreference.zones = getActivity().getCurrZoneList();
        return newPreference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // The sets are compared with Set.equals, so order is ignored. The stored zones count as
        // unchanged only if they hold exactly the same indexes.
        return !getActivity().getCurrZoneList().equals(mModel.getPreference().zones);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotion2Preference data) {
        NvCameraMotion2Preference preference = data;
        // A failed load falls back to a default preference, so that initZoneData still has one to
        // read.
        if(result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraMotion2Preference();
        }
        mModel.setPreference(preference);
        getActivity().initZoneData();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotion2Preference data) {
        if(result == ENvPreferenceServiceResult.SUCCESS) {
            mModel.setPreference(data);
        } else {
            // After a failed send, the grid is redrawn from the model's unchanged preference,
            // which discards the user's edits.
            getActivity().initZoneData();
        }
    }

    @Override
    protected MotionZone2Activity getActivity() {
        return (MotionZone2Activity) super.getActivity();
    }
}
