/*
 * Connects the motion-zone screen to the camera's motion preference. A received preference is
 * stored in the model, and the activity then rebuilds its zones from it. The activity's current
 * zone list is compared with the model to detect edits, and it is copied into a clone when a new
 * preference is built. A successful send replaces the model's preference, while a failed one
 * leaves the model as it was and rebuilds the zones.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;

public class MotionZonePresenter extends NvUiCameraPreferencePresenterTpl<NvCameraMotionPreference> {

    MotionZonePresenter(MotionZoneActivity activity, MotionZoneModel model, AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference oldPreference) throws CloneNotSupportedException {
        // Cloning leaves the model's stored preference untouched, so it can still be compared
        // against and shown again if sending fails.
        NvCameraMotionPreference p = (NvCameraMotionPreference) oldPreference.clone();
        // Saving zones always turns motion detection on, whatever the old flag was.
        p.on = true;
        p.zones = getActivity().getCurrZoneList();
        return p;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Uses equals on the two zone lists, so what counts as a change depends on that list
        // type's equality.
        return !getActivity().getCurrZoneList().equals(mModel.getPreference().zones);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if (result == ENvPreferenceServiceResult.FAILED) {
            // On failure a default-constructed preference stands in, so the model and the zone UI
            // still get something to initialise from.
            preference = new NvCameraMotionPreference();

        }

        mModel.setPreference(preference);
        getActivity().initZoneData();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            mModel.setPreference(preference);
        } else {
            // The model still holds the previous preference here, since only a successful send
            // replaces it.
            getActivity().initZoneData();
        }
    }

    private MotionZoneActivity getActivity() {
        return (MotionZoneActivity)mContext;
    }
}
